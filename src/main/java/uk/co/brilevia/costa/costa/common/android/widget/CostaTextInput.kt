/*
 * Wraps an edit text with a title, a helper line and an error line. It tracks whether the input is
 * valid and whether it has been left at least once, and uses both to decide when the error and the
 * error background show. Construction inflates the layout and, only when attributes are given
 * outside the layout editor, reads them and wires a text watcher and a focus listener that push
 * into two publish subjects, read through getTextChanges and getFocusChanges. Callers report
 * validity through setValid, which recomputes error visibility from the current focus. Children's
 * state is saved inside this view's own SavedState together with the two flags.
 */
package uk.co.brilevia.costa.costa.common.android.widget

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.Spannable
import android.text.TextWatcher
import android.text.method.KeyListener
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.RelativeLayout
import android.widget.TextView

import app.resources6.DrawableIds
import app.resources6.ResourceIdsPrimary
import app.resources4.StyleableIds

import app.ui.binding3.FormFieldsBinding

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class CostaTextInput(context: Context?, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    private lateinit var binding: FormFieldsBinding
    private var required: Boolean = false
    /**
     * Stays null unless attributes are read in the constructor; while it is null, anything that
     * reaches errorTextView throws IllegalArgumentException.
     */
    private var errorPosition: ErrorPosition? = null
    private var invisibleErrors: Boolean = false
    var valid: Boolean = false
        private set
    /**
     * Set true by the first focus change seen while this layout itself isn't focused, and only
     * changed afterwards by restoring saved state.
     */
    private var hasLostFocus: Boolean = false

    /**
     * Publish subjects replay nothing, so subscribers only get text and focus values emitted after
     * they subscribe.
     */
    private val textSubject: PublishSubject<String> = PublishSubject.create()
    private val focusSubject: PublishSubject<Boolean> = PublishSubject.create()

    init {
        readAttributes(attrs)
    }

    private fun readAttributes(attrs: AttributeSet?) {

        binding = FormFieldsBinding.bind(View.inflate(context, ResourceIdsPrimary.costaTextInput, this))

        attrs?.let {
            if (!isInEditMode) {
                val typedArray = context.obtainStyledAttributes(attrs, StyleableIds.costaTextInput)

                val title = typedArray.getString(StyleableIds.costaTextInputTitle)
                val errorText = typedArray.getString(StyleableIds.costaTextInputErrorText)
                val hintText = typedArray.getString(StyleableIds.costaTextInputHint)
                val focusable = typedArray.getBoolean(StyleableIds.costaTextInputFocusable, true)
                val drawableRightId = typedArray.getResourceId(
                        StyleableIds.costaTextInputDrawableRight,
                        android.R.color.transparent)
                required = typedArray.getBoolean(StyleableIds.costaTextInputRequired, false)
                // The stored int indexes the enum by ordinal, so 0 selects TOP and 1 selects
                // BOTTOM; when the attribute is absent, TOP is used.
                errorPosition = ErrorPosition
                        .values()[typedArray.getInt(StyleableIds.costaTextInputErrorPosition, ErrorPosition.TOP.ordinal)]
                val allowMultipleOnFocusChangeMethods = typedArray
                        .getBoolean(StyleableIds.costaTextInputAllowMultipleOnFocusChangeListeners, false)
                inputEditText.setAllowMultipleOnFocusChangedListeners(allowMultipleOnFocusChangeMethods)
                invisibleErrors = typedArray.getBoolean(StyleableIds.costaTextInputInvisibleErrors, false)
                // Invisible errors keep their space in the layout when hidden, so showing them
                // later doesn't shift the surrounding views; otherwise the error line is removed
                // from the layout.
                errorTextView.visibility = if (invisibleErrors) View.INVISIBLE else View.GONE

                titleTextView.setText(title)
                errorTextView.text = errorText
                inputEditText.imeOptions = typedArray
                        .getInt(StyleableIds.costaTextInputImeOptions, EditorInfo.IME_ACTION_DONE)
                inputEditText.inputType = typedArray
                        .getInt(StyleableIds.costaTextInputInputType, inputEditText.inputType)
                inputEditText.hint = hintText
                inputEditText.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, drawableRightId, 0)
                inputEditText.isFocusable = focusable

                typedArray.recycle()

                inputEditText.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        // Emits the whole current text after each edit, not just the changed part.
                        emitText()
                    }

                    override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int) {
                    }

                    override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int) {
                    }
                })

                // This goes through CostaEditText's dispatcher, so with allowMultiple off, a later
                // setOnFocusChangeListener call on inputEditText replaces this listener.
                inputEditText.setOnFocusChangeListener { _, hasFocus ->
                    // Checks the focus of this layout itself, not of the edit text
                    if (!hasLostFocus && !isFocused) {
                        hasLostFocus = true
                    }
                    focusSubject.onNext(hasFocus)
                    // Take a field that isn't required and isn't valid. Gaining focus marks it
                    // touched but shows no error. Losing focus then gives hasLostFocus true and
                    // hasFocus false, so the error appears.
                    updateErrorVisibility(shouldShowError(hasFocus))
                }
            }
        }

        // Runs even when attributes were skipped, so the field always starts on the default
        // background.
        inputEditText.setBackgroundResource(defaultBackground)
    }

    public enum class ErrorPosition {
        TOP,
        BOTTOM
    }

    val titleTextView: TextView
        get() = binding.headerText
    val topError: TextView
        get() = binding.captionText
    val bottomError: TextView
        get() = binding.errorText
    val inputEditText: CostaEditText
        get() = binding.editField
    /**
     * Picks the top or bottom error view from errorPosition; every change to the error text and
     * its visibility goes through here.
     */
    private val errorTextView: TextView
        get() {
            return with(errorPosition) {
                when (this) {
                    ErrorPosition.TOP -> topError
                    ErrorPosition.BOTTOM -> bottomError
                    else -> throw IllegalArgumentException("Unknown errorPosition: $errorPosition")
                }
            }
        }

    val text: String
        get() = inputEditText.text.toString()

    /**
     * A required field can show its error at any time, even while focused; an optional one only
     * after it has been left and is no longer focused. Nothing shows while valid is true.
     */
    private fun shouldShowError(isFocused: Boolean): Boolean {
        val canShowError = required || (hasLostFocus && !isFocused)
        return !valid and canShowError
    }

    /**
     * When overrideShowErrorUnfocused is not null, it decides visibility outright and ignores
     * required, focus and validity; for example, setValid(true, true) still shows the error.
     */
    fun setValid(isValid: Boolean, overrideShowErrorUnfocused: Boolean? = null) {
        this.valid = isValid
        updateErrorVisibility(overrideShowErrorUnfocused ?: shouldShowError(inputEditText.hasFocus()))
    }

    private fun updateErrorVisibility(showError: Boolean) {
        // A hidden error becomes INVISIBLE or GONE to match the mode chosen in the attributes, and
        // the background switches along with the error.
        if (invisibleErrors) {
            errorTextView.visibility = if (showError) View.VISIBLE else View.INVISIBLE
        } else {
            errorTextView.visibility = if (showError) View.VISIBLE else View.GONE
        }
        inputEditText.setBackgroundResource(
                if (showError) errorBackground else defaultBackground)
    }

    fun setClickListener(listener: OnClickListener?) {
        inputEditText.setOnClickListener(listener)
    }

    fun setText(inputText: String?) {
        inputEditText.setText(inputText)
    }

    fun setText(inputText: Spannable?) {
        inputEditText.setText(inputText)
    }

    fun setSelection(index: Int) {
        inputEditText.setSelection(index)
    }

    /**
     * A null resource clears the error text instead of loading a string.
     */
    fun setErrorMessage(errorMessageRes: Int?) {
        if (errorMessageRes != null) {
            errorTextView.setText(errorMessageRes)
        } else {
            errorTextView.text = null
        }
    }

    fun setDobSecondaryText(visible: Boolean, hintRes: Int) {
        binding.helperText.visibility = if (visible) VISIBLE else GONE
        // The hint text is applied whether or not the helper line is shown.
        binding.helperText.setText(hintRes)
    }

    fun addTextWatcher(watcher: TextWatcher?) {
        inputEditText.addTextChangedListener(watcher)
    }

    fun setKeyListener(listener: KeyListener?) {
        inputEditText.keyListener = listener
    }

    /**
     * Every instance inflates its children from the same layout, so their ids repeat. Keeping them
     * out of the screen-wide container stops one instance's child state from overwriting
     * another's.
     */
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        // Child state is restored in onRestoreInstanceState
        dispatchThawSelfOnly(container)
    }

    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        // Child state is saved in onSaveInstanceState
        dispatchFreezeSelfOnly(container)
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        val ss = SavedState(superState)
        ss.setSparseArray(SparseArray())

        // Each child writes into this view's private sparse array, which travels inside
        // SavedState.
        for (i in 0 until childCount) {
            getChildAt(i).saveHierarchyState(ss.getSparseArray())
        }

        ss.setBundle(Bundle())
        ss.getBundle()?.putBoolean(VALIDITY_KEY, valid)
        ss.getBundle()?.putBoolean(HAS_LOST_FOCUS_KEY, hasLostFocus)

        return ss
    }

    /**
     * The cast fails with ClassCastException if the state wasn't produced by this class's
     * onSaveInstanceState.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        state as SavedState

        super.onRestoreInstanceState(state.superState)

        if (state.getSparseArray() != null) {
            for (i in 0 until childCount) {
                getChildAt(i).restoreHierarchyState(state.getSparseArray())
            }
        }

        if (state.getBundle() != null) {
            // Only the flags come back; error visibility and background are recomputed at the next
            // setValid call or focus change.
            valid = state.getBundle()?.getBoolean(VALIDITY_KEY) == true
            hasLostFocus = state.getBundle()?.getBoolean(HAS_LOST_FOCUS_KEY) == true
        }
    }

    class SavedState : View.BaseSavedState {
        private var sparseArrayState: SparseArray<Parcelable>? = null
        private var bundleState: Bundle? = null

        constructor(superState: Parcelable?)
                : super(superState)

        /**
         * Fields are read in the same order that writeToParcel writes them: the sparse array
         * first, then the bundle.
         */
        private constructor(source: Parcel, loader: ClassLoader) : super(source) {
            sparseArrayState = source.readSparseArray(loader)
            bundleState = source.readBundle(SavedState::class.java.classLoader)
        }

        fun getSparseArray(): SparseArray<Parcelable>? = sparseArrayState

        fun getBundle(): Bundle? = bundleState

        fun setSparseArray(sparseArray: SparseArray<Parcelable>?) {
            sparseArrayState = sparseArray
        }

        fun setBundle(bundle: Bundle?) {
            bundleState = bundle
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeSparseArray(sparseArrayState)
            out.writeBundle(bundleState)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.ClassLoaderCreator<SavedState> = object : Parcelable.ClassLoaderCreator<SavedState> {
                @SuppressLint("SyntheticAccessor")
                override fun createFromParcel(source: Parcel, loader: ClassLoader): SavedState =
                        SavedState(source, loader)

                // When no loader is supplied, the system class loader is used.
                override fun createFromParcel(source: Parcel) =
                        createFromParcel(source, ClassLoader.getSystemClassLoader())

                override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
            }
        }
    }

    fun getFocusChanges(): Observable<Boolean> {
        return focusSubject
    }

    fun getTextChanges(): Observable<String> {
        return textSubject
    }

    private fun emitText() {
        textSubject.onNext(inputEditText.text.toString())
    }

    companion object {
        private const val VALIDITY_KEY = "IS_VALID_KEY"
        private const val HAS_LOST_FOCUS_KEY = "HAS_LOST_FOCUS_AT_LEAST_ONCE"
        private val defaultBackground = DrawableIds.inputBackground
        private val errorBackground = DrawableIds.inputErrorBackground
    }
}
