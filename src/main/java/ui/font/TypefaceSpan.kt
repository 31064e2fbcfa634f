/*
 * A text span that swaps in one fixed Typeface whenever text is drawn or measured, keeping the
 * style already set on the paint.
 */
package ui.font

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class TypefaceSpan(
    private val font: Typeface,
) : MetricAffectingSpan() {

    override fun updateDrawState(paint: TextPaint) {
        paint.applyTypeface()
    }

    /**
     * Measuring must use the same font as drawing, or line widths and wrapping would not match the
     * drawn text.
     */
    override fun updateMeasureState(textPaint: TextPaint) {
        textPaint.applyTypeface()
    }

    // Switches to the span's font while keeping the paint's current style (bold/italic).
    private fun TextPaint.applyTypeface() {
        val oldStyle: Int
        val old = typeface
        // A paint with no typeface yet counts as style 0, which is Typeface.NORMAL.
        if (old == null) {
            oldStyle = 0
        } else {
            oldStyle = old.style
        }

        setTypeface(Typeface.create(font, oldStyle))
    }
}
