/*
 * Exposes one layout id as a static int that is not final, so any code can reassign it.
 */
package app.resources6;

public final class LayoutIds {

    public static int layoutMain = 2130903042;
}
