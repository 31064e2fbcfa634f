/*
 * Selected is 48 dp against 36, so its marker is a third larger on each edge.
 */
package resources

/**
 * The two marker icon kinds a map draws: a selected store's marker is drawn larger than the
 * others. [sizeDp] is the icon's edge in dp.
 */
enum class MarkerIcons(val sizeDp: Int) {
    SELECTED(48),
    UNSELECTED(36)
}
