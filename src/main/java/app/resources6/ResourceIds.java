/*
 * Two static fields hold plural ids from R, so each text can agree with its number.
 */
package app.resources6;

/** Resource ids the invite texts name (app.di.checkout.Raf*TextsFactory), read from R. */
public final class ResourceIds {
    public static int FIRST_TRANSACTION_PLURAL = R.plurals.raf_first_transaction;
    public static int REGISTRATION_BONUS_PLURAL = R.plurals.raf_registration_bonus;
}
