/*
 * Converts the extension attributes of a cart item between JSON and
 * ItemsInCartExtensionAttributes, delegating the lists, the image and scalar values to adapters
 * taken from moshi. Every field is optional, and unknown keys are skipped. A bit mask records
 * whether last_imported was read. With it, the primary constructor is called directly. Without it,
 * a reflective call to Kotlin's default-arguments constructor lets that parameter take its
 * declared default. The reflective constructor is looked up on first need and cached in
 * constructorRef.
 */
package uk.co.brilevia.costa.costa.data.commerce.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import uk.co.brilevia.costa.costa.data.commerce.api.model.GetCartResponse.ItemInCart
import options.OptionValue
import java.lang.reflect.Constructor

class GetCartResponse_ItemInCart_ItemsInCartExtensionAttributesJsonAdapter(moshi: Moshi) :
    JsonAdapter<ItemInCart.ItemsInCartExtensionAttributes>() {
    /**
     * Cached default-arguments constructor; volatile so a value stored by one thread is seen by
     * others, and two threads racing on the first lookup just store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ItemInCart.ItemsInCartExtensionAttributes>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("configurable_item_options",
            "custom_options", "image", "configurable_sku", "last_imported", "is_available")

    /**
     * The List type is built with Types so moshi can find an element adapter for
     * SelectedConfigurableOption.
     */
    private val selectedConfigurationOptionsAdapter:
            JsonAdapter<List<ItemInCart.ItemsInCartExtensionAttributes.SelectedConfigurableOption>>
            = moshi.adapter(Types.newParameterizedType(List::class.java,
            ItemInCart.ItemsInCartExtensionAttributes.SelectedConfigurableOption::class.java), emptySet(),
            "selectedConfigurationOption")

    /**
     * newParameterizedTypeWithOwner describes the generic nested type
     * SelectedCustomOption<OptionValue> inside ItemsInCartExtensionAttributes, wrapped in a List.
     */
    private val selectedCustomOptionsAdapter:
            JsonAdapter<List<ItemInCart.ItemsInCartExtensionAttributes.SelectedCustomOption<OptionValue>>>
            = moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedTypeWithOwner(
            ItemInCart.ItemsInCartExtensionAttributes::class.java,
            ItemInCart.ItemsInCartExtensionAttributes.SelectedCustomOption::class.java,
            OptionValue::class.java)), emptySet(),
            "selectedCustomOptions")

    private val imageAdapter: JsonAdapter<ItemInCart.ItemsInCartExtensionAttributes.Image>
            = moshi.adapter(ItemInCart.ItemsInCartExtensionAttributes.Image::class.java,
            emptySet(), "image")

    /**
     * Shared by configurable_sku and last_imported.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "configurableSku")

    /**
     * javaObjectType asks for the boxed Boolean, matching the nullable local isAvailable.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "isAvailable")

    /**
     * No field is checked for null or absence here, so a JSON null or a missing key simply leaves
     * that local null.
     */
    override fun fromJson(reader: JsonReader): ItemInCart.ItemsInCartExtensionAttributes {
        var selectedConfigurationOption:
                List<ItemInCart.ItemsInCartExtensionAttributes.SelectedConfigurableOption>? = null
        var selectedCustomOptions:
                List<ItemInCart.ItemsInCartExtensionAttributes.SelectedCustomOption<OptionValue>>? = null
        var image: ItemInCart.ItemsInCartExtensionAttributes.Image? = null
        var configurableSku: String? = null
        var lastImported: String? = null
        var isAvailable: Boolean? = null
        reader.beginObject()
        // Bit i set means constructor parameter i should take its default; starting at -1 sets
        // every bit.
        var `$mask`: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> selectedConfigurationOption = selectedConfigurationOptionsAdapter.fromJson(reader)
                1 -> selectedCustomOptions = selectedCustomOptionsAdapter.fromJson(reader)
                2 -> image = imageAdapter.fromJson(reader)
                3 -> configurableSku = stringAdapter.fromJson(reader)
                4 -> {
                    lastImported = stringAdapter.fromJson(reader)
                    // 16 is 1 shl 4, the bit for lastImported, the fifth parameter, so reading it
                    // turns -1 into -17.
                    `$mask` = `$mask` and 16.inv()
                }
                5 -> isAvailable = booleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffef is -17, the value left only after last_imported was read, so the plain
        // constructor can take all values as they are.
        if (`$mask` == 0xffffffef.toInt()) {
            return ItemInCart.ItemsInCartExtensionAttributes(
                    selectedConfigurationOption,
                    selectedCustomOptions,
                    image,
                    configurableSku,
                    lastImported,
                    isAvailable
            )
        } else {
            // Absent fields take their defaults through the synthetic constructor
            val localConstructor: Constructor<ItemInCart.ItemsInCartExtensionAttributes> = this.constructorRef
                    ?: ItemInCart.ItemsInCartExtensionAttributes::class.java.getDeclaredConstructor(
                    List::class.java,
                    List::class.java,
                    ItemInCart.ItemsInCartExtensionAttributes.Image::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    /* $mask */
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                // Stored after the first reflective lookup so later calls skip
                // getDeclaredConstructor.
                this.constructorRef = it
            }

            // The mask and a null marker fill the two extra parameters that the default-arguments
            // constructor declares after the six fields.
            return localConstructor.newInstance(
                    selectedConfigurationOption, selectedCustomOptions, image, configurableSku, lastImported, isAvailable, `$mask`, null
            )
        }

    }

    /**
     * All six keys are written in the same order as options, each through the adapter that read
     * it.
     */
    override fun toJson(writer: JsonWriter,
                        value: ItemInCart.ItemsInCartExtensionAttributes?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("configurable_item_options")
        selectedConfigurationOptionsAdapter.toJson(writer, value.selectedConfigurationOption)
        writer.name("custom_options")
        selectedCustomOptionsAdapter.toJson(writer, value.selectedCustomOptions)
        writer.name("image")
        imageAdapter.toJson(writer, value.image)
        writer.name("configurable_sku")
        stringAdapter.toJson(writer, value.configurableSku)
        writer.name("last_imported")
        stringAdapter.toJson(writer, value.lastImported)
        writer.name("is_available")
        booleanAdapter.toJson(writer, value.isAvailable)
        writer.endObject()
    }

    /**
     * The label only identifies this adapter in logs and debugging output.
     */
    override fun toString(): String {
        val sb = StringBuilder(79).append("GeneratedJsonAdapter(").append("GetCartResponse.ItemInCart.ItemsInCartExtensionAttributes").append(')')
        return sb.toString()
    }
}
