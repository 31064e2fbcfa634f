/*
 * Converts OperatingHours to and from a JSON object whose keys match its fourteen property names.
 * fromJson matches each key to an index in options, reads the value through stringAdapter and
 * clears one bit of a mask for each key read. The mask then decides whether to call the primary
 * constructor directly or to use a constructor found by reflection that fills in defaults for
 * absent keys. That reflective constructor is looked up once and kept in constructorRef for later
 * calls. toJson writes all fourteen keys in a fixed order.
 */
package uk.co.renmerex.coremodule.storefinder.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OperatingHoursJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OperatingHours>() {
    /**
     * Each name's position is the case number in fromJson's when and the mask bit it clears, so
     * order matters: index 3, openThu, clears bit 3, value 8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("openMon", "openTue", "openWed", "openThu",
            "openFri", "openSat", "openSun", "closeMon", "closeTue", "closeWed", "closeThu",
            "closeFri", "closeSat", "closeSun")

    /**
     * A single String adapter reads and writes every property, and fromJson turns any null it
     * returns into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "openMon")

    /**
     * Caches the defaults-filling constructor found by reflection. Volatile makes a value stored
     * by one thread visible to others, and threads that race on the first lookup may each look it
     * up and store it.
     */
    @Volatile
    private var constructorRef: Constructor<OperatingHours>? = null

    override fun fromJson(reader: JsonReader): OperatingHours? {
        var openMon: String? = null
        var openTue: String? = null
        var openWed: String? = null
        var openThu: String? = null
        var openFri: String? = null
        var openSat: String? = null
        var openSun: String? = null
        var closeMon: String? = null
        var closeTue: String? = null
        var closeWed: String? = null
        var closeThu: String? = null
        var closeFri: String? = null
        var closeSat: String? = null
        var closeSun: String? = null
        // The mask starts as -1, with all 32 bits set. Each key read clears its own bit, so a set
        // bit among the low 14 marks a key absent from the JSON. A repeated key overwrites the
        // earlier value and clears the same bit again.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    openMon = stringAdapter.fromJson(reader)
                    if (openMon == null) {
                        // A JSON null for a non-null property throws the exception
                        // Util.unexpectedNull builds, rather than falling back to the empty-string
                        // default.
                        throw Util.unexpectedNull("openMon", "openMon", reader)
                    }
                    // 1.inv() has every bit set except bit 0, so the and clears only openMon's bit
                    // and leaves the rest of the mask unchanged.
                    mask = mask and (1.inv())
                }
                1 -> {
 openTue = stringAdapter.fromJson(reader)
                    if (openTue == null) {
                        throw Util.unexpectedNull("openTue", "openTue", reader)
                    }
                    mask = mask and (2.inv())
                }
                2 -> {
 openWed = stringAdapter.fromJson(reader)
                    if (openWed == null) {
                        throw Util.unexpectedNull("openWed", "openWed", reader)
                    }
                    mask = mask and (4.inv())
                }
                3 -> {
 openThu = stringAdapter.fromJson(reader)
                    if (openThu == null) {
                        throw Util.unexpectedNull("openThu", "openThu", reader)
                    }
                    mask = mask and (8.inv())
                }
                4 -> {
 openFri = stringAdapter.fromJson(reader)
                    if (openFri == null) {
                        throw Util.unexpectedNull("openFri", "openFri", reader)
                    }
                    mask = mask and (16.inv())
                }
                5 -> {
 openSat = stringAdapter.fromJson(reader)
                    if (openSat == null) {
                        throw Util.unexpectedNull("openSat", "openSat", reader)
                    }
                    mask = mask and (32.inv())
                }
                6 -> {
 openSun = stringAdapter.fromJson(reader)
                    if (openSun == null) {
                        throw Util.unexpectedNull("openSun", "openSun", reader)
                    }
                    mask = mask and (64.inv())
                }
                7 -> {
 closeMon = stringAdapter.fromJson(reader)
                    if (closeMon == null) {
                        throw Util.unexpectedNull("closeMon", "closeMon", reader)
                    }
                    mask = mask and (128.inv())
                }
                8 -> {
 closeTue = stringAdapter.fromJson(reader)
                    if (closeTue == null) {
                        throw Util.unexpectedNull("closeTue", "closeTue", reader)
                    }
                    mask = mask and (256.inv())
                }
                9 -> {
 closeWed = stringAdapter.fromJson(reader)
                    if (closeWed == null) {
                        throw Util.unexpectedNull("closeWed", "closeWed", reader)
                    }
                    mask = mask and (512.inv())
                }
                10 -> {
 closeThu = stringAdapter.fromJson(reader)
                    if (closeThu == null) {
                        throw Util.unexpectedNull("closeThu", "closeThu", reader)
                    }
                    mask = mask and (1024.inv())
                }
                11 -> {
 closeFri = stringAdapter.fromJson(reader)
                    if (closeFri == null) {
                        throw Util.unexpectedNull("closeFri", "closeFri", reader)
                    }
                    mask = mask and (2048.inv())
                }
                12 -> {
 closeSat = stringAdapter.fromJson(reader)
                    if (closeSat == null) {
                        throw Util.unexpectedNull("closeSat", "closeSat", reader)
                    }
                    mask = mask and (4096.inv())
                }
                13 -> {
 closeSun = stringAdapter.fromJson(reader)
                    if (closeSun == null) {
                        throw Util.unexpectedNull("closeSun", "closeSun", reader)
                    }
                    mask = mask and (8192.inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0 to 13 from -1 leaves 0xffffc000. If openMon were missing, bit 0 would
        // stay set, the mask would be 0xffffc001, and control would fall to the reflective path.
        if (mask == 0xffffc000.toInt()) {
            // Every field was read, so the primary constructor can be called without reflection
            @Suppress(
                    "UNCHECKED_CAST",
                    "USELESS_CAST"
            )
            return OperatingHours(openMon as String, openTue as String, openWed
                    as String, openThu as String, openFri as String, openSat as String,
                    openSun as String, closeMon as String, closeTue as String,
                    closeWed as String, closeThu as String, closeFri as String,
                    closeSat as String, closeSun as String)
        }
        // The signature is the fourteen Strings plus an Int mask and the marker class, which
        // matches Kotlin's synthetic constructor for default parameters. The lookup happens on the
        // first call that misses a key and is reused afterwards. In the call below, null fills the
        // marker parameter and each set mask bit makes its property take its "" default.
        val localConstructor: Constructor<OperatingHours> = constructorRef ?: OperatingHours::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The synthetic default constructor fills in the fields whose bits are still set in the mask
        return localConstructor.newInstance(openMon, openTue, openWed, openThu, openFri, openSat,
                openSun, closeMon, closeTue, closeWed, closeThu, closeFri, closeSat,
                closeSun, mask, null)
    }

    /**
     * Writes every property, including empty strings, so the output always has all fourteen keys
     * and reads back through the direct-constructor branch of fromJson.
     */
    override fun toJson(writer: JsonWriter, value_: OperatingHours?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("openMon")
        stringAdapter.toJson(writer, value_.openMon)
        writer.name("openTue")
        stringAdapter.toJson(writer, value_.openTue)
        writer.name("openWed")
        stringAdapter.toJson(writer, value_.openWed)
        writer.name("openThu")
        stringAdapter.toJson(writer, value_.openThu)
        writer.name("openFri")
        stringAdapter.toJson(writer, value_.openFri)
        writer.name("openSat")
        stringAdapter.toJson(writer, value_.openSat)
        writer.name("openSun")
        stringAdapter.toJson(writer, value_.openSun)
        writer.name("closeMon")
        stringAdapter.toJson(writer, value_.closeMon)
        writer.name("closeTue")
        stringAdapter.toJson(writer, value_.closeTue)
        writer.name("closeWed")
        stringAdapter.toJson(writer, value_.closeWed)
        writer.name("closeThu")
        stringAdapter.toJson(writer, value_.closeThu)
        writer.name("closeFri")
        stringAdapter.toJson(writer, value_.closeFri)
        writer.name("closeSat")
        stringAdapter.toJson(writer, value_.closeSat)
        writer.name("closeSun")
        stringAdapter.toJson(writer, value_.closeSun)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 36 is the exact length of the result: 21 characters for the prefix, 14 for
        // the class name and 1 for the closing parenthesis.
        return buildString(36) {
            append("GeneratedJsonAdapter(").append("OperatingHours")
            append(')')
        }
    }
}
