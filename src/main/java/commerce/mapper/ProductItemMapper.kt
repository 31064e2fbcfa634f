/*
 * Turns a product response and an optional store id into a ProductItem. map copies plain fields
 * and builds one option list: first configurable options, sorted by position and limited to the
 * store's variant values, then drop-down extras, then multiple-choice extras. Each extras group is
 * sorted by sortOrder and holds only "fixed"-priced values. Availability combines the response
 * flag with an HH:mm window checked against London time from TimeProvider.
 */
package commerce.mapper

import javax.inject.Inject

import app.mapping.Mapper
import app.mapping2.ProductImageMapper
import app.timeprovider.TimeProvider
import java.math.BigDecimal
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import uk.co.brilevia.costa.costa.data.commerce.api.model.product.ProductItemResponse
import uk.co.brilevia.costa.costa.data.commerce.api.model.product.ProductItemResponse.ExtensionAttributes.ConfigurableOption
import uk.co.brilevia.costa.costa.data.commerce.api.model.product.ProductItemResponse.ExtensionAttributes.CustomOption
import uk.co.renmerex.coremodule.commerce.model.ProductCalorieInformation
import uk.co.renmerex.coremodule.commerce.model.ProductCategory
import uk.co.renmerex.coremodule.commerce.model.ProductItem
import uk.co.renmerex.coremodule.commerce.model.ProductOption
import uk.co.renmerex.coremodule.commerce.model.ProductOption.Configurable
import uk.co.renmerex.coremodule.commerce.model.ProductOption.ExtraMultiple
import uk.co.renmerex.coremodule.commerce.model.ProductOption.ExtraSingle
import uk.co.renmerex.coremodule.commerce.model.ProductOptionValue
import uk.co.renmerex.coremodule.home.orders.CategoryId

class ProductItemMapper @Inject constructor(
    private val timeProvider: TimeProvider,
    private val productImageFactory: ProductImageMapper,
) : Mapper<ProductItemMapper.Args, ProductItem> {

    override fun map(value: Args): ProductItem = with(value.productItemResponse) {
        ProductItem(
            sku = sku,
            name = name,
            price = price,
            priceEatIn = extensionAttributes.priceEatIn,
            image = with(productImageFactory) {
                toProductImage(
                    mediaGalleryEntries.firstOrNull { it.mediaType == "image" }?.file,
                    extensionAttributes.lastImported
                )
            },
            status = status,
            options = buildOptions(
                options = extensionAttributes.configurableOptions,
                extras = extensionAttributes.customOptions,
                unrestrictedOptions = VariantOptionsMapper.variantOptionsForShop(extensionAttributes.productVariants, value.storeId)
            ),
            description = extensionAttributes.description,
            categories = extensionAttributes.categories?.map {
                ProductCategory(CategoryId(it.categoryId), it.position)
            } ?: emptyList(),
            type = type,
            isAvailable = extensionAttributes.availability.isAvailableNow(),
            calorieInformation = ProductCalorieInformation(
                kcalPerPortion = extensionAttributes.kcalPerPortion,
                kcalPerPortionEatIn = extensionAttributes.kcalPerPortionEatIn,
            )
        )
    }

    /**
     * Returns false at once when the flag is off, so the times are not parsed. Otherwise London
     * time must lie strictly inside the window. For 07:00 to 19:00, 12:30 is true but exactly
     * 07:00 or 19:00 is false, and a window ending before it starts, such as 22:00 to 02:00, is
     * never open.
     */
    private fun ProductItemResponse.ExtensionAttributes.Availability.isAvailableNow(): Boolean {
        if (!isAvailable) return false

        return timeProvider.nowLondonTime().isAfter(LocalTime.parse(availableFrom, timeFormatter)) &&
            timeProvider.nowLondonTime().isBefore(LocalTime.parse(availableTo, timeFormatter))
    }

    /**
     * Options come out configurable first, then single extras, then multiple extras. Both extras
     * passes read the same list, but the DROP_DOWN and MULTIPLE type filters send each custom
     * option to at most one of them.
     */
    private fun buildOptions(
        options: List<ConfigurableOption>?,
        extras: List<CustomOption>,
        unrestrictedOptions: Map<String, Set<String>>?
    ): List<ProductOption> = this.configurableOptions(options, unrestrictedOptions) +
        this.singleExtraOptions(extras) + multipleExtraOptions(extras)

    /**
     * Drop-down options with values are sorted by sortOrder before conversion, and options left
     * with no fixed-priced value are dropped when toExtraSingle returns null.
     */
    private fun singleExtraOptions(options: List<CustomOption>): List<ProductOption> = options
        .asSequence()
        .filter(DropDownOptionTypeFilter)
        .filter(NonEmptyDropDownOptionFilter)
        .sortedWith(ConfigurableOptionSortComparator())
        .mapNotNull(::toExtraSingle)
        .toList()

    private fun multipleExtraOptions(options: List<CustomOption>): List<ProductOption> =
        options
            .asSequence()
            .filter(MultipleOptionTypeFilter)
            .filter(NonEmptyMultipleOptionFilter)
            .sortedWith(CustomOptionSortComparator())
            .mapNotNull(::toExtraMultiple)
            .toList()

    /**
     * A null list gives no configurable options. Otherwise options are sorted by position, and
     * those with no value left for the store are dropped.
     */
    private fun configurableOptions(
        options: List<ConfigurableOption>?,
        unrestrictedOptions: Map<String, Set<String>>?,
    ): List<ProductOption> = options
        ?.sortedWith(ConfigurableOptionPositionComparator())
        ?.mapNotNull {
            it.toConfigurableOption(unrestrictedOptions)
        }
        ?: emptyList()

    private fun ConfigurableOption.toConfigurableOption(unrestrictedOptions: Map<String, Set<String>>?): ProductOption? {
        val values = this.values
            .filter {
                // Filters out options that are not for this shop.
                if(unrestrictedOptions != null) {
                    // Keeps a value only when the store map has an entry for this attributeId
                    // whose set holds the value id as a string. For example, with {"93": {"5",
                    // "7"}}, an option with attributeId "93" and value ids 5, 6, 7 keeps 5 and 7.
                    // An option whose attributeId is absent keeps none.
                    unrestrictedOptions[this.attributeId]?.contains(it.id.toString()) ?: false
                } else {
                    // Without a store map every value is removed, so the product gets no
                    // configurable options.
                    false
                }
            }
            .map { optionValue ->
                ProductOptionValue(
                    isDefault = optionValue.isDefault,
                    valueIndex = optionValue.id,
                    label = optionValue.label,
                    price = BigDecimal.ZERO,
                    kcal = null,
                    kcalPerSizeList = emptyList(),
                )
            }

        // Null makes mapNotNull in configurableOptions skip the option.
        return if (values.isEmpty()) null else Configurable(
            id = attributeId,
            label = label,
            values = values
        )
    }

    /**
     * Only values whose priceType equals "fixed" exactly are kept. Each kept value carries its
     * price and kcal, plus one KcalPerSize for each kcalPerSize entry, pairing a calorie figure
     * with a size value index.
     */
    private fun toExtraMultiple(option: CustomOption): ProductOption? {
        val values: List<ProductOptionValue> = option.values.filter { value ->
            value.priceType == "fixed"
        }.map { customOptionValue ->
            ProductOptionValue(
                valueIndex = customOptionValue.id,
                label = customOptionValue.title,
                price = customOptionValue.price,
                kcal = customOptionValue.kcal,
                kcalPerSizeList = customOptionValue.kcalPerSize.map {
                    ProductOptionValue.KcalPerSize(
                        sizeValueIndex = it.valueIndex,
                        kcal = it.kcalForSize,
                    )
                },
            )
        }

        // An option with no fixed-priced value becomes null and is skipped by
        // multipleExtraOptions.
        return if (values.isEmpty()) {
            null
        } else ExtraMultiple(
            id = option.id,
            label = option.title,
            values = values
        )
    }

    /**
     * Builds values the same way as toExtraMultiple but wraps them in ExtraSingle, so any change
     * to value conversion must be made in both.
     */
    private fun toExtraSingle(option: CustomOption): ProductOption? {
        val values: List<ProductOptionValue> = option.values.filter { value ->
            value.priceType == "fixed"
        }.map { customOptionValue ->
            ProductOptionValue(
                valueIndex = customOptionValue.id,
                label = customOptionValue.title,
                price = customOptionValue.price,
                kcal = customOptionValue.kcal,
                kcalPerSizeList = customOptionValue.kcalPerSize.map {
                    ProductOptionValue.KcalPerSize(
                        sizeValueIndex = it.valueIndex,
                        kcal = it.kcalForSize,
                    )
                },
            )
        }

        return if (values.isEmpty()) {
            null
        } else ExtraSingle(
            id = option.id,
            label = option.title,
            values = values
        )
    }

    private companion object {
        /**
         * DateTimeFormatter is immutable, so this one shared instance serves every call. HH needs
         * a two-digit hour, so "07:00" parses but "7:00" throws.
         */
        private val timeFormatter = DateTimeFormatter.ofPattern("HH:mm")
    }

    /**
     * Pairs the response with the store id that is passed to
     * VariantOptionsMapper.variantOptionsForShop to pick the configurable values the store offers.
     */
    data class Args(
        val productItemResponse: ProductItemResponse,
        val storeId: String?
    )
}
