/*
 * Wraps an EditText input view. initInputView attaches a text watcher that forwards each change,
 * as a string, to an optional listener, and the error check treats blank text as the error case.
 * getText falls back to an empty string when there is no input view, but setInputFilter and
 * setText use inputView directly, so they need it to be set first.
 */
package uk.co.brilevia.costa.costa.common.android.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

public class EditTextCostaTextInputLayout extends CostaTextInputLayout<EditText> {
    private TextChangedListener textChangedListener;

    public EditTextCostaTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean isErrorEnabled() {
        // Text of three spaces trims to empty, so this returns true.
        return this.getText().trim().isEmpty();
    }

    public String getText() {
        return this.inputView != null ? this.inputView.getText().toString() : "";
    }

    @Override
    protected Class<EditText> getViewClass() {
        return EditText.class;
    }

    @Override
    protected void initInputView() {
        this.inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
                EditTextCostaTextInputLayout.this.notifyTextChanged(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    public void setInputFilter(InputFilter filter) {
        // Replaces any existing filters with this single one.
        this.inputView.setFilters(new InputFilter[]{filter});
    }

    protected void notifyTextChanged(String text) {
        // With no listener set, text changes are silently dropped.
        if (this.textChangedListener != null) {
            this.textChangedListener.onTextChanged2(text);
        }

    }

    public void setText(String text) {
        // Turns on all-caps display every time text is set.
        this.inputView.setAllCaps(true);
        this.inputView.setText(text);
    }

    public void setTextChangedListener(TextChangedListener textChangedListener) {
        this.textChangedListener = textChangedListener;
    }

    public interface TextChangedListener {
        void onTextChanged2(String text);
    }
}
