/*
 * Converts RewardHistoryResponse to and from a JSON object whose single required key, history,
 * holds an array of RewardHistory entries. The array is handled by a list adapter from Moshi,
 * which in turn uses whatever adapter Moshi has for RewardHistory.
 */
package uk.co.renmerex.coremodule.yourrewards.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RewardHistoryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RewardHistoryResponse>() {

	private val options = JsonReader.Options.of("history")

	private val rewardsHistoryAdapter = moshi.adapter<List<RewardHistoryResponse.RewardHistory>>(
			Types.newParameterizedType(List::class.java, RewardHistoryResponse.RewardHistory::class.java), emptySet(), "rewardsHistory")

	override fun fromJson(reader: JsonReader): RewardHistoryResponse {
		reader.beginObject()
		var rewardsHistory: List<RewardHistoryResponse.RewardHistory>? = null
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// Error messages name both the Kotlin property rewardsHistory and the JSON key
				// history, since the two differ.
				0 -> rewardsHistory = rewardsHistoryAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
						"rewardsHistory", "history", reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return RewardHistoryResponse(
				rewardsHistory ?: throw Util.missingProperty("rewardsHistory", "history", reader))
	}

	override fun toJson(writer: JsonWriter, value: RewardHistoryResponse?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		// Writes the JSON name history rather than the property name, so the output can be read
		// back by fromJson.
		writer.name("history")
		rewardsHistoryAdapter.toJson(writer, value.rewardsHistory)
		writer.endObject()
	}

	override fun toString(): String {
		return "GeneratedJsonAdapter(RewardHistoryResponse)"
	}
}
