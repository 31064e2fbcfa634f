/*
 * Button whose label follows its enabled state. Two strings are read from styled attributes at
 * construction, and any change of the enabled flag or of either string reapplies the label through
 * one shared update step.
 */
package uk.co.brilevia.costa.costa.common.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Custom button.
 *
 * It will change text of the button depending on the enabled status.
 *
 * Also text is always centered.
 */
public class CostaButton extends AppCompatButton {

    /**
     * Null leaves the label untouched for that state, unless the disabled text applies as the
     * fallback.
     */
    private String textEnabled;
    private String textDisabled;

    public CostaButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CostaButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // Values are read by index in the CostaButton styleable's attribute order: index 1
            // gives the enabled text and index 0 the disabled text.
            TypedArray a = context.obtainStyledAttributes(
                    attrs,
                    res.common.ui.widgets.R.styleable.CostaButton,
                    0, 0);
            try {
                textEnabled = a.getString(1);
                textDisabled = a.getString(0);
            } finally {
                // The TypedArray is recycled in finally so it is returned even if a read throws.
                a.recycle();
            }
        }
        // Runs during construction, so the first label shown matches the initial enabled state.
        updateText();

        setGravity(Gravity.CENTER);
    }

    private void updateText() {
        // When enabled but with no enabled text, control falls to the disabled branch. For
        // example, with only the disabled text set, an enabled button still shows that text.
        if (isEnabled() && textEnabled != null) {
            this.setText(textEnabled);
        } else if (textDisabled != null) {
            this.setText(textDisabled);
        }
    }

    public String getTextEnabled() {
        return textEnabled;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // super runs first so that isEnabled already reports the new value inside updateText.
        super.setEnabled(enabled);
        updateText();
    }

    public void setTextDisabled(String textDisabled) {
        this.textDisabled = textDisabled;
        updateText();
    }

    public void setTextEnabled(String textEnabled) {
        this.textEnabled = textEnabled;
        updateText();
    }
}
