/*
 * Two static fields copy plural ids from R, which is named by its fully qualified package.
 */
package app.resources4;

/** The offers list's plurals (app.offers2: VoucherTitleMapper, VoucherExpiryMessageMapper). */
public final class PluralResources {
    public static int usesLeft = uk.co.brilevia.costa.costa.R.plurals.offers_uses_left;
    public static int vouchersExpiringOn = uk.co.brilevia.costa.costa.R.plurals.offers_vouchers_expiring_on;
}
