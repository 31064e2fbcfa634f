/*
 * Holds four nullable permission flags, mapped to and from JSON by a Moshi adapter.
 */
package uk.co.renmerex.coremodule.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class QuaviNor(
  val permissionEmail: Boolean?,
  val permissionMobile: Boolean?,
  val permissionPush: Boolean?,
  val permissionSurvey: Boolean?
)
