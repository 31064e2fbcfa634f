/*
 * Maps the "walletList" JSON array to wallets. Each wallet holds a currency id, an integer amount,
 * gppUserId and a lastModified Long, which is the only field allowed to be null.
 */
package uk.co.renmerex.coremodule.yourrewards.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WalletResponse(@Json(name = "walletList") val wallets: List<Wallet>) {
    @JsonClass(generateAdapter = true)
    data class Wallet(val currencyId: String,
                      val amount: Int,
                      val gppUserId: String,
                      val lastModified: Long?)
}
