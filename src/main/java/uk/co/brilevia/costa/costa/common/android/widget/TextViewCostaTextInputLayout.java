/*
 * Concrete input layout for a TextView descendant. It reports a blank check on trimmed text,
 * supplies TextView as the class to search for, and does no extra setup.
 */
package uk.co.brilevia.costa.costa.common.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * @see CostaTextInputLayout
 */
public class TextViewCostaTextInputLayout extends CostaTextInputLayout<TextView> {

    @Override
    protected boolean isErrorEnabled() {
        // Trimming makes whitespace-only text count as empty; for example, a value of two spaces
        // returns true.
        return inputView.getText().toString().trim().isEmpty();
    }

    @Override
    protected Class<TextView> getViewClass() {
        return TextView.class;
    }

    @Override
    protected void initInputView() {
       // Intentionally empty: a TextView needs no extra setup.
       return;
    }

    public TextViewCostaTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
