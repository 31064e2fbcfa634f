package uk.co.brilevia.costa.costa.data.loyalty.api.model

import androidx.annotation.Keep
import kj.i_2

/**
 * Kept through shrinking so its field names still match the payload; result may be null.
 */
@Keep
@i_2(generateAdapter = true)
data class ResetPasswordResponse(val result: String?)
