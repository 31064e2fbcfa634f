/*
 * Converts GameResponse to and from JSON objects, handing each value to an adapter obtained from
 * the supplied Moshi instance. fromJson reads keys in any order into nullable temporaries, skips
 * unknown keys, and then builds the object. A bit mask records whether winner was present. When it
 * was, the primary constructor runs. Otherwise a reflective constructor that takes the mask lets
 * the data class apply its default. That constructor is looked up once and cached in a volatile
 * field. toJson writes all seven keys under their JSON names.
 */
package uk.co.brilevia.costa.costa.data.loyalty.api.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class GameResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GameResponse>() {
    /**
     * Key order here fixes the indexes that selectName returns in fromJson, so entries must stay
     * aligned with the when branches 0 to 6.
     */
    private val names: Options = Options.of("gameId", "gameType", "prizeValueType",
        "description", "points", "winner", "expiryDate")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "gameId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "gameType")

    private val nullStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "prizeType")

    /**
     * The boxed type is requested so that this adapter can yield null for gamePoints, unlike the
     * primitive intAdapter.
     */
    private val nullIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "gamePoints")

    private val nullBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "winner")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("GameResponse").append(')') }

    override fun fromJson(reader: JsonReader): GameResponse {
        var tempGameId: Int? = null
        var tempGameType: String? = null
        var tempPrizeType: String? = null
        var tempDescription: String? = null
        var tempPoints: Int? = null
        var tempWinner: Boolean? = null
        var tempExpiryDate: String? = null

        reader.beginObject()
        // A cleared bit marks a parameter that was read from JSON instead of defaulted
        var mask: Int = -1

        while (reader.hasNext()) {
            when (reader.selectName(names)) {
                0 -> {
                    // unexpectedNull covers a key present with a JSON null; an absent key is
                    // caught later by missingProperty.
                    tempGameId = intAdapter.fromJson(reader) ?:
                        throw unexpectedNull("gameId", "gameId", reader)
                }
                1 -> {
                    tempGameType = stringAdapter.fromJson(reader) ?:
                        throw unexpectedNull("gameType", "gameType", reader)
                }
                2 -> {
                    tempPrizeType = nullStringAdapter.fromJson(reader)
                }
                3 -> {
                    tempDescription = nullStringAdapter.fromJson(reader)
                }
                4 -> {
                    tempPoints = nullIntAdapter.fromJson(reader)
                }
                5 -> {
                    tempWinner = nullBooleanAdapter.fromJson(reader)
                    // 0x20 is bit 5, the position of winner as the sixth constructor parameter.
                    // Clearing it marks winner as supplied even when the JSON value was null, so a
                    // null is kept rather than replaced by false.
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    tempExpiryDate = stringAdapter.fromJson(reader) ?:
                        throw unexpectedNull("expiryDate", "expiryDate", reader)
                }
                -1 -> {
                    // Unknown keys need both calls, one for the name and one for its value, so the
                    // reader stays positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All defaulted parameters were provided, so the primary constructor can be used
        if(mask == 0xFFFFFFDF.toInt()) {
            // With bit 5 cleared, mask is -1 minus 0x20, which equals 0xFFFFFFDF. Passing
            // tempWinner straight through therefore keeps an explicit null.
            return GameResponse(
                gameId = tempGameId ?: throw missingProperty("gameId", "gameId", reader),
                gameType = tempGameType ?: throw missingProperty("gameType", "gameType", reader),
                prizeType = tempPrizeType,
                description = tempDescription,
                gamePoints = tempPoints,
                winner = tempWinner,
                expiryDate = tempExpiryDate ?: throw missingProperty("expiryDate", "expiryDate", reader)
            )
        } else {
            // Use the synthetic defaults constructor so missing parameters get their default values
            val localConstructor: Constructor<GameResponse> = this.constructorRef ?:
            GameResponse::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Boolean::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }

            // The mask and a null marker fill the two trailing slots of the synthetic constructor.
            // For example, with winner absent the mask stays -1, bit 5 is still set, and winner
            // becomes false.
            return localConstructor.newInstance(tempGameId
                        ?: throw missingProperty("gameId", "gameId", reader), tempGameType
                        ?: throw missingProperty("gameType", "gameType", reader), tempPrizeType,
                        tempDescription, tempPoints, tempWinner, tempExpiryDate
                        ?: throw missingProperty("expiryDate", "expiryDate", reader), mask,
                    null)
        }
    }


    @Volatile
    private var constructorRef: Constructor<GameResponse>? = null

    override fun toJson(writer: JsonWriter, response: GameResponse?) {
        if (response == null) {
            // Null is rejected here; wrapping the adapter with nullSafe() lets a null response be
            // written instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("gameId")
        intAdapter.toJson(writer, response.gameId)
        writer.name("gameType")
        stringAdapter.toJson(writer, response.gameType)
        writer.name("prizeValueType")
        nullStringAdapter.toJson(writer, response.prizeType)
        writer.name("description")
        nullStringAdapter.toJson(writer, response.description)
        writer.name("points")
        nullIntAdapter.toJson(writer, response.gamePoints)
        writer.name("winner")
        nullBooleanAdapter.toJson(writer, response.winner)
        writer.name("expiryDate")
        stringAdapter.toJson(writer, response.expiryDate)
        writer.endObject()
    }

}
