/*
 * Exposes three dimension ids as static ints that are not final, so any code can reassign them.
 */
package app.resources6;

public final class DimenIds {

    public static int dimenMargin = 2131165272;

    public static int dimenPadding = 2131166116;

    public static int dimenRadius = 2131166117;
}
