/*
 * Holds the dimension resource ids for the two marker sizes in mutable static fields.
 */
package dimens;

/** The map markers' icon sizes, as dimension resources (LifecycleMapView loads URL icons at them). */
public final class IconSize {
    public static int SELECTED_MARKER = uk.co.brilevia.costa.costa.R.dimen.map_marker_selected_size;
    public static int MARKER = uk.co.brilevia.costa.costa.R.dimen.map_marker_size;
}
