/*
 * Shows a password entry field with five rule labels and turns per-rule pass or fail results into
 * label states. Results arrive through updateCriterion, applyValidationMap or the per-rule update
 * methods, and each passes through mapToLabelState, whose answer depends on the display mode held
 * here, so setValidationDisplayMode must be called before the updates it should affect.
 * clearValidation returns every label to DEFAULT, and the remaining methods hand calls to the
 * inflated inputLayout.
 */
package uk.co.brilevia.costa.costa.common.android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import uk.co.brilevia.costa.costa.common.android.widget.PasswordValidationLabel.ValidationState
import app.validation.PasswordRule
import app.validation.WhitespaceFilter
import app.ui.binding3.PasswordFormBinding

class PasswordInputValidationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot set to true, so the form's views are children of this layout as
     * soon as the object is built.
     */
    private val binding: PasswordFormBinding =
            PasswordFormBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Changing the mode only assigns this field; labels already set keep their look until their
     * next update.
     */
    private var validationDisplayMode: DisplayMode = DisplayMode.RELAXED

    init {
        binding.passwordLayout.setToggleVisible(true)
    }

    /**
     * A passing rule is always VALID, while a failing one depends on the mode: false gives DEFAULT
     * in RELAXED but INVALID in ENHANCED.
     */
    private fun mapToLabelState(isValid: Boolean): ValidationState {
        return when (validationDisplayMode) {
            DisplayMode.RELAXED -> if (isValid) ValidationState.VALID else ValidationState.DEFAULT
            DisplayMode.ENHANCED -> if (isValid) ValidationState.VALID else ValidationState.INVALID
        }
    }

    /**
     * Resets all five labels to DEFAULT whatever the display mode is, after setting the input
     * filter.
     */
    fun clearValidation() {
       binding.inputLayout.setInputFilter(WhitespaceFilter.whitespaceFilter)
       binding.lengthLabel.setState(ValidationState.DEFAULT)
       binding.lowerCaseLabel.setState(ValidationState.DEFAULT)
       binding.digitLabel.setState(ValidationState.DEFAULT)
       binding.specialLabel.setState(ValidationState.DEFAULT)
       binding.upperCaseLabel.setState(ValidationState.DEFAULT)
    }

    fun updateCriterion(isValid: Boolean, passwordCriteria: PasswordRule) {
        when (passwordCriteria) {
            PasswordRule.MIN_1_LOWER_CASE -> updateLowerCaseState(isValid)
            PasswordRule.MIN_1_SPL_CHAR -> updateSpecialCharState(isValid)
            PasswordRule.MIN_1_UPPER_CASE -> updateUpperCaseState(isValid)
            PasswordRule.MIN_LENGTH -> updateMinLengthState(isValid)
            PasswordRule.MIN_1_NUMBER -> updateNumberState(isValid)
        }
    }

    fun setValidationDisplayMode(mode: DisplayMode) {
        validationDisplayMode = mode
    }

    fun updateMinLengthState(isValid: Boolean) {
        binding.lengthLabel.setState(mapToLabelState(isValid))
    }

    fun updateLowerCaseState(isValid: Boolean) {
        binding.lowerCaseLabel.setState(mapToLabelState(isValid))
    }

    fun updateNumberState(isValid: Boolean) {
        binding.digitLabel.setState(mapToLabelState(isValid))
    }

    fun updateSpecialCharState(isValid: Boolean) {
        binding.specialLabel.setState(mapToLabelState(isValid))
    }

    fun updateUpperCaseState(isValid: Boolean) {
        binding.upperCaseLabel.setState(mapToLabelState(isValid))
    }

    /**
     * Only rules present as keys are updated; rules missing from the map, or every rule for an
     * empty map, keep their current label state.
     */
    fun applyValidationMap(validationMap: Map<PasswordRule, Boolean>) {
        validationMap.entries.forEach {
            updateCriterion(it.value, it.key)
        }
    }

    fun getPasswordInputLayout(): EditTextCostaTextInputLayout {
        return binding.inputLayout
    }

    fun setIsValid(isValid: Boolean) {
        binding.inputLayout.setValid(isValid)
    }

    fun setPasswordTitleLabel(resId: Int) {
        binding.inputLayout.setAlternativeTitleLabel(resId)
    }
}
