/*
 * Parcelable record of an additive from the last express order; every field is nullable, so
 * readers must handle absent values.
 */
package uk.co.brilevia.costa.costa.features.contactlessexpress

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class LastOrderedExpressAdditive(
    val id: String?,
    val name: String?,
    val lastOrderedQuantity: Int?,
    val lastOrderedQuantityAvailable: Boolean?
) : Parcelable
