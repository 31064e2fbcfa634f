/*
 * Converts a product option's extension attributes between JSON and the model: custom options,
 * configurable item options, a configurable SKU and a last-imported value. The lists go through
 * list adapters built from parameterized types, and both strings share one String adapter. Three
 * constructor parameters have defaults, so fromJson records in a bit mask which of them were
 * present. When any is absent, it calls the defaults constructor reflectively and caches that
 * constructor in constructorRef.
 */
package uk.co.brilevia.costa.costa.data.commerce.api.model.orderhistory

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import options.OptionValue

class OrderResponse_Product_ProductOption_ExtensionAttributesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OrderResponse.Product.ProductOption.ExtensionAttributes?>() {
	private val options: JsonReader.Options = JsonReader.Options.of("custom_options",
			"configurable_item_options", "configurable_sku", "last_imported")
	
	/**
	 * Requests List<SelectedCustomOption<OptionValue>>, so each element is read by the generic
	 * SelectedCustomOption adapter with OptionValue as its type argument.
	 */
	private val customOptionsAdapter: JsonAdapter<List<OrderResponse.Product.ProductOption.ExtensionAttributes.SelectedCustomOption<OptionValue>>?>
			= moshi.adapter(Types.newParameterizedType(List::class.java,
	        Types.newParameterizedTypeWithOwner(OrderResponse.Product.ProductOption.ExtensionAttributes::class.java,
	        OrderResponse.Product.ProductOption.ExtensionAttributes.SelectedCustomOption::class.java,
	        OptionValue::class.java)), emptySet(), "customOptions")
	
	private val configurableOptionsAdapter: JsonAdapter<List<OrderResponse.Product.ProductOption.ExtensionAttributes.SelectedConfigurableOption>?>
			= moshi.adapter(Types.newParameterizedType(List::class.java,
	        OrderResponse.Product.ProductOption.ExtensionAttributes.SelectedConfigurableOption::class.java),
	        emptySet(), "configurableOptions")
	
	private val configurableSkuAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
			"configurableSku")
	
	/**
	 * Looked up on the first fromJson that needs defaults and reused after that. Because it is
	 * volatile, a value set by one thread is seen by others, and concurrent first calls only
	 * repeat the lookup.
	 */
	@Volatile
	private var constructorRef: Constructor<OrderResponse.Product.ProductOption.ExtensionAttributes>? = null
	
	override fun fromJson(reader: JsonReader): OrderResponse.Product.ProductOption.ExtensionAttributes? {
		var customOptions: List<OrderResponse.Product.ProductOption.ExtensionAttributes.SelectedCustomOption<OptionValue>>? = null
		var configurableOptions:
	            List<OrderResponse.Product.ProductOption.ExtensionAttributes.SelectedConfigurableOption>? = null
		var configurableSku: String? = null
		var lastImported: String? = null
		// Starts with every bit set. Bits 0, 1 and 3 are cleared when custom_options,
		// configurable_item_options and last_imported are read; configurable_sku has no bit.
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
						customOptions = customOptionsAdapter.fromJson(reader)
						mask0 = mask0 and 1.inv()
				}
				1 -> {
						configurableOptions = configurableOptionsAdapter.fromJson(reader)
						mask0 = mask0 and 2.inv()
				}
				2 -> configurableSku = configurableSkuAdapter.fromJson(reader)
				3 -> {
					// last_imported is read with the String adapter created for the SKU, which
					// serves any nullable String.
					lastImported = configurableSkuAdapter.fromJson(reader)
					mask0 = mask0 and 8.inv()
				}
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// 0xfffffff4 is -1 with bits 0, 1 and 3 cleared (1 + 2 + 8 = 11). It means all three
		// defaulted keys were present, even if their values were null.
		return if (mask0 == 0xfffffff4.toInt()) {
			// All parameters with defaults are set, invoke the constructor directly
			OrderResponse.Product.ProductOption.ExtensionAttributes(
				customOptions = customOptions,
				configurableOptions = configurableOptions,
				configurableSku = configurableSku,
				lastImported = lastImported
			)
		} else {
			// Reflectively invoke the synthetic defaults constructor
			val localConstructor: Constructor<OrderResponse.Product.ProductOption.ExtensionAttributes>
					= this.constructorRef ?:
			        OrderResponse.Product.ProductOption.ExtensionAttributes::class.java.getDeclaredConstructor(
			        List::class.java, List::class.java, String::class.java, String::class.java,
			        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
			// Each still-set bit that belongs to a parameter with a default makes the constructor
			// use that default. For example, JSON with both lists but no last_imported leaves
			// mask0 at 0xfffffffc, so lastImported takes its default. The trailing null fills the
			// marker parameter.
			localConstructor.newInstance(
				customOptions,
				configurableOptions,
				configurableSku,
				lastImported,
				mask0,
				null
			)
		}
	}
	
	override fun toJson(writer: JsonWriter, value: OrderResponse.Product.ProductOption.ExtensionAttributes?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("custom_options")
		customOptionsAdapter.toJson(writer, value.customOptions)
		writer.name("configurable_item_options")
		configurableOptionsAdapter.toJson(writer, value.configurableOptions)
		writer.name("configurable_sku")
		configurableSkuAdapter.toJson(writer, value.configurableSku)
		writer.name("last_imported")
		configurableSkuAdapter.toJson(writer, value.lastImported)
		writer.endObject()
	}
	
	override fun toString(): String = buildString(77) {
		append("GeneratedJsonAdapter(")
		append("OrderResponse.Product.ProductOption.ExtensionAttributes")
		append(')')
	}
}
