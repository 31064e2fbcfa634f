/*
 * A vertical LinearLayout that setScheme fills with centred horizontal rows of bean-slot images,
 * rebuilding its children from scratch on every call.
 */
package uk.co.renmerex.yourrewardsmodule.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import rewards.R

/**
 * The stamp card of the beans scheme: one slot per bean of the scheme, laid out in rows of
 * beansPerRow (8 beans at 3 a row give rows of 3, 3 and 2).
 */
class BeansStampsHistoryView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    fun setScheme(numberOfBeans: Int, beansPerRow: Int) {
        // Clearing first makes a repeat call replace the rows rather than add more.
        removeAllViews()
        // Zero or negative input leaves the view empty, and it keeps chunked from being given a
        // size it rejects.
        if (numberOfBeans <= 0 || beansPerRow <= 0) return
        (0 until numberOfBeans).chunked(beansPerRow).forEach { row ->
            val rowLayout = LinearLayout(context).apply { gravity = Gravity.CENTER_HORIZONTAL }
            row.forEach {
                rowLayout.addView(ImageView(context).apply { setImageResource(R.drawable.bean_slot) })
            }
            addView(rowLayout)
        }
    }
}
