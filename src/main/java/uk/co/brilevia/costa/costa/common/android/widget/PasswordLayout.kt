/*
 * Wraps a password field with two show/hide toggle buttons, only one of which is visible at a
 * time. The layout is inflated into this view from init, along with an optional imeOptions
 * attribute, and the binding created there backs every view getter, so nothing may use them before
 * setupViews runs. A click on either toggle switches the field between visible and hidden password
 * input, restores its font and caret, focuses it and shows the keyboard. setToggleVisible picks
 * the toggle and posts an end-padding change so that typed text does not run under the button.
 */
package uk.co.brilevia.costa.costa.common.android.widget

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.ToggleButton
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.marginEnd
import androidx.core.view.marginStart
import app.resources4.ColorResources
import keyboard.KeyboardUtils
import app.resources6.ResourceIdsPrimary
import app.resources4.StyleableIds
import app.ui.binding3.FormInputBinding

class PasswordLayout(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    // View binding instance.
    private lateinit var binding: FormInputBinding

    // When initializing setup the views.
    init {
        setupViews(attrs)
    }

    /**
     * Posted because view widths are only known after layout; reading passwordToggleButton.width
     * before then would give 0.
     */
    private fun adjustEditTextPadding(visible: Boolean) {
        if (visible) {
            val endPadding = getNewToggleButtonEndPadding()
            passwordToggleButtonNew.post { setEditTextEndPadding(this, endPadding) }
        } else {
            passwordToggleButton.post { setEditTextPaddingToToggle(this) }
        }
    }

    private fun setEditTextEndPadding(layout: PasswordLayout, endPadding: Int) {
        layout.passwordEditText.setPadding(layout.passwordEditText.paddingLeft, layout.passwordEditText.paddingTop,
            endPadding, layout.passwordEditText.paddingBottom)
    }

    private fun setEditTextPaddingToToggle(layout: PasswordLayout) {
        layout.passwordEditText.setPadding(layout.passwordEditText.paddingLeft, layout.passwordEditText.paddingTop,
            layout.passwordToggleButton.width, layout.passwordEditText.paddingBottom)
    }

    private val passwordToggleButton: ToggleButton
        get() = binding.toggleOn

    private val passwordToggleButtonNew: ToggleButton
        get() = binding.toggleOff

    // Calculating the right side padding for the edit field when the new ToggleButton is displayed.
    private fun getNewToggleButtonEndPadding(): Int {
        // Uses the background's intrinsic width rather than the measured width; for example,
        // margins of 8 and 12 px around a 48 px background give 68 px of end padding.
        return passwordToggleButtonNew.marginStart +
                passwordToggleButtonNew.background.intrinsicWidth +
                passwordToggleButtonNew.marginEnd
    }

    // Setting up the views
    private fun setupViews(set: AttributeSet?) {
        binding = FormInputBinding.bind(View.inflate(context, ResourceIdsPrimary.passwordLayout, this))

        if (set != null && !isInEditMode) {
            val a = context.obtainStyledAttributes(set, StyleableIds.PasswordLayout)

            // Getting password edit text imeOptions attribute, default is IME_ACTION_DONE
            passwordEditText.imeOptions =
                a.getInt(StyleableIds.PasswordLayout_imeOptions, EditorInfo.IME_ACTION_DONE)

            // The TypedArray goes back to the pool here and must not be read afterwards.
            a.recycle()
        }

        passwordToggleButton.setOnClickListener(::onToggleClick)
        passwordToggleButtonNew.setOnClickListener(::onToggleNewClick)
    }

    private fun onToggleClick(view: View) {
        val toggle: ToggleButton? = view as? ToggleButton
        toggle?.let { applyToggleState(it) }
    }

    private fun onToggleNewClick(view: View) {
        val toggle: ToggleButton? = view as? ToggleButton
        toggle?.let { applyToggleState(it) }
    }

    private fun applyToggleState(button: ToggleButton) {
        // The checked state picks the visible-password variation; both branches keep
        // TYPE_CLASS_TEXT so the field stays a text field.
        passwordEditText.inputType = if (button.isChecked) {
            InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
        } else {
            InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
        }

        // Setting a password input type can make the TextView switch to a monospace typeface, so
        // the app font is applied again.
        passwordEditText.setTypeface(ResourcesCompat.getFont(context, ColorResources.passwordFont))
        // Puts the caret after the last character; null text gives position 0.
        passwordEditText.setSelection(passwordEditText.text?.length ?: 0)
        passwordEditText.requestFocus()

        // Forcing keyboard to show when enabling the EditText.
        KeyboardUtils.showKeyboard(context, passwordEditText)
    }

    // The password input field.
    val passwordEditText: EditText
        get() = binding.input

    /**
     * Only the input type changes; neither toggle's checked state is touched.
     */
    fun hidePassword() {
        passwordEditText.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
    }

    // Set toggle button visible or not
    fun setToggleVisible(visible: Boolean) {
        passwordToggleButtonNew.visibility = if (visible) View.VISIBLE else View.GONE
        // Exactly one toggle is shown: true shows passwordToggleButtonNew and hides
        // passwordToggleButton, and false does the reverse.
        passwordToggleButton.visibility = if (!visible) View.VISIBLE else View.GONE
        adjustEditTextPadding(visible)
    }
}
