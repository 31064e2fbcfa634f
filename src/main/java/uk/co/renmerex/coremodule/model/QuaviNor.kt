package uk.co.renmerex.coremodule.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass as i_2

/**
 * Every flag is nullable, so an unset preference stays distinct from false.
 */
@Keep
@i_2(generateAdapter = true)
data class QuaviNor(
  val permissionEmail: Boolean?,
  val permissionMobile: Boolean?,
  val permissionPush: Boolean?,
  val permissionSurvey: Boolean?
)
