/*
 * Converts between a JSON store object and StoreDto using Moshi's streaming reader and writer.
 * fromJson walks the object's keys once and matches each against the options table by index. It
 * hands each value to the adapter for that field's type and keeps the result in a local until the
 * object closes; only then are required fields checked and StoreDto built. toJson writes the same
 * sixteen keys back in table order through the same adapters. Each adapter field is looked up once
 * from the Moshi instance when this adapter is built, then reused on every call and shared by all
 * fields of that type.
 */
package uk.co.brilevia.costa.costa.data.storelocator.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import uk.co.renmerex.coremodule.domain.model.StoreAddress
import uk.co.renmerex.coremodule.storefinder.model.OperatingHours

class StoreDtoJsonAdapter(moshi: Moshi) : JsonAdapter<StoreDto>() {
    /**
     * Key table for selectName: a name's position here is the index the when branches in fromJson
     * match on, so collectOperatingHours is 0 and telephone is 15. Inserting or reordering a name
     * shifts every later index, and the branches must be changed to match.
     */
    private val options = JsonReader.Options.of(
        "collectOperatingHours",
        "distance",
        "isCollectStore",
        "isStoreOpen",
        "isAcceptingCollect",
        "isClickAndServe",
        "isPreOrderCollect",
        "latitude",
        "longitude",
        "storeAddress",
        "storeFacilities",
        "storeNameInternal",
        "storeNo8Digit",
        "storeOperatingHours",
        "storeType",
        "telephone",
    )

    /**
     * Shared by collectOperatingHours and storeOperatingHours, which both hold OperatingHours.
     */
    private val collectOperatingHoursAdapter = moshi.adapter<OperatingHours>(
        OperatingHours::class.java,
        emptySet(),
        "collectOperatingHours",
    )

    /**
     * Double::class.java is the primitive double type, so this adapter reads a JSON number and
     * never yields null for distance.
     */
    private val distanceAdapter = moshi.adapter<Double>(
        Double::class.java,
        emptySet(),
        "distance",
    )

    /**
     * Primitive boolean adapter shared by the four required flags isCollectStore, isStoreOpen,
     * isAcceptingCollect and isClickAndServe; isPreOrderCollect uses its own boxed adapter
     * instead.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(
        Boolean::class.java,
        emptySet(),
        "isCollectStore",
    )

    /**
     * javaObjectType asks for the boxed Boolean, whose Moshi adapter returns null on a JSON null;
     * that is why isPreOrderCollect is the one field read and passed on without a null check.
     */
    private val preOrderCollectAdapter = moshi.adapter<Boolean?>(
        Boolean::class.javaObjectType,
        emptySet(),
        "isPreOrderCollect",
    )

    /**
     * One String adapter serves latitude, longitude, storeNameInternal, storeNo8Digit, storeType
     * and telephone, so the coordinates stay as text and are not parsed as numbers.
     */
    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "latitude",
    )

    private val storeAddressAdapter = moshi.adapter<StoreAddress>(
        StoreAddress::class.java,
        emptySet(),
        "storeAddress",
    )

    /**
     * Types.newParameterizedType builds List<StoreFacilitiesDto> at runtime, so Moshi returns a
     * list adapter that reads each element with whatever adapter it resolves for
     * StoreFacilitiesDto.
     */
    private val storeFacilitiesAdapter = moshi.adapter<List<StoreFacilitiesDto>>(
        Types.newParameterizedType(
            List::class.java,
            StoreFacilitiesDto::class.java,
        ),
        emptySet(),
        "storeFacilities",
    )

    /**
     * The reader must be positioned at a JSON object. Values are buffered in nullable locals
     * because keys may arrive in any order, and the required-field check can only run once
     * endObject has been reached. A key that appears twice overwrites its earlier value.
     */
    override fun fromJson(reader: JsonReader): StoreDto {
        reader.beginObject()
        var collectOperatingHours: OperatingHours? = null
        var distance: Double? = null
        var isCollectStore: Boolean? = null
        var isStoreOpen: Boolean? = null
        var isAcceptingCollect: Boolean? = null
        var isClickAndServe: Boolean? = null
        var isPreOrderCollect: Boolean? = null
        var latitude: String? = null
        var longitude: String? = null
        var storeAddress: StoreAddress? = null
        var storeFacilities: List<StoreFacilitiesDto>? = null
        var storeNameInternal: String? = null
        var storeNo8Digit: String? = null
        var storeOperatingHours: OperatingHours? = null
        var storeType: String? = null
        var telephone: String? = null
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name not in the table. An
            // explicit JSON null on a required field throws unexpectedNull at once, naming the
            // field and the reader's path.
            when (reader.selectName(options)) {
                0 -> collectOperatingHours = collectOperatingHoursAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("collectOperatingHours", "collectOperatingHours", reader)

                1 -> distance = distanceAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("distance", "distance", reader)

                2 -> isCollectStore = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isCollectStore", "isCollectStore", reader)

                3 -> isStoreOpen = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isStoreOpen", "isStoreOpen", reader)

                4 -> isAcceptingCollect = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isAcceptingCollect", "isAcceptingCollect", reader)

                5 -> isClickAndServe = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isClickAndServe", "isClickAndServe", reader)

                // The only field allowed to stay null: there is no throw here or in the
                // constructor call below, so a null value and an absent key both give a StoreDto
                // whose isPreOrderCollect is null.
                6 -> isPreOrderCollect = preOrderCollectAdapter.fromJson(reader)
                7 -> latitude = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("latitude", "latitude", reader)

                8 -> longitude = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("longitude", "longitude", reader)

                9 -> storeAddress = storeAddressAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("storeAddress", "storeAddress", reader)

                10 -> storeFacilities = storeFacilitiesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("storeFacilities", "storeFacilities", reader)

                11 -> storeNameInternal = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("storeNameInternal", "storeNameInternal", reader)

                12 -> storeNo8Digit = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("storeNo8Digit", "storeNo8Digit", reader)

                // Reuses the OperatingHours adapter declared for collectOperatingHours.
                13 -> storeOperatingHours = collectOperatingHoursAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("storeOperatingHours", "storeOperatingHours", reader)

                14 -> storeType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("storeType", "storeType", reader)

                15 -> telephone = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("telephone", "telephone", reader)

                -1 -> {
                    // An unknown key is consumed as a name and then a value, nested objects or
                    // arrays included, so extra fields in the input do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are positional and must follow StoreDto's constructor order. The missing-field
        // checks run left to right, so for input {"distance": 1.5} the first error thrown is the
        // missing collectOperatingHours, and nothing after it is checked.
        return StoreDto(
            collectOperatingHours ?: throw Util.missingProperty("collectOperatingHours", "collectOperatingHours", reader),
            distance ?: throw Util.missingProperty("distance", "distance", reader),
            isCollectStore ?: throw Util.missingProperty("isCollectStore", "isCollectStore", reader),
            isStoreOpen ?: throw Util.missingProperty("isStoreOpen", "isStoreOpen", reader),
            isAcceptingCollect ?: throw Util.missingProperty("isAcceptingCollect", "isAcceptingCollect", reader),
            isClickAndServe ?: throw Util.missingProperty("isClickAndServe", "isClickAndServe", reader),
            isPreOrderCollect,
            latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
            longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
            storeAddress ?: throw Util.missingProperty("storeAddress", "storeAddress", reader),
            storeFacilities ?: throw Util.missingProperty("storeFacilities", "storeFacilities", reader),
            storeNameInternal ?: throw Util.missingProperty("storeNameInternal", "storeNameInternal", reader),
            storeNo8Digit ?: throw Util.missingProperty("storeNo8Digit", "storeNo8Digit", reader),
            storeOperatingHours ?: throw Util.missingProperty("storeOperatingHours", "storeOperatingHours", reader),
            storeType ?: throw Util.missingProperty("storeType", "storeType", reader),
            telephone ?: throw Util.missingProperty("telephone", "telephone", reader),
        )
    }

    /**
     * Writes all sixteen keys in the table's order, each through the same adapter fromJson uses
     * for that key. A null StoreDto is rejected here; callers that need to emit null must wrap
     * this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: StoreDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("collectOperatingHours")
        collectOperatingHoursAdapter.toJson(writer, value.collectOperatingHours)
        writer.name("distance")
        distanceAdapter.toJson(writer, value.distance)
        writer.name("isCollectStore")
        booleanAdapter.toJson(writer, value.isCollectStore)
        writer.name("isStoreOpen")
        booleanAdapter.toJson(writer, value.isStoreOpen)
        writer.name("isAcceptingCollect")
        booleanAdapter.toJson(writer, value.isAcceptingCollect)
        writer.name("isClickAndServe")
        booleanAdapter.toJson(writer, value.isClickAndServe)
        writer.name("isPreOrderCollect")
        preOrderCollectAdapter.toJson(writer, value.isPreOrderCollect)
        writer.name("latitude")
        stringAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        stringAdapter.toJson(writer, value.longitude)
        writer.name("storeAddress")
        storeAddressAdapter.toJson(writer, value.storeAddress)
        writer.name("storeFacilities")
        storeFacilitiesAdapter.toJson(writer, value.storeFacilities)
        writer.name("storeNameInternal")
        stringAdapter.toJson(writer, value.storeNameInternal)
        writer.name("storeNo8Digit")
        stringAdapter.toJson(writer, value.storeNo8Digit)
        writer.name("storeOperatingHours")
        collectOperatingHoursAdapter.toJson(writer, value.storeOperatingHours)
        writer.name("storeType")
        stringAdapter.toJson(writer, value.storeType)
        writer.name("telephone")
        stringAdapter.toJson(writer, value.telephone)
        writer.endObject()
    }

    /**
     * Fixed label naming the adapter and its target type, shown when the adapter is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(StoreDto)"
    }
}
