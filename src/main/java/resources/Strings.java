/*
 * Exposes the delete-account confirmation dialog's title and message ids as static fields.
 */
package resources;

/** String resources of the account screens. */
public final class Strings {
    public static int deleteAccountConfirmationTitle = uk.co.brilevia.costa.costa.R.string.delete_account_confirmation_title;
    public static int deleteAccountConfirmationMessage = uk.co.brilevia.costa.costa.R.string.delete_account_confirmation_message;
}
