/*
 * Converts Drink values to and from JSON objects with eleven keys. fromJson walks the object once,
 * matches each key against the Options table and hands its value to a delegate adapter, including
 * the nested Cost and Images objects. It skips unknown keys and checks required fields only after
 * the closing brace. toJson writes every key in one fixed order. The Options order, the when
 * indices and the constructor arguments must stay in step, because a shifted index would store a
 * value in the wrong field.
 */
package uk.co.brilevia.costa.costa.data.contactlessexpress.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class DrinkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Drink>() {
    /**
     * Indices run from 0 to 10 in this order and are the branch numbers used in fromJson, so a new
     * key needs a branch with the matching index.
     */
    private val options: Options = Options.of(
        "allowFlavour", "allowSugar", "allowedCupSizes", "auditIdTemplate", "cost", "description",
        "fixedFlavour", "id", "images", "missingDescription", "name"
    )
    /**
     * One Boolean adapter serves both allowFlavour and allowSugar, even though it is looked up
     * under the first name.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "allowFlavour")
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            String::class.java
        ), emptySet(), "allowedCupSizes"
    )
    /**
     * Shared by auditIdTemplate, id and name; a null result is rejected by the elvis check at each
     * use.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "auditIdTemplate")
    private val costAdapter: JsonAdapter<Cost> =
        moshi.adapter(Cost::class.java, emptySet(), "cost")
    /**
     * Same String lookup as stringAdapter but typed nullable, so description, fixedFlavour and
     * missingDescription keep a JSON null as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "description")
    private val imagesAdapter: JsonAdapter<Images> =
        moshi.adapter(Images::class.java, emptySet(), "images")

    /**
     * Capacity 27 is the label length: 21 prefix characters, 5 for the type name and 1 for the
     * bracket.
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Drink").append(')')
    }

    /**
     * Each field starts as null, so after the loop null means the key never appeared; for the
     * three nullable fields, an absent key and a JSON null both end as null.
     */
    override fun fromJson(reader: JsonReader): Drink {
        var allowFlavour: Boolean? = null
        var allowSugar: Boolean? = null
        var allowedCupSizes: List<String>? = null
        var auditIdTemplate: String? = null
        var cost: Cost? = null
        var description: String? = null
        var fixedFlavour: String? = null
        var id: String? = null
        var images: Images? = null
        var missingDescription: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> allowFlavour = booleanAdapter.fromJson(reader) ?:
                        throw unexpectedNull("allowFlavour", "allowFlavour", reader)
                1 -> allowSugar = booleanAdapter.fromJson(reader) ?:
                        throw unexpectedNull("allowSugar", "allowSugar", reader)
                2 -> allowedCupSizes = listOfStringAdapter.fromJson(reader) ?:
                        throw unexpectedNull("allowedCupSizes", "allowedCupSizes", reader)
                3 -> auditIdTemplate = stringAdapter.fromJson(reader) ?:
                        throw unexpectedNull("auditIdTemplate", "auditIdTemplate", reader)
                // The nested cost object is read in full by the Cost adapter, which leaves the
                // reader at the next key.
                4 -> cost = costAdapter.fromJson(reader) ?: throw unexpectedNull("cost", "cost", reader)
                5 -> description = nullableStringAdapter.fromJson(reader)
                6 -> fixedFlavour = nullableStringAdapter.fromJson(reader)
                7 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                8 -> images = imagesAdapter.fromJson(reader) ?:
                        throw unexpectedNull("images", "images", reader)
                9 -> missingDescription = nullableStringAdapter.fromJson(reader)
                10 -> name = stringAdapter.fromJson(reader) ?:
                        throw unexpectedNull("name", "name", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skips the whole value, including nested arrays or objects, so an unknown key
                    // never disturbs the loop.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked in argument order, so an object such as {"id":"a"} fails
        // with missingProperty for allowFlavour before any other absent key is reported.
        return Drink(
            allowFlavour = allowFlavour ?: throw missingProperty("allowFlavour", "allowFlavour", reader),
            allowSugar = allowSugar ?: throw missingProperty("allowSugar", "allowSugar", reader),
            allowedCupSizes = allowedCupSizes ?: throw missingProperty("allowedCupSizes",
                "allowedCupSizes", reader),
            auditIdTemplate = auditIdTemplate ?: throw missingProperty("auditIdTemplate",
                "auditIdTemplate", reader),
            cost = cost ?: throw missingProperty("cost", "cost", reader),
            description = description,
            fixedFlavour = fixedFlavour,
            id = id ?: throw missingProperty("id", "id", reader),
            images = images ?: throw missingProperty("images", "images", reader),
            missingDescription = missingDescription,
            name = name ?: throw missingProperty("name", "name", reader)
        )
    }

    /**
     * Writes all eleven keys in the Options order, whatever order they were read in; nullable
     * fields are passed to the writer as null rather than left out here.
     */
    override fun toJson(writer: JsonWriter, value: Drink?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("allowFlavour")
        booleanAdapter.toJson(writer, value.allowFlavour)
        writer.name("allowSugar")
        booleanAdapter.toJson(writer, value.allowSugar)
        writer.name("allowedCupSizes")
        listOfStringAdapter.toJson(writer, value.allowedCupSizes)
        writer.name("auditIdTemplate")
        stringAdapter.toJson(writer, value.auditIdTemplate)
        writer.name("cost")
        costAdapter.toJson(writer, value.cost)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("fixedFlavour")
        nullableStringAdapter.toJson(writer, value.fixedFlavour)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("images")
        imagesAdapter.toJson(writer, value.images)
        writer.name("missingDescription")
        nullableStringAdapter.toJson(writer, value.missingDescription)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}
