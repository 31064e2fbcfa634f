/*
 * Maps a JSON array of card network names to drawable ids in the same order, dropping any name
 * other than the three exact upper-case ones. For example, ["VISA","DISCOVER","amex"] gives
 * [icVisa].
 */
package app.payment3

import app.mapping.Mapper
import app.resources6.DrawableIds
import org.json.JSONArray
import javax.inject.Inject

class CardTypeIdsMapper @Inject constructor() : Mapper<JSONArray, List<Int>> {
    override fun map(value: JSONArray): List<Int> =
        (0 until value.length())
            .map { value.getString(it).toCardTypeId() }
            .filterNotNull()

    private fun String.toCardTypeId(): Int? = when (this) {
        "MASTERCARD" -> DrawableIds.icMastercard
        "AMEX" -> DrawableIds.icAmex
        "VISA" -> DrawableIds.icVisa
        else -> null
    }
}
