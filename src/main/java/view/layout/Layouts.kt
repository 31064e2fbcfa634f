/*
 * Names four rewards-history row layouts; their resource ids serve as view types, so each layout
 * needs its own id.
 */
package view.layout

import rewards.R

/** The rewards history rows' layouts, used as the list's view types. */
object Layouts {
    val section = R.layout.single_text
    val singleLineItem = R.layout.image_and_text_row
    val highlightedItem = R.layout.image_and_text
    val detailedItem = R.layout.stamp_card
}
