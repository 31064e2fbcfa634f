/*
 * Names two display modes, RELAXED and ENHANCED, as a closed set of values.
 */
package uk.co.brilevia.costa.costa.common.android.widget

enum class DisplayMode {
    RELAXED, ENHANCED
}
