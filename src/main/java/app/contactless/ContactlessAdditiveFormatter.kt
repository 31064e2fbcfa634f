/*
 * Builds a display label for an additive from its quantity and name, and falls back to a string
 * resource when either value is null.
 */
package app.contactless

import javax.inject.Inject
import javax.inject.Provider
import app.resources2.StringProvider
import app.resources6.ResourceIdsSecondary

class ContactlessAdditiveFormatter @Inject constructor(private val stringProvider: Provider<StringProvider>) {

    fun formatAdditive(additiveQuantity: Int?, additiveName: String?): String {
        return if (additiveQuantity == null || additiveName == null) {
            stringProvider.get().getString(ResourceIdsSecondary.additive_default_value)
        } else {
            StringBuilder().apply {
                // A quantity of 1 or less is left out: (2, "Vanilla") gives "2 Vanilla", while (1,
                // "Vanilla") gives "Vanilla".
                if (additiveQuantity > 1) {
                    append("$additiveQuantity ")
                }
                append(additiveName)
            }.toString()
        }
    }
}
