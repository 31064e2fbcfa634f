/*
 * Maps one product option value to a configurable value, treating the extras string as the parent
 * option's label. valueIndex becomes a string, and the icon name is built from the option label
 * and the value's own label.
 */
package mappers

import app.customisation.CustomisationOptionValue.ConfigurableOptionValue
import product.pricing.IconNameGenerator
import app.mapping.MapperWithExtras
import uk.co.renmerex.coremodule.commerce.model.ProductOptionValue
import javax.inject.Inject

class ConfigurableOptionValueMapper @Inject constructor(
    private val getCustomOptionValueImagePngUseCase: IconNameGenerator,
) : MapperWithExtras<ProductOptionValue, String, ConfigurableOptionValue> {
    override fun map(
        value: ProductOptionValue,
        extras: String,
    ): ConfigurableOptionValue =
        ConfigurableOptionValue(
            isDefault = value.isDefault,
            valueIndex = value.valueIndex.toString(),
            valueLabel = value.label,
            imagePng = getCustomOptionValueImagePngUseCase.buildIconName(extras, value.label),
        )
}
