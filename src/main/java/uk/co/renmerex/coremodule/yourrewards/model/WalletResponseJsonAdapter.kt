/*
 * Converts between a JSON object holding a "walletList" array and WalletResponse, handing each
 * element to the adapter Moshi supplies for WalletResponse.Wallet. fromJson accepts keys in any
 * order, skips unknown ones, and requires walletList to be present and non-null. toJson always
 * writes that one key and rejects a null value.
 */
package uk.co.renmerex.coremodule.yourrewards.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class WalletResponseJsonAdapter(moshi: Moshi) : JsonAdapter<WalletResponse>() {
  /**
   * selectName returns 0 for "walletList" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("walletList")

  private val walletsAdapter: JsonAdapter<List<WalletResponse.Wallet>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, WalletResponse.Wallet::class.java), emptySet(),
      "wallets")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("WalletResponse").append(')') }

  override fun fromJson(reader: JsonReader): WalletResponse {
    var wallets: List<WalletResponse.Wallet>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If walletList appears twice, the later array replaces the earlier one.
        0 -> wallets = walletsAdapter.fromJson(reader) ?: throw unexpectedNull("wallets",
            "walletList", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing walletList is reported only after the whole object has been consumed, so the
    // reader has already moved past it.
    return WalletResponse(
        wallets = wallets ?: throw missingProperty("wallets", "walletList", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: WalletResponse?) {
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("walletList")
    walletsAdapter.toJson(writer, value.wallets)
    writer.endObject()
  }
}
