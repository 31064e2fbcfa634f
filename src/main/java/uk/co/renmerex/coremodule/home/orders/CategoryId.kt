/*
 * Wraps a Long category id so it can travel in Android parcels and in JSON.
 */
package uk.co.renmerex.coremodule.home.orders

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
@Keep
data class CategoryId(
    val id: Long
) : Parcelable
