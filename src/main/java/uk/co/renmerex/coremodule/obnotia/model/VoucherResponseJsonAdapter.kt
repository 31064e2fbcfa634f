/*
 * Converts VoucherResponse objects to and from JSON objects with Moshi. The constructor builds a
 * key table and one delegate adapter per value type from the given Moshi instance. fromJson
 * matches each incoming key to its table index, stores the decoded value in a local, and builds
 * the VoucherResponse only after the object is closed. toJson writes all 25 properties back under
 * the same keys and in the same order, so its output reads back through fromJson. Three keys map
 * to differently named properties: id to voucherId, resourceId to contentfulId, and name to
 * voucherName.
 */
package uk.co.renmerex.coremodule.obnotia.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class VoucherResponseJsonAdapter(moshi: Moshi) : JsonAdapter<VoucherResponse>() {
    /**
     * selectName returns a key's position in this list, and the when branches in fromJson use
     * those positions, 0 through 24. Inserting or reordering a key shifts every later branch, so
     * the list and the branch numbers must change together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "couponNumber",
            "expiryDate",
            "status",
            "couponType",
            "useQuantity",
            "unlimitedUse",
            "optedIn",
            "description",
            "discount",
            "discountType",
            "discountValue",
            "discountLevel",
            "resourceId",
            "name",
            "iconCategory",
            "category",
            "shareable",
            "shared",
            "channels",
            "subChannels",
            "validInLocation",
            "activeHours",
            "activeDays",
            "productCategory"
        )

    /**
     * Each delegate is shared by every property of its type. For example, stringAdapter reads and
     * writes both couponNumber and status, and stringListAdapter serves channels and subChannels.
     * The name passed is only that of one property using it.
     */
    private val voucherIdAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "voucherId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "couponNumber")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "expiryDate")
    /**
     * Asking for the boxed javaObjectType gives Moshi's null-tolerant adapter, so a JSON null
     * reads as null instead of failing. The adapters built from the primitive Int::class.java and
     * Boolean::class.java are used only for the required fields.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "useQuantity")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "unlimitedUse")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "discount")
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "discountValue")
    private val stringListAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "channels")

    /**
     * The reader must be positioned at the start of a JSON object. Keys may come in any order. If
     * a key repeats, the later value overwrites the earlier one, because each branch simply
     * reassigns its local.
     */
    override fun fromJson(reader: JsonReader): VoucherResponse {
        reader.beginObject()

        // Every local starts as null, so after the loop a null means the key was absent or its
        // value was null. The required five (voucherId, couponNumber, status, unlimitedUse,
        // optedIn) are checked when the object is built.
        var voucherId: Int? = null
        var couponNumber: String? = null
        var expiryDate: String? = null
        var status: String? = null
        var couponType: String? = null
        var useQuantity: Int? = null
        var unlimitedUse: Boolean? = null
        var optedIn: Boolean? = null
        var description: String? = null
        var discount: Boolean? = null
        var discountType: String? = null
        var discountValue: Double? = null
        var discountLevel: String? = null
        var contentfulId: String? = null
        var voucherName: String? = null
        var iconCategory: String? = null
        var category: String? = null
        var shareable: Boolean? = null
        var shared: Boolean? = null
        var channels: List<String>? = null
        var subChannels: List<String>? = null
        var validInLocation: Boolean? = null
        var activeHours: String? = null
        var activeDays: String? = null
        var productCategory: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    voucherId = voucherIdAdapter.fromJson(reader)
                    // An explicit JSON null for a required field fails here with unexpectedNull. A
                    // key that never appears fails later with missingProperty instead. Both take
                    // the Kotlin property name first and the JSON key second.
                    if (voucherId == null) throw Util.unexpectedNull("voucherId", "id", reader)
                }
                1 -> {
                    couponNumber = stringAdapter.fromJson(reader)
                    if (couponNumber == null) throw Util.unexpectedNull("couponNumber", "couponNumber", reader)
                }
                // Optional fields accept a value, a null or no key at all, and stay null in the
                // last two cases.
                2 -> expiryDate = nullableStringAdapter.fromJson(reader)
                3 -> {
                    status = stringAdapter.fromJson(reader)
                    if (status == null) throw Util.unexpectedNull("status", "status", reader)
                }
                4 -> couponType = nullableStringAdapter.fromJson(reader)
                5 -> useQuantity = nullableIntAdapter.fromJson(reader)
                6 -> {
                    unlimitedUse = booleanAdapter.fromJson(reader)
                    if (unlimitedUse == null) throw Util.unexpectedNull("unlimitedUse", "unlimitedUse", reader)
                }
                7 -> {
                    optedIn = booleanAdapter.fromJson(reader)
                    if (optedIn == null) throw Util.unexpectedNull("optedIn", "optedIn", reader)
                }
                8 -> description = nullableStringAdapter.fromJson(reader)
                9 -> discount = nullableBooleanAdapter.fromJson(reader)
                10 -> discountType = nullableStringAdapter.fromJson(reader)
                11 -> discountValue = nullableDoubleAdapter.fromJson(reader)
                12 -> discountLevel = nullableStringAdapter.fromJson(reader)
                13 -> contentfulId = nullableStringAdapter.fromJson(reader)
                14 -> voucherName = nullableStringAdapter.fromJson(reader)
                15 -> iconCategory = nullableStringAdapter.fromJson(reader)
                16 -> category = nullableStringAdapter.fromJson(reader)
                17 -> shareable = nullableBooleanAdapter.fromJson(reader)
                18 -> shared = nullableBooleanAdapter.fromJson(reader)
                // No null check follows, so whatever the list adapter returns is stored as is.
                19 -> channels = stringListAdapter.fromJson(reader)
                20 -> subChannels = stringListAdapter.fromJson(reader)
                21 -> validInLocation = nullableBooleanAdapter.fromJson(reader)
                22 -> activeHours = nullableStringAdapter.fromJson(reader)
                23 -> activeDays = nullableStringAdapter.fromJson(reader)
                24 -> productCategory = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // The object is closed before the required fields are checked. A missing property is
        // therefore reported only after the whole object has been read.
        reader.endObject()

        // For example, {"id":5,"couponNumber":"A","status":"B","unlimitedUse":false} reads cleanly
        // but fails here on missingProperty("optedIn", "optedIn"). Unknown keys in the input would
        // not change that outcome.
        return VoucherResponse(
            voucherId = voucherId ?: throw Util.missingProperty("voucherId", "id", reader),
            couponNumber = couponNumber ?: throw Util.missingProperty("couponNumber", "couponNumber", reader),
            expiryDate = expiryDate,
            status = status ?: throw Util.missingProperty("status", "status", reader),
            couponType = couponType,
            useQuantity = useQuantity,
            unlimitedUse = unlimitedUse ?: throw Util.missingProperty("unlimitedUse", "unlimitedUse", reader),
            optedIn = optedIn ?: throw Util.missingProperty("optedIn", "optedIn", reader),
            description = description,
            discount = discount,
            discountType = discountType,
            discountValue = discountValue,
            discountLevel = discountLevel,
            contentfulId = contentfulId,
            voucherName = voucherName,
            iconCategory = iconCategory,
            category = category,
            shareable = shareable,
            shared = shared,
            channels = channels,
            subChannels = subChannels,
            validInLocation = validInLocation,
            activeHours = activeHours,
            activeDays = activeDays,
            productCategory = productCategory
        )
    }

    /**
     * A null value throws NullPointerException, as the message says; wrapping the adapter with
     * nullSafe() lets null be written instead. Every key is emitted in table order. Whether null
     * optional values appear in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: VoucherResponse?) {
        val nonNullValue = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        voucherIdAdapter.toJson(writer, nonNullValue.voucherId)
        writer.name("couponNumber")
        stringAdapter.toJson(writer, nonNullValue.couponNumber)
        writer.name("expiryDate")
        nullableStringAdapter.toJson(writer, nonNullValue.expiryDate)
        writer.name("status")
        stringAdapter.toJson(writer, nonNullValue.status)
        writer.name("couponType")
        nullableStringAdapter.toJson(writer, nonNullValue.couponType)
        writer.name("useQuantity")
        nullableIntAdapter.toJson(writer, nonNullValue.useQuantity)
        writer.name("unlimitedUse")
        booleanAdapter.toJson(writer, nonNullValue.unlimitedUse)
        writer.name("optedIn")
        booleanAdapter.toJson(writer, nonNullValue.optedIn)
        writer.name("description")
        nullableStringAdapter.toJson(writer, nonNullValue.description)
        writer.name("discount")
        nullableBooleanAdapter.toJson(writer, nonNullValue.discount)
        writer.name("discountType")
        nullableStringAdapter.toJson(writer, nonNullValue.discountType)
        writer.name("discountValue")
        nullableDoubleAdapter.toJson(writer, nonNullValue.discountValue)
        writer.name("discountLevel")
        nullableStringAdapter.toJson(writer, nonNullValue.discountLevel)
        // The contentfulId property goes out under the key resourceId, matching index 13 in
        // options, so it reads back into the same property.
        writer.name("resourceId")
        nullableStringAdapter.toJson(writer, nonNullValue.contentfulId)
        writer.name("name")
        nullableStringAdapter.toJson(writer, nonNullValue.voucherName)
        writer.name("iconCategory")
        nullableStringAdapter.toJson(writer, nonNullValue.iconCategory)
        writer.name("category")
        nullableStringAdapter.toJson(writer, nonNullValue.category)
        writer.name("shareable")
        nullableBooleanAdapter.toJson(writer, nonNullValue.shareable)
        writer.name("shared")
        nullableBooleanAdapter.toJson(writer, nonNullValue.shared)
        writer.name("channels")
        stringListAdapter.toJson(writer, nonNullValue.channels)
        writer.name("subChannels")
        stringListAdapter.toJson(writer, nonNullValue.subChannels)
        writer.name("validInLocation")
        nullableBooleanAdapter.toJson(writer, nonNullValue.validInLocation)
        writer.name("activeHours")
        nullableStringAdapter.toJson(writer, nonNullValue.activeHours)
        writer.name("activeDays")
        nullableStringAdapter.toJson(writer, nonNullValue.activeDays)
        writer.name("productCategory")
        nullableStringAdapter.toJson(writer, nonNullValue.productCategory)
        // The same order is kept here so that write and read stay symmetric with the options
        // table.
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(VoucherResponse)"
    }
}
