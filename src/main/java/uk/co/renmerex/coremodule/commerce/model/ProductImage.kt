/*
 * Holds an image URL with a Long update value, and can be passed in Android Parcels and serialized
 * with kotlinx.serialization.
 */
package uk.co.renmerex.coremodule.commerce.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
@Keep
data class ProductImage(
    val url: String,
    val lastUpdated: Long
) : Parcelable
