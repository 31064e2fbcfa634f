package uk.co.renmerex.uimodule.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.resources4.ColorIds
import app.resources4.DialogImages
import app.resources4.LayoutIds
import app.resources4.StyleableIds
import app.resources4.ViewIds

class ValidatableProgressButton: FrameLayout {
    /**
     * Enum to represent the different states of the button.
     */
    enum class ValidatableButtonState {
        /** The button is in a default state where it can be clicked on. */
        STATE_ENABLED,
        /** The button is in a disabled state where it can not be clicked on. */
        STATE_DISABLED,
        /** The button can not be clicked on and it shows a progress indicator. */
        STATE_LOADING,
        /** The button is in a disabled state where it can not be clicked as its form has been validated successfully. */
        STATE_VALIDATED
    }

    companion object {
        /**
         * MAX_SIZE is not read anywhere in this class.
         */
        const val MAX_SIZE = 8
    }

    private val stateTextIds = HashMap<ValidatableButtonState, Int>(ValidatableButtonState.values().size)
    private lateinit var buttonText: TextView
    private lateinit var progressBar: ProgressBar
    private lateinit var state: ValidatableButtonState

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initAttributes(attrs)
    }

    /**
     * Initialises the custom button, inflates its layout, sets its texts,
     * text size and text drawable, and finally sets the initial state of the button.
     */
    private fun initAttributes(attrs: AttributeSet?) {
        // In edit mode the attributes are ignored and only the default layout is inflated. No
        // texts are set and state stays unassigned, which is why onButtonClick checks
        // isInitialized.
        val actualAttrs = if (!isInEditMode) attrs else null
        if (actualAttrs == null) {
            val constraintView = View.inflate(context, LayoutIds.progressButton, this)
            buttonText = constraintView.findViewById(ViewIds.buttonText)
            progressBar = constraintView.findViewById(ViewIds.buttonProgressBar)
        }
        else {
            // This array is recycled only after setState, once the last read from it is done.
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

            val textEnabled = typedArray.getResourceId(StyleableIds.progressButtonTextEnabled, -1)
            val textDisabled = typedArray.getResourceId(StyleableIds.progressButtonTextDisabled, -1)
            // The validated text comes from a separate styleable, so it is read from its own typed
            // array.
            val typedArrayPlainLocator = context.obtainStyledAttributes(actualAttrs, StyleableIds.validatedTextAttrs)
            val textValidated = typedArrayPlainLocator.getResourceId(StyleableIds.validatedText, -1)

            // The size arrives already in pixels and is applied with COMPLEX_UNIT_PX.
            val textSize = typedArray.getDimensionPixelSize(StyleableIds.progressButtonTextSize, -1)

            val leftDrawable = typedArray.getResourceId(StyleableIds.progressButtonDrawable, 0)
            val textDrawablePadding = typedArray.getDimension(StyleableIds.progressButtonDrawablePadding, 0f)
            // This must run before the text setters below, because refreshIfCurrent reads the
            // lateinit state. The XML value is an ordinal, e.g. 3 gives STATE_VALIDATED; a value
            // outside 0..3 throws.
            state = ValidatableButtonState.values()[typedArray.getInt(StyleableIds.progressButtonState, ValidatableButtonState.STATE_ENABLED.ordinal)]

            if (textEnabled != -1) setTextEnabled(textEnabled)
            if (textDisabled != -1) setTextDisabled(textDisabled)
            if (textValidated != -1) setTextValidated(textValidated)

            if (textSize != -1) buttonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())

            if (leftDrawable != 0) {
                buttonText.setCompoundDrawablesWithIntrinsicBounds(0, 0, leftDrawable, 0)
                buttonText.compoundDrawablePadding = textDrawablePadding.toInt()
            }

            // This applies text, visibility and colours once all text ids are registered.
            setState(state)
            typedArray.recycle()
        }
    }

    /**
     * Change the displayed text on the button if the given state is currently in use.
     */
    private fun refreshIfCurrent(changedState: ValidatableButtonState) {
        // Texts for a state that is not showing are only stored until that state is next set.
        if (state == changedState) setState(changedState)
    }

    /**
     * Handles a click on the button. This method checks if the button's
     * current state is [STATE_ENABLED] before invoking any listener callbacks.
     * Otherwise, it will do nothing.
     */
    private fun onButtonClick(oldClickListener: OnClickListener?, view: View) {
        // Clicks reach the listener only in STATE_ENABLED. VALIDATED, DISABLED and LOADING taps
        // are swallowed, and in edit mode state may be uninitialised.
        if (this::state.isInitialized
            && state == ValidatableButtonState.STATE_ENABLED
            && oldClickListener != null) {
            oldClickListener.onClick(view)
        }
    }

    /**
     * Method to change the displayed text depending on the [ValidatableButtonState].
     */
    private fun setButtonTextForState(state: ValidatableButtonState) {
        val textResourceId = stateTextIds[state]

        // With no registered text, the label is cleared so that the previous state's text does not
        // linger.
        if (textResourceId != null)
            buttonText.setText(textResourceId)
        else
            buttonText.text = null
    }

    /**
     * This overrides any layout-supplied text colour and background on every state change. LOADING
     * shares the default colour and background with ENABLED.
     */
    private fun setColourForState(state: ValidatableButtonState) {
        when (state) {
            ValidatableButtonState.STATE_VALIDATED -> {
                buttonText.setTextColor(ContextCompat.getColor(context, ColorIds.textValidated))
                setBackgroundResource(DialogImages.backgroundValidated)
            }

            ValidatableButtonState.STATE_DISABLED -> {
                buttonText.setTextColor(ContextCompat.getColor(context, ColorIds.textDisabled))
                setBackgroundResource(DialogImages.backgroundDefault)
            }

            else -> {
                buttonText.setTextColor(ContextCompat.getColor(context, ColorIds.textDefault))
                setBackgroundResource(DialogImages.backgroundDefault)
            }
        }
    }

    private fun setIsClickable(enableClicks: Boolean) {
        isClickable = enableClicks
        isFocusable = enableClicks
    }

    /**
     * Method that customises the look of the button depending on the [ValidatableButtonState].
     */
    private fun setUpButtonForState(state: ValidatableButtonState) {
        when (state) {
            // VALIDATED behaves like DISABLED here, and only its text and colours differ.
            ValidatableButtonState.STATE_VALIDATED -> {
                buttonText.visibility = View.VISIBLE
                buttonText.isEnabled = false
                progressBar.visibility = View.GONE

                // This calls super to avoid the overridden setEnabled, which would recurse into
                // setState.
                super.setEnabled(false)
                setIsClickable(false)
            }

            ValidatableButtonState.STATE_DISABLED -> {
                buttonText.visibility = View.VISIBLE
                buttonText.isEnabled = false
                progressBar.visibility = View.GONE

                super.setEnabled(false)
                setIsClickable(false)
            }

            ValidatableButtonState.STATE_ENABLED -> {
                buttonText.visibility = View.VISIBLE
                buttonText.isEnabled = true
                progressBar.visibility = View.GONE

                super.setEnabled(true)
                setIsClickable(true)
            }

            ValidatableButtonState.STATE_LOADING -> {
                buttonText.visibility = View.GONE
                progressBar.visibility = View.VISIBLE

                // The view stays enabled while loading but is neither clickable nor focusable.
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
        // This never yields LOADING or VALIDATED, so calling setEnabled(false) on a validated
        // button changes it to DISABLED.
        val state = if (isEnabled) ValidatableButtonState.STATE_ENABLED else ValidatableButtonState.STATE_DISABLED
        setState(state)
    }

    /**
     * Sets function to be invoked when the view is clicked, setting it to be
     * only invoked when the button is in [ValidatableButtonState.STATE_ENABLED] state.
     */
    override fun setOnClickListener(onClick: OnClickListener?) {
        // The listener is wrapped so that the state check runs on every click; a null listener
        // leaves a wrapper that does nothing.
        super.setOnClickListener { clickedView -> onButtonClick(onClick, clickedView) }
    }

    /**
     * Sets the current state of the button, repainting text and style
     * depending on the state value.
     */
    fun setState(state: ValidatableButtonState) {
        this.state = state
        setButtonTextForState(state)
        setUpButtonForState(state)
        // Colour is applied last; it sets the view's own background.
        setColourForState(state)
    }

    /**
     * Set the text that should be displayed when the button is in the [STATE_DISABLED] state.
     */
    fun setTextDisabled(resourceId: Int) {
        stateTextIds[ValidatableButtonState.STATE_DISABLED] = resourceId
        refreshIfCurrent(ValidatableButtonState.STATE_DISABLED)
    }

    /**
     * Set the text that should be displayed when the button is in the [STATE_ENABLED] state.
     */
    fun setTextEnabled(resourceId:Int) {
        stateTextIds[ValidatableButtonState.STATE_ENABLED] = resourceId
        refreshIfCurrent(ValidatableButtonState.STATE_ENABLED)
    }

    /**
     * Set the text that should be displayed when the button is in the [STATE_VALIDATED] state.
     */
    fun setTextValidated(resourceId:Int) {
        stateTextIds[ValidatableButtonState.STATE_VALIDATED] = resourceId
        refreshIfCurrent(ValidatableButtonState.STATE_VALIDATED)
    }
}
