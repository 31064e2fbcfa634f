/*
 * Holds one consent flag that defaults to true, so DataAcceptTerms() sends true.
 */
package uk.co.brilevia.costa.costa.data.loyalty.api.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class DataAcceptTerms(
    val permissionAttr2: Boolean = true
)
