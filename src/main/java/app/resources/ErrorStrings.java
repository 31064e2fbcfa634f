/*
 * Two static fields hold string resource ids from R and are assigned when the class loads.
 */
package app.resources;

/** The generic error popup's texts (offers.error.ErrorPopupThrowable's defaults). */
public final class ErrorStrings {
    public static int genericTitle = R.string.error_title;
    public static int genericDescription = R.string.error_generic_description;
}
