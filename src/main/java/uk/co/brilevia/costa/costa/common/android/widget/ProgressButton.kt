/*
 * Wraps a text label and a progress bar, inflated from a layout, into one tappable view that
 * switches between enabled, disabled and loading states. XML attributes supply per-state text
 * resources, text size, an end drawable and the starting state. setState is the single path that
 * stores the state, picks the text for it and sets visibility, enabled and clickable flags. Text
 * setters re-apply only when their state is current, and click listeners are wrapped so they fire
 * only while enabled.
 */
package uk.co.brilevia.costa.costa.common.android.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import uk.co.brilevia.costa.costa.R

class ProgressButton constructor(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    /**
     * Assigned during init before any text setter runs; the click wrapper checks initialization
     * before reading it.
     */
    private lateinit var state: State
    /**
     * Maps a state to its string resource id; LOADING gets no entry from the shown setters, so it
     * always shows null text.
     */
    private val buttonStateText = HashMap<State, Int>(enumValues<State>().size)
    /**
     * Created on first lookup in findCachedView, then holds each child view by id.
     */
    private var viewCache: MutableMap<Int, View>? = null

    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        // Must run first: every buttonText() and buttonProgressBar() call below looks up these
        // inflated children.
        inflate(context, R.layout.layout_progress_button, this)
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProgressButton)
            // Attribute indices within R.styleable.ProgressButton
            val enabledButtonText: Int = typedArray.getResourceId(5, -1)
            // -1 marks an absent text or size attribute, 0 an absent drawable.
            val disabledButtonText: Int = typedArray.getResourceId(4, -1)
            val defaultTextSize: Int = typedArray.getDimensionPixelSize(0, -1)
            val drawableEndSrc: Int = typedArray.getResourceId(2, 0)
            val drawablePadding: Float = typedArray.getDimension(1, 0f)
            // The attribute's int is used as an ordinal, e.g. 2 selects STATE_LOADING; it is read
            // before the text setters because they compare against the lateinit state.
            state = enumValues<State>()[typedArray.getInt(3, State.STATE_ENABLED.ordinal)]

            if (enabledButtonText != -1) {
                setTextEnabled(enabledButtonText)
            }
            if (disabledButtonText != -1) {
                setTextDisabled(disabledButtonText)
            }
            if (defaultTextSize != -1) {
                // getDimensionPixelSize already converted to pixels, so the size is applied in
                // COMPLEX_UNIT_PX to avoid scaling twice.
                buttonText().setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize.toFloat())
            }
            if (drawableEndSrc != 0) {
                // The third argument is the right-hand slot, so the drawable sits after the text.
                buttonText().setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableEndSrc, 0)
                buttonText().compoundDrawablePadding = drawablePadding.toInt()
            }

            // Applies visibility and enabled flags even when no text attribute was given.
            setState(state)

            typedArray.recycle()
        }
    }

    fun setTextEnabled(@StringRes text: Int) {
        buttonStateText[State.STATE_ENABLED] = text
        refreshButtonState(State.STATE_ENABLED)
    }

    fun setTextDisabled(@StringRes text: Int) {
        buttonStateText[State.STATE_DISABLED] = text
        refreshButtonState(State.STATE_DISABLED)
    }

    /**
     * Stores text for another state without touching the display; it shows once setState switches
     * to that state.
     */
    private fun refreshButtonState(state: State) {
        if (this.state === state) {
            setState(state)
        }
    }

    private fun setButtonTextForState(state: State) {
        // Check for null so no exceptions are thrown if someone doesn't include the appropriate text
        if (buttonStateText[state] != null) {
            buttonText().setText(buttonStateText[state]!!)
        } else {
            // Clears any previous text so a state without a resource never shows stale text.
            buttonText().text = null
        }
    }

    private fun setIsClickable(clickable: Boolean) {
        // Clickable and focusable are kept equal so focus navigation matches touch handling.
        super.setClickable(clickable)
        super.setFocusable(clickable)
    }

    fun setState(state: State) {
        this.state = state
        setButtonTextForState(state)
        setUpButtonForState(state)
    }

    /**
     * Changing the state of the button automatically changes the visibility of the
     * textview and the progress bar
     *
     * @param state Represents the buttons current state
     */
    private fun setUpButtonForState(state: State) {
        // super.setEnabled is used because the override below calls setState, so this.setEnabled
        // would recurse. LOADING keeps the view enabled but not clickable.
        when (state) {
            State.STATE_ENABLED -> {
                buttonText().visibility = View.VISIBLE
                buttonProgressBar().visibility = View.GONE
                super.setEnabled(true)
                setIsClickable(true)
            }
            State.STATE_DISABLED -> {
                buttonText().visibility = View.VISIBLE
                buttonProgressBar().visibility = View.GONE
                super.setEnabled(false)
                setIsClickable(false)
            }
            State.STATE_LOADING -> {
                buttonText().visibility = View.GONE
                buttonProgressBar().visibility = View.VISIBLE
                super.setEnabled(true)
                setIsClickable(false)
            }
        }
    }

    override fun setEnabled(enabled: Boolean) {
        // Only ENABLED or DISABLED can result, so setEnabled always leaves LOADING.
        setState(if (enabled) State.STATE_ENABLED else State.STATE_DISABLED)
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        // The supplied listener is wrapped, so taps in DISABLED or LOADING are swallowed even if
        // the view receives them.
        super.setOnClickListener { v ->
            if (::state.isInitialized && state === State.STATE_ENABLED) {
                listener?.onClick(v)
            }
        }
    }

    private fun buttonText(): TextView = findCachedView(R.id.buttonText)

    private fun buttonProgressBar(): ProgressBar = findCachedView(R.id.buttonProgressBar)

    @Suppress("UNCHECKED_CAST")
    private fun <T: View> findCachedView(@IdRes id: Int): T {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // The first lookup per id is stored; the cast is unchecked, so asking for the wrong view
        // type fails at the caller.
        return viewCache!!.getOrPut(id) { findViewById(id) } as T
    }

    /**
     * Order sets the ordinals read from the XML state attribute; reordering changes which value
     * maps to which state.
     */
    enum class State {
        STATE_ENABLED,
        STATE_DISABLED,
        STATE_LOADING
    }

}
