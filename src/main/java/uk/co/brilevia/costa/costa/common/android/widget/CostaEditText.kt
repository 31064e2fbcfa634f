/*
 * Lets several focus-change listeners share one edit text. A single dispatcher is installed as the
 * real listener at construction, and every later setOnFocusChangeListener call adds to its list
 * instead of replacing it. With allowMultiple false, the default, each add clears the list first,
 * so only the latest listener fires, as usual for a view.
 */
package uk.co.brilevia.costa.costa.common.android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatEditText

class CostaEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {

    private val focusDispatcher = FocusChangeDispatcher()

    init {
        attachFocusDispatcher()
    }

    private fun attachFocusDispatcher() {
        // All focus listeners set on this view are routed through the dispatcher
        super.setOnFocusChangeListener(focusDispatcher)
    }

    /**
     * Affects only later setOnFocusChangeListener calls; listeners already in the list stay.
     */
    fun setAllowMultipleOnFocusChangedListeners(allowMultiple: Boolean) {
        focusDispatcher.allowMultiple = allowMultiple
    }

    override fun setOnFocusChangeListener(l: OnFocusChangeListener) {
        focusDispatcher.addListener(l)
    }

    private class FocusChangeDispatcher : OnFocusChangeListener {
        private val listeners = arrayListOf<OnFocusChangeListener>()

        var allowMultiple = false

        fun addListener(onFocusChangeListener: OnFocusChangeListener) {
            if (!allowMultiple) listeners.clear()
            listeners.add(onFocusChangeListener)
        }

        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            listeners.forEach {
                it.onFocusChange(v, hasFocus)
            }
        }
    }
}
