/*
 * Error payload with a code; message is read from the JSON key title.
 */
package uk.co.renmerex.coremodule.obnotia.model

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class ObnoTiaErrorResponse(
    val code: String,
    @Json(name = "title")
    val message: String
)
