/*
 * Converts RewardHistoryResponse.RewardHistory to and from a JSON object with the keys date,
 * transactions and bonus, each required and non-null. It nests the list adapter for Transaction
 * and the Bonus adapter from Moshi, so a failure inside a transaction or the bonus object
 * propagates out of this fromJson. Unknown keys are skipped, and output keys are always written as
 * date, transactions, bonus.
 */
package uk.co.renmerex.coremodule.yourrewards.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RewardHistoryResponse_RewardHistoryJsonAdapter(moshi: Moshi) : JsonAdapter<RewardHistoryResponse.RewardHistory>() {

	private val options = JsonReader.Options.of(
			"date",
			"transactions",
			"bonus")

	/**
	 * The date is read as a JSON number into a Long; a null date throws rather than defaulting to
	 * zero.
	 */
	private val dateAdapter = moshi.adapter<Long>(Long::class.java, emptySet(), "date")
	private val transactionsAdapter = moshi.adapter<List<Transaction>>(
			Types.newParameterizedType(List::class.java, Transaction::class.java), emptySet(), "transactions")
	private val bonusAdapter = moshi.adapter<Bonus>(Bonus::class.java, emptySet(), "bonus")

	override fun fromJson(reader: JsonReader): RewardHistoryResponse.RewardHistory {
		reader.beginObject()
		var date: Long? = null
		var transactions: List<Transaction>? = null
		var bonus: Bonus? = null
		// Example: {"bonus":{...},"date":5,"transactions":[]} selects 2, 0, then 1 and builds an
		// entry with date 5 and no transactions.
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> date = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)
				1 -> transactions = transactionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
						"transactions", "transactions", reader)
				2 -> bonus = bonusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bonus", "bonus",
						reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Missing keys are checked in argument order, so with both date and bonus absent the error
		// reports date.
		return RewardHistoryResponse.RewardHistory(
				date ?: throw Util.missingProperty("date", "date", reader),
				transactions ?: throw Util.missingProperty("transactions", "transactions", reader),
				bonus ?: throw Util.missingProperty("bonus", "bonus", reader))
	}

	override fun toJson(writer: JsonWriter, value: RewardHistoryResponse.RewardHistory?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("date")
		dateAdapter.toJson(writer, value.date)
		writer.name("transactions")
		transactionsAdapter.toJson(writer, value.transactions)
		writer.name("bonus")
		bonusAdapter.toJson(writer, value.bonus)
		writer.endObject()
	}

	override fun toString(): String {
		return "GeneratedJsonAdapter(RewardHistoryResponse.RewardHistory)"
	}
}
