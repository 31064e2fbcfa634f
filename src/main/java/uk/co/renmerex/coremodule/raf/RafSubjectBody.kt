/*
 * Holds an invite message's subject and two body variants, mapped from snake_case JSON keys, each
 * defaulting to an empty string.
 */
package uk.co.renmerex.coremodule.raf

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class RafSubjectBody(
    @Json(name = "raf_invite_subject")
    val subject: String = "",
    @Json(name = "raf_invite_body_url")
    val bodyUrl: String = "",
    @Json(name = "raf_invite_body_code")
    val bodyCode: String = ""
)
