/*
 * Converts GameData to and from a JSON object through Moshi. The constructor asks the supplied
 * Moshi instance for one delegate adapter per value type. fromJson matches each key against a
 * fixed options table, sends recognised keys to their delegates, skips unknown keys, and builds
 * GameData once the object closes. gameId, gameType, prizeType, winner and expiryDate are
 * required: an explicit null or an absent key throws, while the other four fields may end up null.
 * toJson writes all nine keys in a fixed order and passes optional values, null included, to their
 * delegates.
 */
package uk.co.renmerex.coremodule.loyalty.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GameDataJsonAdapter(moshi: Moshi) : JsonAdapter<GameData>() {
    /**
     * The position of each key here is the index selectName returns in fromJson, so gameId is 0
     * and notificationId is 8; reordering this list without changing the when branches would send
     * values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("gameId", "gameType", "gamePoints",
            "prizeType", "description", "winner", "expiryDate", "isForegroundNotification", "notificationId")

    private val gameIdAdapter: JsonAdapter<Int>
    private val gameTypeAdapter: JsonAdapter<String>
    /**
     * Shared by gamePoints and notificationId; it is built from the boxed Int type, so a JSON null
     * decodes to null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?>
    private val prizeTypeAdapter: JsonAdapter<PrizeType>
    private val nullableStringAdapter: JsonAdapter<String?>
    private val booleanAdapter: JsonAdapter<Boolean>
    private val longAdapter: JsonAdapter<Long>
    private val nullableBooleanAdapter: JsonAdapter<Boolean?>


    init {
        val emptySet: Set<Annotation> = emptySet()
        // The third argument only names the field in lookup error messages; the javaPrimitiveType
        // lookups give adapters that reject a JSON null themselves.
        gameIdAdapter = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet,
                "gameId")
        gameTypeAdapter = moshi.adapter(String::class.java, emptySet,
                "gameType")
        nullableIntAdapter = moshi.adapter(Int::class.javaObjectType, emptySet,
                "gamePoints")
        prizeTypeAdapter = moshi.adapter(PrizeType::class.java, emptySet,
                "prizeType")
        // Built from the same class as gameTypeAdapter, so whether null is allowed is decided by
        // the checks in fromJson, not by the adapter.
        nullableStringAdapter = moshi.adapter(String::class.java, emptySet,
                "description")
        booleanAdapter = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet,
                "winner")
        longAdapter = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet,
                "expiryDate")
        nullableBooleanAdapter = moshi.adapter(Boolean::class.javaObjectType, emptySet,
                "isForegroundNotification")
    }

    /**
     * Every local starts as null so the builder at the end can tell an absent key from one that
     * was read; if a key appears twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): GameData {
        var gameId: Int? = null
        var gameType: String? = null
        var gamePoints: Int? = null
        var prizeType: PrizeType? = null
        var description: String? = null
        var winner: Boolean? = null
        var expiryDate: Long? = null
        var isForegroundNotification: Boolean? = null
        var notificationId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // -1 means the key is not in options, and both the name and its value must be
                    // skipped so the reader stays positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    gameId = gameIdAdapter.fromJson(reader)
                    // An explicit null is rejected here, while a key that never appears is caught
                    // by missingProperty when the result is built.
                    if (gameId == null) {
                        throw Util.unexpectedNull("gameId", "gameId", reader)
                    }
                }
                1 -> {
                    gameType = gameTypeAdapter.fromJson(reader)
                    if (gameType == null) {
                        throw Util.unexpectedNull("gameType", "gameType", reader)
                    }
                }
                // Optional field: a null or absent value is simply kept as null.
                2 -> gamePoints = nullableIntAdapter.fromJson(reader)
                3 -> {
                    prizeType = prizeTypeAdapter.fromJson(reader)
                    if (prizeType == null) {
                        throw Util.unexpectedNull("prizeType", "prizeType",
                                reader)
                    }
                }
                4 -> description = nullableStringAdapter.fromJson(reader)
                5 -> {
                    winner = booleanAdapter.fromJson(reader)
                    if (winner == null) {
                        throw Util.unexpectedNull("winner", "winner",
                                reader)
                    }
                }
                6 -> {
                    expiryDate = longAdapter.fromJson(reader)
                    if (expiryDate == null) {
                        throw Util.unexpectedNull("expiryDate", "expiryDate",
                                reader)
                    }
                }
                7 -> isForegroundNotification = nullableBooleanAdapter.fromJson(reader)
                8 -> notificationId = nullableIntAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // For example,
        // {"gameId":3,"gameType":"x","prizeType":"NO_PRIZE","winner":false,"expiryDate":0} yields
        // GameData with gamePoints, description, isForegroundNotification and notificationId all
        // null, and dropping "winner" would throw instead.
        return GameData(
                gameId = gameId ?: throw Util.missingProperty("gameId", "gameId", reader),
                gameType = gameType ?: throw Util.missingProperty("gameType", "gameType",
                        reader),
                gamePoints = gamePoints,
                prizeType = prizeType ?: throw Util.missingProperty("prizeType", "prizeType",
                        reader),
                description = description,
                winner = winner ?: throw Util.missingProperty("winner", "winner", reader),
                expiryDate = expiryDate ?: throw Util.missingProperty("expiryDate", "expiryDate",
                        reader),
                isForegroundNotification = isForegroundNotification,
                notificationId = notificationId
        )
    }


    /**
     * A null GameData is refused rather than written as JSON null; callers who need null output
     * wrap this adapter with nullSafe(), as the message says.
     */
    override fun toJson(writer: JsonWriter, value: GameData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("gameId")
        gameIdAdapter.toJson(writer, value.gameId)
        writer.name("gameType")
        gameTypeAdapter.toJson(writer, value.gameType)
        writer.name("gamePoints")
        nullableIntAdapter.toJson(writer, value.gamePoints)
        writer.name("prizeType")
        prizeTypeAdapter.toJson(writer, value.prizeType)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("winner")
        booleanAdapter.toJson(writer, value.winner)
        writer.name("expiryDate")
        longAdapter.toJson(writer, value.expiryDate)
        writer.name("isForegroundNotification")
        nullableBooleanAdapter.toJson(writer, value.isForegroundNotification)
        writer.name("notificationId")
        nullableIntAdapter.toJson(writer, value.notificationId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(GameData)"
    }

}
