/*
 * Builds an icon file name from an option label and a value label, each formatted by
 * LabelFormatter, e.g. "Milk" and "Oat Milk" give "icon_milk_oat_milk.png".
 */
package product.pricing
import javax.inject.Inject

class IconNameGenerator @Inject constructor(private val getFormattedLabelForFirebaseUseCase: LabelFormatter) {
    fun buildIconName(optionLabel: String, optionValueLabel: String): String {
        return String.format("icon_%s_%s.png", getFormattedLabelForFirebaseUseCase.toFirebaseLabel(optionLabel), getFormattedLabelForFirebaseUseCase.toFirebaseLabel(optionValueLabel))
    }
}
