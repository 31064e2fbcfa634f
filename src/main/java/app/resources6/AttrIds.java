/*
 * Exposes two attribute ids as static ints that are not final, so any code can reassign them.
 */
package app.resources6;

public final class AttrIds {

    public static int attrPrimary = 2130771997;

    public static int attrSecondary = 2130771998;
}
