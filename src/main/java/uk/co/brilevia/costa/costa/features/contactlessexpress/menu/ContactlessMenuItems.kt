/*
 * Extension functions that turn a last-ordered drink into comma-separated text: either its full
 * customisation or only the parts that are no longer available.
 */
package uk.co.brilevia.costa.costa.features.contactlessexpress.menu

import uk.co.brilevia.costa.costa.features.contactlessexpress.menu.ContactlessMenuAdapter.MenuItem2.LastOrderedDrinkItem

fun LastOrderedDrinkItem.describeCustomisation(): String {
    val parts = mutableListOf<String>()
    parts.add(name)
    parts.add(sizeName)
    parts.addAll(additives.map { it.name })
    return parts.joinToString()
}

fun LastOrderedDrinkItem.describeVisibleCustomisation(): String {
    val parts = mutableListOf<String>()
    // Only unavailable parts are listed, so a fully available drink gives an empty string.
    if (!isBaseDrinkAvailable) parts.add(name)
    if (!isSizeAvailable) parts.add(sizeName)
    parts.addAll(additives.filterNot { it.isLastOrderedQuantityAvailable }.map { it.name })
    return parts.joinToString()
}
