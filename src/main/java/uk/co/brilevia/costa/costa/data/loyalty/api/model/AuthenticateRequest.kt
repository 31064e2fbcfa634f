/*
 * Carries login credentials with device details in one JSON body; the five nullable fields satisfy
 * UserMetaData2 and may each be null.
 */
package uk.co.brilevia.costa.costa.data.loyalty.api.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import app.usermeta.UserMetaData2

@JsonClass(generateAdapter = true)
@Keep
data class AuthenticateRequest(
    val username: String,
    val password: String,
    override val operatingSystem: String?,
    override val fcmToken: String?,
    override val osVersion: String?,
    override val device: String?,
    override val appVersion: String?
) : UserMetaData2 {

}
