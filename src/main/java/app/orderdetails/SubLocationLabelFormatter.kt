/*
 * Builds the location line for an order. When the store has a matching sub-location, its label and
 * description go into the location format with that label highlighted; otherwise the plain store
 * name is used.
 */
package app.orderdetails

import android.content.Context
import android.text.SpannableString
import app.resources2.StringProvider
import app.resources6.ResourceIdsSecondary
import app.spans.highlightLabel

class SubLocationLabelFormatter(
    private val stringProvider: StringProvider,
    private val context: Context,
    private val getSubLocationByIdUseCase: GetSubLocationByIdUseCase
) {
        fun formatSubLocation(storeId: String, subLocationId: Int?, storeName: String?): CharSequence {
            val subLocation = getSubLocationByIdUseCase.findSubLocation(storeId, subLocationId)

            return if (subLocation != null) {
                val label = stringProvider.format(ResourceIdsSecondary.subLocationFormat, subLocation.label, subLocation.description)
                val fullString = stringProvider.format(ResourceIdsSecondary.locationFormat, label)
                // highlightLabel receives only the inner label, so just that part of the full
                // string is styled.
                SpannableString(fullString).highlightLabel(context, label)
            } else {
                // Without a store name the fallback resource id itself is passed as the format argument
                stringProvider.format(ResourceIdsSecondary.locationFormat, storeName ?: ResourceIdsSecondary.defaultStoreName)
            }
        }
}
