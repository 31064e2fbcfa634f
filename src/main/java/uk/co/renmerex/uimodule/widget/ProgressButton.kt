package uk.co.renmerex.uimodule.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.resources4.LayoutIds
import app.resources4.StyleableIds
import app.resources4.ViewIds

/**
 * Custom button that displays two different internal views based on its current
 * [ButtonState].
 *
 * The possible use cases for this button are detailed in the [ButtonState] enum values.
 */

class ProgressButton: FrameLayout {
    /**
     * Enum to represent the different states of the button.
     */
    enum class ButtonState {
        /** The button is in a default state where it can be clicked on. */
        STATE_ENABLED,
        /** The button is in a disabled state where it can not be clicked on. */
        STATE_DISABLED,
        /** The button can not be clicked on and it shows a progress indicator. */
        STATE_LOADING
    }

    private val stateTextIds = HashMap<ButtonState, Int>(ButtonState.values().size)
    private lateinit var buttonText: TextView
    private lateinit var progressBar: ProgressBar
    private lateinit var state: ButtonState

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initAttributes(attrs)
    }

    /**
     * Initialises the custom button, inflates its layout, sets its texts,
     * text size, text drawable and text colour, and finally sets the initial
     * state of the button.
     */
    private fun initAttributes(attrs: AttributeSet?) {
        // In edit mode the attributes are ignored and only the default layout is inflated. No
        // texts are set and state is never assigned, so every later read of state has to tolerate
        // it being uninitialised.
        val actualAttrs = if (!isInEditMode) attrs else null
        if (actualAttrs == null) {
            val constraintView = View.inflate(context, LayoutIds.progressButton, this)
            buttonText = constraintView.findViewById(ViewIds.buttonText)
            progressBar = constraintView.findViewById(ViewIds.buttonProgressBar)
        }
        else {
            // Every attribute read below comes from this array, so it is recycled only after
            // setState, once the last read is done.
            val typedArray = context.obtainStyledAttributes(actualAttrs, StyleableIds.progressButton)

            if (typedArray.getBoolean(StyleableIds.progressButtonDark, false)) {
                val constraintView = View.inflate(context, LayoutIds.progressButtonDark, this)
                buttonText = constraintView.findViewById(ViewIds.buttonText)
                progressBar = constraintView.findViewById(ViewIds.buttonProgressBar)
            }
            else {
                val constraintView = View.inflate(context, LayoutIds.progressButton, this)
                buttonText = constraintView.findViewById(ViewIds.buttonText)
                progressBar = constraintView.findViewById(ViewIds.buttonProgressBar)
            }

            // -1 means the attribute is absent, and the text for that state is then left unset.
            val textEnabled = typedArray.getResourceId(StyleableIds.progressButtonTextEnabled, -1)
            val textDisabled = typedArray.getResourceId(StyleableIds.progressButtonTextDisabled, -1)
            // The size arrives already converted to pixels, so it is applied in COMPLEX_UNIT_PX
            // further down to avoid scaling it twice.
            val textSize = typedArray.getDimensionPixelSize(StyleableIds.progressButtonTextSize, -1)

            val leftDrawable = typedArray.getResourceId(StyleableIds.progressButtonDrawable, 0)
            val textDrawablePadding = typedArray.getDimension(StyleableIds.progressButtonDrawablePadding, 0f)
            // This must run before setTextEnabled and setTextDisabled. Both reach
            // refreshIfCurrent, which reads the lateinit state and would throw if it were still
            // unassigned. The XML value is used as an ordinal, e.g. 2 gives STATE_LOADING; a value
            // outside 0..2 throws.
            state = ButtonState.values()[typedArray.getInt(StyleableIds.progressButtonState, ButtonState.STATE_ENABLED.ordinal)]

            if (textEnabled != -1) setTextEnabled(textEnabled)
            if (textDisabled != -1) setTextDisabled(textDisabled)

            if (textSize != -1) buttonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())

            if (leftDrawable != 0) {
                buttonText.setCompoundDrawablesWithIntrinsicBounds(0, 0, leftDrawable, 0)
                buttonText.compoundDrawablePadding = textDrawablePadding.toInt()
            }

            // The colour is left as the layout defines it unless the attribute is present.
            typedArray.getColorStateList(StyleableIds.progressButtonTextColor)?.let { buttonText.setTextColor(it) }

            // This applies the initial text and visibility once every text id is registered, even
            // when no setter triggered a refresh.
            setState(state)
            typedArray.recycle()
        }
    }

    /**
     * Change the displayed text on the button if the given state is currently in use.
     */
    private fun refreshIfCurrent(changedState: ButtonState) {
        // Texts for a state that is not showing are only stored, and they appear the next time
        // that state is set.
        if (state == changedState) setState(changedState)
    }

    /**
     * Handles a click on the button. This method checks if the button's
     * current state is [STATE_ENABLED] before invoking any listener callbacks.
     * Otherwise, it will do nothing.
     */
    private fun onButtonClick(oldClickListener: OnClickListener?, view: View) {
        // The isInitialized check covers edit mode, where state is never assigned. Clicks pass
        // through only in STATE_ENABLED, so loading and disabled taps are swallowed.
        if (this::state.isInitialized
            && state == ButtonState.STATE_ENABLED
            && oldClickListener != null) {
            oldClickListener.onClick(view)
        }
    }

    /**
     * Method to change the displayed text depending on the [ButtonState].
     */
    private fun setButtonTextForState(state: ButtonState) {
        val textResourceId = stateTextIds[state]

        // If no text is registered for the state, the label is cleared rather than keeping the
        // previous state's text.
        if (textResourceId != null)
            buttonText.setText(textResourceId)
        else
            buttonText.text = null
    }

    private fun setIsClickable(enableClicks: Boolean) {
        isClickable = enableClicks
        isFocusable = enableClicks
    }

    /**
     * Method that customises the look of the button depending on the [ButtonState].
     */
    private fun setUpButtonForState(state: ButtonState) {
        when (state) {
            ButtonState.STATE_ENABLED -> {
                buttonText.visibility = View.VISIBLE
                buttonText.isEnabled = true
                progressBar.visibility = View.GONE

                // This calls super so that it does not re-enter the overridden setEnabled, which
                // would call setState again.
                super.setEnabled(true)
                setIsClickable(true)
            }

            ButtonState.STATE_DISABLED -> {
                buttonText.visibility = View.VISIBLE
                buttonText.isEnabled = false
                progressBar.visibility = View.GONE

                super.setEnabled(false)
                setIsClickable(false)
            }

            ButtonState.STATE_LOADING -> {
                buttonText.visibility = View.GONE
                progressBar.visibility = View.VISIBLE

                // The view stays enabled while loading but is not clickable or focusable, and
                // onButtonClick also ignores clicks here.
                super.setEnabled(true)
                setIsClickable(false)
            }
        }
    }

    /**
     * Changes the current state of the button to be either [STATE_ENABLED]
     * or [STATE_DISABLED] depending on the [isEnabled] parameter.
     */
    override fun setEnabled(isEnabled: Boolean) {
        // Only ENABLED or DISABLED can be reached this way; STATE_LOADING is set only through
        // setState.
        val state = if (isEnabled) ButtonState.STATE_ENABLED else ButtonState.STATE_DISABLED
        setState(state)
    }

    /**
     * Sets function to be invoked when the view is clicked, setting it to be
     * only invoked when the button is in [ButtonState.STATE_ENABLED] state.
     */
    override fun setOnClickListener(onClick: OnClickListener?) {
        // The listener is wrapped so that the state check runs on every click; a null listener
        // still installs the wrapper, which then does nothing.
        super.setOnClickListener { clickedView -> onButtonClick(onClick, clickedView) }
    }

    /**
     * Sets the current state of the button, repainting text and style
     * depending on the state value.
     */
    fun setState(state: ButtonState) {
        // Order here: state is stored first, because the helpers take the parameter but
        // refreshIfCurrent and onButtonClick read the field.
        this.state = state
        setButtonTextForState(state)
        setUpButtonForState(state)
    }

    /**
     * Set the text that should be displayed when the button is in the [STATE_DISABLED] state.
     */
    fun setTextDisabled(resourceId: Int) {
        stateTextIds[ButtonState.STATE_DISABLED] = resourceId
        refreshIfCurrent(ButtonState.STATE_DISABLED)
    }

    /**
     * Set the text that should be displayed when the button is in the [STATE_ENABLED] state.
     */
    fun setTextEnabled(resourceId:Int) {
        stateTextIds[ButtonState.STATE_ENABLED] = resourceId
        refreshIfCurrent(ButtonState.STATE_ENABLED)
    }
}
