/*
 * Converts Cart.Item to and from a fourteen-key JSON object with Moshi's streaming API. fromJson
 * reads keys in any order into local nullables and rejects explicit nulls for the non-null fields.
 * An int mask records which of the two defaulted flags, isRestricted and isAvailable, were
 * present. When both were read, it calls the primary constructor; otherwise it uses reflection to
 * call the constructor that takes the mask and a marker, so that Cart.Item's own defaults fill the
 * absent flags. toJson writes every property in options order.
 */
package uk.co.renmerex.coremodule.commerce.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

class Cart_ItemJsonAdapter(moshi: Moshi) : JsonAdapter<Cart.Item>() {

    /**
     * Positions here are the selectName indices used in fromJson. For isRestricted (11) and
     * isAvailable (12) they also match the constructor parameter positions used as mask bits, so
     * reordering this list means updating both.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "itemId",
            "sku",
            "parentSku",
            "name",
            "price",
            "totalPrice",
            "quantity",
            "selectedConfigurableOptions",
            "selectedExtraSingleOptions",
            "selectedExtraMultipleOptions",
            "image",
            "isRestricted",
            "isAvailable",
            "discountAmount",
        )

    /**
     * The boxed Integer type lets itemId be JSON null or absent without error.
     */
    private val itemIdAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "itemId")

    /**
     * A non-null adapter shared by sku and name; the callers turn any null it returns into
     * unexpectedNull.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "sku")

    /**
     * A separate nullable string adapter, so parentSku may hold null.
     */
    private val parentSkuAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "parentSku")

    /**
     * Shared by price, totalPrice and discountAmount, and every one of them rejects null.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java, emptySet(), "price")

    /**
     * Uses the primitive int type, unlike itemIdAdapter's boxed type.
     */
    private val quantityAdapter: JsonAdapter<Int> = moshi.adapter(Integer.TYPE, emptySet(), "quantity")

    /**
     * Reused for both selectedConfigurableOptions and selectedExtraSingleOptions, which share the
     * same element type.
     */
    private val selectedSingleOptionsAdapter: JsonAdapter<List<SelectedOptions.SelectedSingleOption>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SelectedOptions.SelectedSingleOption::class.java,
            ),
            emptySet(),
            "selectedConfigurableOptions",
        )

    private val selectedMultipleOptionsAdapter: JsonAdapter<List<SelectedOptions.SelectedMultipleOption>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SelectedOptions.SelectedMultipleOption::class.java,
            ),
            emptySet(),
            "selectedExtraMultipleOptions",
        )

    private val imageAdapter: JsonAdapter<ProductImage?> = moshi.adapter(ProductImage::class.java, emptySet(), "image")

    /**
     * Shared by the isRestricted and isAvailable flags.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(java.lang.Boolean.TYPE, emptySet(), "isRestricted")

    @Volatile
    private var constructorRef: Constructor<Cart.Item>? = null

    override fun fromJson(reader: JsonReader): Cart.Item {
        reader.beginObject()
        var itemId: Int? = null
        var sku: String? = null
        var parentSku: String? = null
        var name: String? = null
        var price: BigDecimal? = null
        var totalPrice: BigDecimal? = null
        var quantity: Int? = null
        var selectedConfigurableOptions: List<SelectedOptions.SelectedSingleOption>? = null
        var selectedExtraSingleOptions: List<SelectedOptions.SelectedSingleOption>? = null
        var selectedExtraMultipleOptions: List<SelectedOptions.SelectedMultipleOption>? = null
        var image: ProductImage? = null
        // false is only a placeholder: if the key is absent, its mask bit stays set, and the
        // defaults constructor uses the class default instead of this value.
        var isRestricted: Boolean? = false
        var isAvailable: Boolean? = false
        var discountAmount: BigDecimal? = null
        // All 32 bits start set, meaning every defaultable parameter is still to be defaulted;
        // reading a flag clears the bit at that parameter's position.
        var mask = 0xFFFFFFFF.toInt()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // There is no null check, so itemId stays null when the JSON gives null.
                0 -> itemId = itemIdAdapter.fromJson(reader)

                // An explicit null fails here at once, while a missing key fails only after
                // endObject.
                1 ->
                    sku =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "sku",
                                "sku",
                                reader,
                            )

                2 -> parentSku = parentSkuAdapter.fromJson(reader)

                3 ->
                    name =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("name", "name", reader)

                4 ->
                    price =
                        bigDecimalAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "price",
                                "price",
                                reader,
                            )

                5 ->
                    totalPrice =
                        bigDecimalAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "totalPrice",
                                "totalPrice",
                                reader,
                            )

                6 ->
                    quantity =
                        quantityAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "quantity",
                                "quantity",
                                reader,
                            )

                7 -> selectedConfigurableOptions = selectedSingleOptionsAdapter.fromJson(reader)
                8 -> selectedExtraSingleOptions = selectedSingleOptionsAdapter.fromJson(reader)
                9 -> selectedExtraMultipleOptions = selectedMultipleOptionsAdapter.fromJson(reader)
                10 -> image = imageAdapter.fromJson(reader)
                11 -> {
                    isRestricted =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "isRestricted",
                                "isRestricted",
                                reader,
                            )
                    // Clears bit 11 (0x800), the constructor position of isRestricted.
                    mask = mask and 0xFFFFF7FF.toInt()
                }

                12 -> {
                    isAvailable =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "isAvailable",
                                "isAvailable",
                                reader,
                            )
                    // Clears bit 12 (0x1000), the constructor position of isAvailable.
                    mask = mask and 0xFFFFEFFF.toInt()
                }

                13 ->
                    discountAmount =
                        bigDecimalAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "discountAmount",
                                "discountAmount",
                                reader,
                            )
            }
        }
        reader.endObject()
        // 0xFFFFE7FF is all ones with bits 11 and 12 cleared, meaning both flags were read. For
        // example, if only isRestricted is present, the mask is 0xFFFFF7FF, so the else branch
        // runs and isAvailable takes the class default. In both branches, sku, name, price,
        // totalPrice, quantity and discountAmount must be present, or missingProperty is thrown.
        if (mask == 0xFFFFE7FF.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return Cart.Item(
                itemId,
                sku ?: throw Util.missingProperty("sku", "sku", reader),
                parentSku,
                name ?: throw Util.missingProperty("name", "name", reader),
                price ?: throw Util.missingProperty("price", "price", reader),
                totalPrice ?: throw Util.missingProperty("totalPrice", "totalPrice", reader),
                quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
                selectedConfigurableOptions,
                selectedExtraSingleOptions,
                selectedExtraMultipleOptions,
                image,
                isRestricted as Boolean,
                isAvailable as Boolean,
                discountAmount ?: throw Util.missingProperty("discountAmount", "discountAmount", reader),
            )
        } else {
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // The parameter list is the fourteen property types, then one int mask, then the
                // DefaultConstructorMarker. Any change to Cart.Item's constructor parameters must
                // be mirrored here.
                localConstructor =
                    Cart.Item::class.java.getDeclaredConstructor(
                        Int::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        BigDecimal::class.java,
                        BigDecimal::class.java,
                        Integer.TYPE,
                        List::class.java,
                        List::class.java,
                        List::class.java,
                        ProductImage::class.java,
                        java.lang.Boolean.TYPE,
                        java.lang.Boolean.TYPE,
                        BigDecimal::class.java,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { constructorRef = it }
            }
            // The mask goes next to last and null fills the marker slot; the placeholder flag
            // values are ignored wherever their bit is still set.
            return localConstructor.newInstance(
                itemId,
                sku ?: throw Util.missingProperty("sku", "sku", reader),
                parentSku,
                name ?: throw Util.missingProperty("name", "name", reader),
                price ?: throw Util.missingProperty("price", "price", reader),
                totalPrice ?: throw Util.missingProperty("totalPrice", "totalPrice", reader),
                quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
                selectedConfigurableOptions,
                selectedExtraSingleOptions,
                selectedExtraMultipleOptions,
                image,
                isRestricted,
                isAvailable,
                discountAmount ?: throw Util.missingProperty("discountAmount", "discountAmount", reader),
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Cart.Item?,
    ) {
        // A null value is rejected; wrap the adapter with nullSafe() to write JSON null instead.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // All fourteen keys are written in options order, and the nullable properties go through
        // their adapters even when null.
        writer.name("itemId")
        itemIdAdapter.toJson(writer, value_.itemId)
        writer.name("sku")
        stringAdapter.toJson(writer, value_.sku)
        writer.name("parentSku")
        parentSkuAdapter.toJson(writer, value_.parentSku)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("price")
        bigDecimalAdapter.toJson(writer, value_.price)
        writer.name("totalPrice")
        bigDecimalAdapter.toJson(writer, value_.totalPrice)
        writer.name("quantity")
        quantityAdapter.toJson(writer, value_.quantity)
        writer.name("selectedConfigurableOptions")
        selectedSingleOptionsAdapter.toJson(writer, value_.selectedConfigurableOptions)
        writer.name("selectedExtraSingleOptions")
        selectedSingleOptionsAdapter.toJson(writer, value_.selectedExtraSingleOptions)
        writer.name("selectedExtraMultipleOptions")
        selectedMultipleOptionsAdapter.toJson(writer, value_.selectedExtraMultipleOptions)
        writer.name("image")
        imageAdapter.toJson(writer, value_.image)
        writer.name("isRestricted")
        booleanAdapter.toJson(writer, value_.isRestricted)
        writer.name("isAvailable")
        booleanAdapter.toJson(writer, value_.isAvailable)
        writer.name("discountAmount")
        bigDecimalAdapter.toJson(writer, value_.discountAmount)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Cart.Item)"
}
