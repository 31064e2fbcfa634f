/*
 * Wrapper layout that, on its first added child, inflates its own template and moves that child
 * into a frame container. It then finds the first descendant of the subclass-supplied view type
 * and hooks its focus changes. Each focus change is published to an observable and decides whether
 * the error text, icon and error background show. That decision uses the valid flag from setValid,
 * a touched flag and the empty-input message. Subclasses supply the view class, the emptiness
 * check and any extra setup.
 */
package uk.co.brilevia.costa.costa.common.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;

import uk.co.brilevia.costa.costa.R;

/**
 * Custom input layout that handles different states.
 *
 * <p>
 *     Default error message can be specified and is used to reset the error message to
 *     the default one (if an alternative one has been set).
 *     {@link CostaTextInputLayout#resetAlternativeErrorMessage()}
 * </p>
 *
 * @param <V> CostaTextInputLayout holds a single inner view that must extend the generic View class.
 */
public abstract class CostaTextInputLayout<V extends View> extends RelativeLayout {

    /**
     * Emits the raw focus state on every focus change (true on gain, false on loss), not the
     * validity.
     */
    private PublishSubject<Boolean> validationSubject = PublishSubject.create();

    /**
     * Starts true, so no error is shown for invalid input until setValid(false) is called.
     */
    private boolean valid = true;
    /**
     * Becomes true on the first focus loss or through markTouched; invalid-input errors are shown
     * only after that.
     */
    private boolean touched = false;

    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.errorImageView)
    ImageView errorImageView;
    @BindView(R.id.errorTextView)
    TextView errorTextView;
    @BindView(R.id.childViewFrameLayout)
    FrameLayout childViewFrameLayout;

    /**
     * Stays null until onViewAdded finds a matching descendant.
     */
    protected V inputView;

    private int errorBackgroundResId;

    /**
     * Snapshot of the attribute value that resetAlternativeErrorMessage restores; it is never
     * changed after readAttributes.
     */
    private String defaultErrorMessage;
    private String alternativeErrorMessage;

    private String emptyErrorMessage;

    private String title;

    /**
     * Set before the template is inflated, so the template's own children re-entering onViewAdded
     * return early instead of being wrapped again.
     */
    private boolean initialized = false;

    public CostaTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        readAttributes(attrs);
    }

    protected abstract Class<V> getViewClass();

    protected abstract boolean isInputEmpty();

    protected abstract void setupInputView();

    /**
     * Depth-first search in child order that tests each child before descending into it and
     * returns the first match, or null. For example, with a TextView class, an EditText nested in
     * a LinearLayout inside the frame is found, since EditText extends TextView.
     */
    private V findInputView(ViewGroup view) {
        final int childCount = view.getChildCount();
        Class<V> clazz = getViewClass();

        for (int index = 0; index < childCount; ++index) {
            if (clazz.isInstance(view.getChildAt(index))) {
                return (V) view.getChildAt(index);
            }
            if (view.getChildAt(index) instanceof ViewGroup) {
                V result = findInputView((ViewGroup) view.getChildAt(index));
                if (result != null) {
                    return result;
                }
            }
        }

        return null;
    }

    private void readAttributes(AttributeSet attrs) {
        // Skipped in edit mode, so layout previews leave the title and messages null.
        if (attrs != null && !isInEditMode()) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, res.common.ui.widgets.R.styleable.CostaTextInput);

            // Values are read by index in the CostaTextInput styleable's attribute order.
            title = a.getString(7);
            alternativeErrorMessage = a.getString(6);
            // The default starts equal to the attribute message so that resetting later restores
            // it.
            defaultErrorMessage = alternativeErrorMessage;
            emptyErrorMessage = a.getString(5);
            // If the attribute is absent, the stock error background drawable is used.
            errorBackgroundResId = a.getResourceId(8, R.drawable.costa_text_input_background_error);

            a.recycle();
        }
    }

    public void markTouched() {
        touched = true;
    }

    public Observable<Boolean> getValidationObservable() {
        return validationSubject;
    }

    public boolean getValid() {
        return valid;
    }

    private boolean hasEmptyErrorMessage() {
        return emptyErrorMessage != null;
    }

    private void updateErrorState(boolean state) {
        final int visibility = state ? VISIBLE : GONE;
        // The empty-input message wins only when the input is empty and that message exists;
        // otherwise the alternative message is shown.
        final String errorMsg = (isInputEmpty() && hasEmptyErrorMessage()) ? emptyErrorMessage : alternativeErrorMessage;

        errorTextView.setText(errorMsg);
        errorTextView.setVisibility(visibility);
        errorImageView.setVisibility(visibility);
        inputView.setBackgroundResource(state ? errorBackgroundResId : R.drawable.costa_text_input_selector);
    }

    protected void onFocusChanged(boolean hasFocus) {
        // Published before the touched and error updates below, so subscribers see every focus
        // change.
        validationSubject.onNext(hasFocus);
        // Mark as touched (so an error message can be shown) once the focus is lost.
        if (!touched && !hasFocus) {
            touched = true;
        }

        // When the focus is lost on an empty input and there is a message for that case,
        // show it (even if the input is already marked as valid).
        if (!hasFocus && isInputEmpty() && hasEmptyErrorMessage()) {
            updateErrorState(true);

            // Otherwise, use default/alternative error message
        } else {
            // For example, valid false and touched true shows the error; once setValid(true) is
            // called, the next focus change hides it.
            updateErrorState(!valid && touched);
        }
    }

    public void setAlternativeErrorMessage(String errorMessage) {
        // The displayed text changes only at the next updateErrorState call.
        alternativeErrorMessage = errorMessage;
    }

    public void setAlternativeErrorMessage(int errorMessageResId) {
        setAlternativeErrorMessage(getResources().getString(errorMessageResId));
    }

    public void setValid(boolean valid) {
        this.valid = valid;
        // The error state is refreshed immediately only while focused; an unfocused input picks up
        // the change at its next focus change.
        if (hasFocus()) {
            updateErrorState(!valid && touched);
        }
    }

    public void resetAlternativeErrorMessage() {
        this.alternativeErrorMessage = defaultErrorMessage;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (initialized) {
            return;
        }

        initialized = true;
        // initialized is already true here, so when this check fails, nothing is retried and the
        // template is never inflated.
        if (getChildCount() > 1) {
            Log.e(getClass().getSimpleName(), "More than one child views found, only one child is allowed");
            return;
        }

        // Set child view to the container
        removeView(child);
        View view = RelativeLayout.inflate(getContext(), R.layout.layout_costa_text_input_layout, this);
        // The root passed to inflate is returned, so this binds the @BindView fields of this
        // layout.
        ButterKnife.bind(view);
        childViewFrameLayout.addView(child);

        inputView = findInputView(childViewFrameLayout);
        // On a miss, the method returns before setupInputView and before the focus listener is
        // attached.
        if (inputView == null) {
            Log.e(getClass().getSimpleName(), "Required view not found :(");
            return;
        }

        setupInputView();

        inputView.setOnFocusChangeListener((capturedViewReference, hasFocus) -> onFocusChanged(hasFocus));
        // Use shared selector for background
        inputView.setBackgroundResource(R.drawable.costa_text_input_selector);

        // Update UI components
        titleTextView.setText(title);
        // Only the text is set; the error views keep whatever visibility the template gives them.
        errorTextView.setText(defaultErrorMessage);
    }
}
