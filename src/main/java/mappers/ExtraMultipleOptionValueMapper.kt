/*
 * Maps one product option value to an extra value, treating the extras string as the parent
 * option's label for the icon name. Price and calorie fields are copied unchanged, and valueIndex
 * becomes a string. ExtraSingleOptionMapper uses this mapper too.
 */
package mappers

import app.customisation.CustomisationOptionValue.ExtraOptionValue
import product.pricing.IconNameGenerator
import app.mapping.MapperWithExtras
import uk.co.renmerex.coremodule.commerce.model.ProductOptionValue
import javax.inject.Inject

class ExtraMultipleOptionValueMapper @Inject constructor(private val getCustomOptionValueImagePngUseCase: IconNameGenerator) :
    MapperWithExtras<ProductOptionValue, String, ExtraOptionValue> {
    override fun map(
        value: ProductOptionValue,
        extras: String,
    ): ExtraOptionValue =
        ExtraOptionValue(
            valueIndex = value.valueIndex.toString(),
            valueLabel = value.label,
            imagePng = getCustomOptionValueImagePngUseCase.buildIconName(extras, value.label),
            kcal = value.kcal,
            kcalPerSizeList = value.kcalPerSizeList,
            price = value.price,
        )
}
