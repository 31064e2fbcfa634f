package uk.co.brilevia.costa.costa.common.android.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.children
import app.resources6.DrawableIds
import app.resources6.ResourceIdsPrimary
import app.resources4.StyleableIds
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import app.ui.binding3.ImageTextBinding

/**
 * Wraps a single child holding an input view of type V and adds a title and error icon and text
 * around it.
 */
abstract class CostaTextInputLayout<V : View>(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    companion object {
        const val DEFAULT_PADDING = 8
        private val defaultBackground = DrawableIds.drawableIconB
    }

    /**
     * Publishes every validation result passed to updateValidation, valid or not.
     */
    private val validationSubject: PublishSubject<Boolean> = PublishSubject.create()

    // View binding instance.
    private lateinit var binding: ImageTextBinding

    /**
     * Valid until setValid says otherwise.
     */
    private var valid = true

    // Marks if input valid state has been changed by user.
    private var userInteracted = false

    // Marks if the internal child view has been loaded.
    private var childInitialized = false

    private var title: String? = null

    private var defaultErrorMessage: String? = null

    private var errorMessage: String? = null

    private var alternativeErrorMessage: String? = null

    // Input view instance, found among the added child views.
    @JvmField
    protected var inputView: V? = null

    // Background shown while the error is displayed.
    private var validBackground: Int = 0

    init {
        readAttributes(attrs)
    }

    /**
     * Implement to provide the actual child class needed for input.
     *
     * @return The view class
     */
    protected abstract fun getViewClass(): Class<V>

    /**
     * Use to initialise the actual input view (by subclasses)
     */
    protected abstract fun initInputView()


    protected abstract fun isErrorEnabled(): Boolean


    /**
     * Finds recursively the needed input view inside the provided view group.
     *
     * @param viewGroup ViewGroup to look in
     * @return The view, null otherwise
     */
    private fun findInputView(viewGroup: ViewGroup): V? {
        // Depth first; the first matching view found wins.
        val viewClass = getViewClass()

        for (child in viewGroup.children) {
            // if required view class found return it
            if (viewClass.isInstance(child)) {
                return child as V
            }

            if (child is ViewGroup) {
                val findInputView = findInputView(child)
                if (findInputView != null) {
                    return findInputView
                }
            }
        }

        return null
    }

    private fun readAttributes(attrs: AttributeSet?) {
        if (attrs != null && !isInEditMode) {
            val a = context.obtainStyledAttributes(attrs, StyleableIds.costaTextInput)

            title = a.getString(StyleableIds.costaTextInputTitle)

            defaultErrorMessage = a.getString(StyleableIds.costaTextInputDefaultErrorMessage)
            alternativeErrorMessage = defaultErrorMessage
            errorMessage = a.getString(StyleableIds.costaTextInputErrorMessage)

            // Falls back to drawableIconA when no error background is given.
            validBackground = a.getResourceId(StyleableIds.costaTextInputErrorBackground, DrawableIds.drawableIconA)

            a.recycle()
        }
    }

    private fun hasErrorMessage(): Boolean {
        return errorMessage != null
    }

    private val childViewFrameLayout: FrameLayout
        get() = binding.thumbnailContainer

    private val errorImageView: ImageView
        get() = binding.thumbnail

    private val errorTextView: TextView
        get() = binding.subtitleText

    val titleTextView: TextView
        get() = binding.titleText


    private fun onFocusChanged(layout: CostaTextInputLayout<*>, view: View, isValid: Boolean) {
        layout.updateValidation(isValid)
    }

    private fun updateErrorUi(isValid: Boolean) {
        // Here true means show the error, so VISIBLE goes with true.
        val visibility = if (isValid) View.VISIBLE else View.GONE

        // The error icon follows the error visibility only when an error message is set, otherwise it stays invisible.
        if (!errorMessage.isNullOrEmpty()) {
            errorImageView.visibility = visibility
        } else {
            // Reached only when the message is null or empty, so the icon is always INVISIBLE
            // here.
            errorImageView.visibility = if (!errorMessage.isNullOrEmpty()) View.VISIBLE else View.INVISIBLE
        }

        // errorMessage is shown only when errors are enabled and a message exists; otherwise the
        // alternative message is.
        errorTextView.text = if (isErrorEnabled() && hasErrorMessage()) errorMessage else alternativeErrorMessage
        errorTextView.visibility = visibility

        // validBackground holds the error background, so it is applied when the error is shown.
        inputView?.setBackgroundResource(if (isValid) validBackground else defaultBackground)
    }

    fun getValidationSubject(): Observable<Boolean> {
        return validationSubject
    }


    /**
     * Updates the error views upon validation change, handles also hiding error if input not interacted by user.
     *
     * @param isValid Input valid state
     */
    protected fun updateValidation(isValid: Boolean) {
        // Emitted before the UI changes, on every call.
        validationSubject.onNext(isValid)

        // Mark valid changed by user
        if (!userInteracted && !isValid) {
            userInteracted = true
        }

        // Each branch passes true to updateErrorUi, meaning show the error.
        if (!isValid && isErrorEnabled() && hasErrorMessage()) {
            updateErrorUi(isValid = true )
        } else if (!isValid && isErrorEnabled() && errorMessage.isNullOrEmpty()) {
            inputView?.setBackgroundResource(DrawableIds.drawableIconA)
            errorImageView.visibility = View.INVISIBLE
            updateErrorUi(true)
        } else {
            // Errors show only when stored validity is false and the user has already produced an
            // invalid result.
            updateErrorUi(!getValid() && userInteracted)
        }
    }

    open fun getValid(): Boolean {
        return valid
    }

    /**
     * Restores the message read from XML after setAlternativeErrorMessage changed it.
     */
    fun resetErrorMessage() {
        alternativeErrorMessage = defaultErrorMessage
    }


    override fun onViewAdded(child: View) {
        super.onViewAdded(child)

        // Only the first added child is handled; views added later, including the inflated layout,
        // are skipped.
        if (childInitialized) {
            return
        }
        childInitialized = true

        // A second child already present at this point is left as is and only logged, and no
        // binding is created.
        if (childCount > 1) {
            Log.e(javaClass.simpleName, "More than one child views found, only one child is allowed")
        } else {

            // Moves the added child view into the inner frame layout.
            removeView(child)

            // View Binding.
            binding = ImageTextBinding.bind(View.inflate(context, ResourceIdsPrimary.costaTextInputLayout, this))

            childViewFrameLayout.addView(child)

            // With no matching view, initInputView and the focus listener are never set up.
            inputView = findInputView(childViewFrameLayout)

            inputView?.let {
                initInputView()

                // The focus flag is passed as the valid state, so losing focus reports invalid.
                it.setOnFocusChangeListener { v, hasFocus ->
                    onFocusChanged(this, v, hasFocus)
                }
                it.setBackgroundResource(defaultBackground)

                titleTextView.text = title
                errorTextView.text = defaultErrorMessage
            }
                ?: Log.e(javaClass.simpleName, "Required view not found :(")
        }
    }

    fun setAlternativeErrorMessage(resId: Int) {
        setAlternativeErrorMessage(resources.getString(resId))
    }

    fun setAlternativeErrorMessage(alternativeErrorMessage: String?) {
        this.alternativeErrorMessage = alternativeErrorMessage
    }

    fun setAlternativeTitleLabel(resId: Int) {
        titleTextView.text = resources.getString(resId)
    }

    open fun setValid(setValid: Boolean) {
        valid = setValid
        // The error UI changes only while this layout holds focus; otherwise it waits for the next
        // focus change.
        if (hasFocus()) {
            val updateValid = !setValid && userInteracted
            updateErrorUi(updateValid)
        }
    }
}
