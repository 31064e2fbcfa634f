/*
 * Carries five optional device and app strings and implements UserMetaData2. @JsonClass makes
 * Moshi use the generated UserMetaDataJsonAdapter, each @Json name fixes the JSON key, and @Keep
 * keeps the class through code shrinking.
 */
package uk.co.brilevia.costa.costa.data.loyalty.api.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.usermeta.UserMetaData2

@JsonClass(generateAdapter = true)
@Keep
data class UserMetaData(
    @Json(name = "operatingSystem")
    override val operatingSystem: String?,
    @Json(name = "fcmToken")
    override val fcmToken: String?,
    @Json(name = "osVersion")
    override val osVersion: String?,
    @Json(name = "device")
    override val device: String?,
    @Json(name = "appVersion")
    override val appVersion: String?
) : UserMetaData2
