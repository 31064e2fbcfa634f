/*
 * Draws a text label in one of three password-rule states through its text colour and background
 * drawable. The starting state comes from a styled attribute at construction and is applied
 * through setState. setState is the only way to change validationState from outside, which keeps
 * the stored state and the colours in step.
 */
package uk.co.brilevia.costa.costa.common.android.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.resources4.ColorIds
import app.resources4.ColorResources
import app.resources4.DialogImages
import app.resources4.StyleableIds

class PasswordValidationLabel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    companion object {

        const val PADDING_DP = 8
    }

    enum class ValidationState {
        DEFAULT,
        VALID,
        INVALID
    }

    var validationState: ValidationState
        private set

    init {
        val ta = context.theme.obtainStyledAttributes(attrs, StyleableIds.passwordValidationLabel, defStyleAttr, 0)

        try {

            // The attribute holds an index into ValidationState.values(), defaulting to 0 for
            // DEFAULT; 2 gives INVALID, and any value outside 0 to 2 throws.
            validationState = ValidationState.values()[ta.getInt(
                StyleableIds.passwordValidationLabelValidationState,
                ValidationState.DEFAULT.ordinal
            )]

            // Throws IllegalArgumentException if the font cannot be loaded, which ends
            // construction.
            requireNotNull(ResourcesCompat.getFont(context, ColorResources.labelFont))
                .let {
                    typeface = it
                }

            // The single-float setter reads the size as sp.
            textSize = 10f
            // 8 dp left and right and 6 dp top and bottom; at density 2.625 these become 21 and 15
            // px, since dpToPx truncates 15.75.
            setPadding(dpToPx(PADDING_DP.toFloat()), dpToPx(6f), dpToPx(PADDING_DP.toFloat()), dpToPx(6f))
            setState(validationState)
        } finally {
            // Runs even when a step above throws, so the TypedArray is recycled on every path.
            ta.recycle()
        }

    }

    private fun dpToPx(value: Float): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()
    }

    fun setState(validationState: ValidationState) {
        this.validationState = validationState

        when (validationState) {
            ValidationState.DEFAULT -> {
                setTextColor(ContextCompat.getColor(context, ColorIds.labelTextDefault))
                background = ContextCompat.getDrawable(context, DialogImages.labelBackgroundDefault)
            }

            // VALID and INVALID share the highlighted text colour and differ only in background.
            ValidationState.VALID -> {
                setTextColor(ContextCompat.getColor(context, ColorIds.labelTextHighlighted))
                background = ContextCompat.getDrawable(context, DialogImages.labelBackgroundValid)
            }
            ValidationState.INVALID -> {
                setTextColor(ContextCompat.getColor(context, ColorIds.labelTextHighlighted))
                background = ContextCompat.getDrawable(context, DialogImages.labelBackgroundInvalid)
            }
        }
    }

}
