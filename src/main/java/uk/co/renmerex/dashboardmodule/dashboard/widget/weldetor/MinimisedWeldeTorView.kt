/*
 * A vertical LinearLayout that inflates its own layout into itself once, then fills three views
 * from WeldeTorDetails on each bindDetails call.
 */
package uk.co.renmerex.dashboardmodule.dashboard.widget.weldetor

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.weldetor.WeldeTorDetails
import uk.co.brilevia.costa.costa.R

/**
 * The dashboard's mini stamp card: the free drinks the member has, the beans collected out of the
 * beans a free drink takes, and a call to action.
 */
class MinimisedWeldeTorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val freeDrinksText: TextView
    private val beansText: TextView
    private val ctaButton: Button

    init {
        orientation = VERTICAL
        // The layout is attached to this view, so the lookups below search its inflated children
        // and must run after this line.
        LayoutInflater.from(context).inflate(R.layout.view_minimised_stamp_card, this, true)
        freeDrinksText = findViewById(R.id.mini_stamp_free_drinks)
        beansText = findViewById(R.id.mini_stamp_beans)
        ctaButton = findViewById(R.id.mini_stamp_cta)
    }

    fun bindDetails(details: WeldeTorDetails, onCtaTapped: () -> Unit) {
        // The count both picks the plural form and fills it in, so for example 1 and 3 can choose
        // different forms.
        freeDrinksText.text = resources.getQuantityString(
            R.plurals.mini_stamp_free_drinks, details.freeDrinkCount, details.freeDrinkCount
        )
        // For example, beansCount 4 and maxAmountOfBeans 10 fill the string's first and second
        // arguments, in that order.
        beansText.text = context.getString(R.string.mini_stamp_beans, details.beansCount, details.maxAmountOfBeans)
        // Each bind replaces the previous listener, so only the latest callback runs.
        ctaButton.setOnClickListener { onCtaTapped() }
    }
}
