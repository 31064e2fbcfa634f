package mappers

import app.customisation.CustomisationOptionValue.ExtraOptionValue
import product.pricing.IconNameGenerator
import app.mapping.MapperWithExtras
import uk.co.renmerex.coremodule.commerce.model.ProductOptionValue

/**
 * Maps one extra value; extras is the parent option label, combined with the value label to build
 * the icon name.
 */
class ExtraMultipleOptionValueMapper(private val getCustomOptionValueImagePngUseCase: IconNameGenerator) :
    MapperWithExtras<ProductOptionValue, String, ExtraOptionValue> {
    override fun map(
        value: ProductOptionValue,
        extras: String,
    ): ExtraOptionValue =
        ExtraOptionValue(
            valueIndex = value.valueIndex.toString(),
            valueLabel = value.label,
            valueImageUrl = getCustomOptionValueImagePngUseCase.buildIconName(extras, value.label),
            kcal = value.kcal,
            servingKcal = value.kcalPerSizeList,
            price = value.price,
        )
}
