/*
 * Draws a horizontal row of page dots with one highlighted dot. On construction it reads a dot
 * count and a select-first flag from XML attributes, builds the dots and can highlight the first.
 * After that, callers use setCurrentIndicator to move the highlight by swapping each child's
 * drawable. setupIndicators appends new children and does not remove existing ones.
 */
package uk.co.renmerex.welcomemodule.onboarding.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.resources4.StyleableIds as Drawables
import app.resources4.StyleableIds as Styleables

class PageIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        val theme = context.theme
        val typedArray = theme.obtainStyledAttributes(attrs, Styleables.pageIndicatorView, defStyleAttr, 0)

        val count: Int
        val select: Boolean
        try {
            count = typedArray.getInt(Styleables.pageIndicatorViewCount, 0)
            select = typedArray.getBoolean(Styleables.pageIndicatorViewSelectFirst, false)
        } finally {
            // Recycling inside finally hands the typed array back even when reading an attribute
            // throws.
            typedArray.recycle()
        }

        setupIndicators(count)
        // The count guard skips highlighting when no dots were requested.
        if (select && count > 0) setCurrentIndicator(0)
    }

    /**
     * Truncates to whole pixels, so 4 dp at density 2.0 gives 8 px.
     */
    private fun Float.dpToPx(): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, resources.displayMetrics).toInt()

    /**
     * An index outside 0 until childCount leaves every dot unselected, and non-ImageView children
     * are skipped.
     */
    fun setCurrentIndicator(index: Int) {
        val count = childCount
        for (i in 0 until count) {
            val view = getChildAt(i)
            val imageView = view as? ImageView ?: continue
            imageView.setImageDrawable(
                if (index == i)
                    ContextCompat.getDrawable(context, Drawables.indicatorSelected)
                else
                    ContextCompat.getDrawable(context, Drawables.indicatorUnselected)
            )
        }
    }

    fun setupIndicators(count: Int) {
        val layout = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            marginStart = 4f.dpToPx()
            marginEnd = 4f.dpToPx()
        }

        // A count of 0 or 1 adds no dots at all, so a single page shows no indicator.
        if (count > 1) {
            for (i in 0 until count) {
                ImageView(context).apply {
                    layoutParams = layout
                    setImageDrawable(ContextCompat.getDrawable(context, Drawables.indicatorUnselected))
                    addView(this)
                }
            }
        }
    }
}
