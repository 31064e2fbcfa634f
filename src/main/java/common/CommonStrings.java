/*
 * Exposes the delete-account title's string resource id as a static int.
 */
package common;

/** String resources shared by several screens. */
public final class CommonStrings {
    public static int deleteAccountTitle = uk.co.brilevia.costa.costa.R.string.delete_account_title;
}
