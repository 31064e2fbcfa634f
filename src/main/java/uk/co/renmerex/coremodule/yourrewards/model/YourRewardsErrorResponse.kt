/*
 * Models an error reply as a status code plus a nested body holding an error code, description,
 * message and name, all non-null, each mapped to the same JSON key.
 */
package uk.co.renmerex.coremodule.yourrewards.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class YourRewardsErrorResponse(
  @Json(name = "body")
  val body: Body,
  @Json(name = "statusCode")
  val statusCode: Int
) {
  @JsonClass(generateAdapter = true)
  data class Body(
    @Json(name = "errorCode")
    val errorCode: Int,
    @Json(name = "errorDescription")
    val errorDescription: String,
    @Json(name = "errorMessage")
    val errorMessage: String,
    @Json(name = "errorName")
    val errorName: String
  )
}
