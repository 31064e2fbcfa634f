/*
 * Binder for CostaTextInput that assigns three display views and the EditText to the target. It
 * forwards the EditText's focus changes to onFocusChanged and each text edit to onInputChanged.
 * The unbind method clears the fields and detaches both listeners, so it needs the same view and
 * watcher kept from construction.
 */
package uk.co.brilevia.costa.costa.common.android.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.brilevia.costa.costa.R;

public class CostaTextInput_ViewBinding implements Unbinder {
    private TextWatcher textWatcher;
    private CostaTextInput target;
    private View inputView;

    public CostaTextInput_ViewBinding(final CostaTextInput target, View source) {
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
        target.errorImageView = Utils.findRequiredViewAsType(source, R.id.errorImageView, "field 'errorImageView'", ImageView.class);
        target.errorTextView = Utils.findRequiredViewAsType(source, R.id.errorTextView, "field 'errorTextView'", TextView.class);
        View view;
        // The raw view is looked up once, so the field, the focus listener and the text watcher
        // all attach to the same instance.
        view = Utils.findRequiredView(source, R.id.inputEditText, "field 'inputEditText', method 'onFocusChanged', and method 'onInputChanged'");
        this.target = target;
        // Kept so unbind can detach listeners even after the target's field has been nulled.
        this.inputView = view;
        target.inputEditText = Utils.castView(view, R.id.inputEditText, "field 'inputEditText'", EditText.class);
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View focusedView, boolean hasFocus) {
                target.onFocusChanged(hasFocus);
            }
        });
        // Only onTextChanged forwards, once per change, including changes made by setText.
        textWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                target.onInputChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        ((TextView) view).addTextChangedListener(textWatcher);
    }

    @Override
    public void unbind() {
        CostaTextInput target = this.target;
        // Unlike the other binders here, a second unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTextView = null;
        target.errorImageView = null;
        target.errorTextView = null;
        target.inputEditText = null;

        // Both listeners are detached, so the EditText no longer calls into the released target.
        inputView.setOnFocusChangeListener(null);
        ((TextView) inputView).removeTextChangedListener(textWatcher);
        textWatcher = null;
        inputView = null;
    }
}
