/*
 * Holds two static int values that are not final, so any code may reassign them.
 */
package app.di3;

public final class LayoutIds {

    public static int layoutIdA = 2131558447;

    public static int layoutIdB = 2131558763;
}
