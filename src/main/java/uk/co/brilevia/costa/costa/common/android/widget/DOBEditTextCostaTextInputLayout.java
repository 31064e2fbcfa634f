/*
 * An edit-text input layout that, after the base setValid, always calls updateValidation(true), so
 * every validity change also refreshes validation.
 */
package uk.co.brilevia.costa.costa.common.android.widget;

import android.content.Context;
import android.util.AttributeSet;

public class DOBEditTextCostaTextInputLayout extends EditTextCostaTextInputLayout {
    public DOBEditTextCostaTextInputLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void setValid(boolean isValid) {
        super.setValid(isValid);
        this.updateValidation(true);
    }
}
