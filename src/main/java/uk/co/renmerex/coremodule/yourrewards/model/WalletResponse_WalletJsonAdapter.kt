/*
 * Maps a JSON wallet object with currencyId, amount, gppUserId and lastModified onto
 * WalletResponse.Wallet and back. The first three must be present and non-null, while lastModified
 * may be absent or null. The same String adapter serves both currencyId and gppUserId, and
 * fromJson reads fields in any order while skipping unknown keys.
 */
package uk.co.renmerex.coremodule.yourrewards.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class WalletResponse_WalletJsonAdapter(moshi: Moshi) :
    JsonAdapter<WalletResponse.Wallet>() {
  /**
   * Indices follow this order and must match the when branches: 0 currencyId, 1 amount, 2
   * gppUserId, 3 lastModified.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("currencyId", "amount",
      "gppUserId", "lastModified")

  private val currencyIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "currencyId")

  private val amountAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "amount")

  /**
   * The boxed Long type lets this adapter yield null, so a JSON null leaves lastModified null
   * instead of failing.
   */
  private val lastModifiedAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "lastModified")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("WalletResponse.Wallet").append(')') }

  override fun fromJson(reader: JsonReader): WalletResponse.Wallet {
    var currencyId: String? = null
    var amount: Int? = null
    var gppUserId: String? = null
    var lastModified: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> currencyId = currencyIdAdapter.fromJson(reader) ?: throw unexpectedNull("currencyId",
            "currencyId", reader)
        1 -> amount = amountAdapter.fromJson(reader) ?: throw unexpectedNull("amount", "amount",
            reader)
        // gppUserId is read with the currencyId String adapter, so both fields get the same String
        // handling.
        2 -> gppUserId = currencyIdAdapter.fromJson(reader) ?: throw unexpectedNull("gppUserId",
            "gppUserId", reader)
        // There is no null check here, so an explicit null and an absent key both end as null.
        3 -> lastModified = lastModifiedAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required checks run in argument order, so an object lacking both currencyId and gppUserId is
    // reported as missing currencyId.
    return WalletResponse.Wallet(
        currencyId = currencyId ?: throw missingProperty("currencyId", "currencyId", reader),
        amount = amount ?: throw missingProperty("amount", "amount", reader),
        gppUserId = gppUserId ?: throw missingProperty("gppUserId", "gppUserId", reader),
        lastModified = lastModified
    )
  }

  /**
   * Fields are written in a fixed order regardless of input order, with lastModified handed to the
   * nullable adapter even when null.
   */
  override fun toJson(writer: JsonWriter, value: WalletResponse.Wallet?) {
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("currencyId")
    currencyIdAdapter.toJson(writer, value.currencyId)
    writer.name("amount")
    amountAdapter.toJson(writer, value.amount)
    writer.name("gppUserId")
    currencyIdAdapter.toJson(writer, value.gppUserId)
    writer.name("lastModified")
    lastModifiedAdapter.toJson(writer, value.lastModified)
    writer.endObject()
  }
}
