/*
 * The quantity is passed twice: once to choose the plural form, and once as the format argument
 * that fills %d.
 */
package formatting

import androidx.annotation.PluralsRes
import app.resources2.StringProvider
import javax.inject.Inject

/** Formats a count with the plural form that matches it, the count filling the text's %d. */
class PluralStringFormatter @Inject constructor(private val stringProvider: StringProvider) {
    fun format(quantity: Int, @PluralsRes pluralRes: Int): String =
        stringProvider.getQuantityString(pluralRes, quantity, quantity)
}
