/*
 * Converts PromoterCodeCheckResponse to and from JSON, reading the keys valid, message,
 * promoterMessage, recipientReferrals and promoterReferrals in any order. Only valid is required:
 * an explicit null fails with unexpectedNull and an absent key fails with missingProperty. Every
 * other field stays null when it is absent. Nested referral objects go through a Moshi adapter for
 * ReferralCodeResult.ReferralData. The JSON key message maps to recipientMessage when reading and
 * when writing.
 */
package uk.co.brilevia.costa.costa.data.loyalty.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import uk.co.renmerex.coremodule.loyalty.model.ReferralCodeResult

class PromoterCodeCheckResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PromoterCodeCheckResponse>() {
    /**
     * Index positions here must match the when branches in fromJson, for example index 1, message,
     * fills the recipient message.
     */
    private val names: Options = Options.of("valid", "message", "promoterMessage", "recipientReferrals", "promoterReferrals")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "valid")

    /**
     * One nullable String adapter serves both the recipient and promoter messages.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "recipientMessage")

    /**
     * A single adapter is shared by both referral fields, and either field may decode to null.
     */
    private val referralDataAdapter: JsonAdapter<ReferralCodeResult.ReferralData?> =
        moshi.adapter(ReferralCodeResult.ReferralData::class.java, emptySet(), "recipientReferrals")

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("PromoterCodeCheckResponse").append(')') }

    override fun fromJson(reader: JsonReader): PromoterCodeCheckResponse {
        var tempValid: Boolean? = null
        var tempRecipientMessage: String? = null
        var tempPromoterMessage: String? = null
        var tempRecipientReferrals: ReferralCodeResult.ReferralData? = null
        var tempPromoterReferrals: ReferralCodeResult.ReferralData? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(names)) {
                0 -> {
                    // The primitive Boolean adapter cannot represent null, so a null result is
                    // turned into an error naming valid.
                    tempValid = booleanAdapter.fromJson(reader) ?:
                    throw unexpectedNull("valid", "valid", reader)
                }
                1 -> {
                    tempRecipientMessage = stringAdapter.fromJson(reader)
                }
                2 -> {
                    tempPromoterMessage = stringAdapter.fromJson(reader)
                }
                3 -> {
                    tempRecipientReferrals = referralDataAdapter.fromJson(reader)
                }
                4 -> {
                    tempPromoterReferrals = referralDataAdapter.fromJson(reader)

                }
                -1 -> {
                    // Unrecognised keys are skipped by name and by value so that parsing continues
                    // with the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No constructor parameter here needs a default, so the object is built directly without a
        // mask or reflection.
        return PromoterCodeCheckResponse(
            valid = tempValid ?: throw missingProperty("valid", "valid", reader),
            recipientMessage = tempRecipientMessage,
            promoterMessage = tempPromoterMessage,
            recipientReferrals = tempRecipientReferrals,
            promoterReferrals = tempPromoterReferrals
        )
    }

    override fun toJson(writer: JsonWriter, response: PromoterCodeCheckResponse?) {
        if (response == null) {
            // Null is rejected; callers who need null output must wrap the adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("valid")
        booleanAdapter.toJson(writer, response.valid)
        // The recipient message is written under message, mirroring the key read at index 1, so a
        // round trip keeps the value.
        writer.name("message")
        stringAdapter.toJson(writer, response.recipientMessage)
        writer.name("promoterMessage")
        stringAdapter.toJson(writer, response.promoterMessage)
        writer.name("recipientReferrals")
        referralDataAdapter.toJson(writer, response.recipientReferrals)
        writer.name("promoterReferrals")
        referralDataAdapter.toJson(writer, response.promoterReferrals)
        writer.endObject()
    }
}
