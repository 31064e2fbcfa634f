package uk.co.brilevia.costa.costa.data.loyalty.api.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import uk.co.renmerex.coremodule.loyalty.model.ReferralCodeResult

/**
 * The wire field "message" is mapped to recipientMessage; promoterMessage keeps its own name.
 * The referral amounts (what the recipient and the promoter get) come with a valid code.
 */
@Keep
@JsonClass(generateAdapter = true)
data class PromoterCodeCheckResponse(
    val valid: Boolean,
    @Json(name = "message")
    val recipientMessage: String?,
    val promoterMessage: String?,
    val recipientReferrals: ReferralCodeResult.ReferralData? = null,
    val promoterReferrals: ReferralCodeResult.ReferralData? = null
)
