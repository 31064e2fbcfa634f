/*
 * Holds four permission flags for a JSON body; each may be null when its value is not given.
 */
package uk.co.brilevia.costa.costa.data.loyalty.api.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class DataQuaviNor(
    val permissionEmail: Boolean?,
    val permissionMobile: Boolean?,
    val permissionAttr1: Boolean?,
    val permissionSurvey: Boolean?
)
