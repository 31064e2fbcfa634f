/*
 * Reward history response: JSON key history maps to rewardsHistory, a list of entries each holding
 * a date, transactions and a bonus.
 */
package uk.co.renmerex.coremodule.yourrewards.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RewardHistoryResponse(
    @Json(name = "history")
    val rewardsHistory: List<RewardHistory>
) {

    @JsonClass(generateAdapter = true)
    data class RewardHistory(
        val date: Long,
        val transactions: List<Transaction>,
        val bonus: Bonus
    )
}
