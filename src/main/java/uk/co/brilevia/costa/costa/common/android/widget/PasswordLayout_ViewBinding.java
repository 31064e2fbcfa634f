/*
 * Binder that assigns the password EditText and toggle button on a PasswordLayout and routes
 * toggle clicks to onToggleButtonClick. Its unbind method does nothing, so the fields and click
 * listener stay attached.
 */
package uk.co.brilevia.costa.costa.common.android.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.brilevia.costa.costa.R;

public class PasswordLayout_ViewBinding implements Unbinder {
    public PasswordLayout_ViewBinding(final PasswordLayout target, View source) {
        target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.passwordEditText, "field 'passwordEditText'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.passwordToggleButton, "field 'passwordToggleButton' and method 'onToggleButtonClick'");
        target.passwordToggleButton = Utils.castView(view, R.id.passwordToggleButton, "field 'passwordToggleButton'", ToggleButton.class);
        // DebouncingOnClickListener filters rapid repeat clicks before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // castParam throws if the clicked view is not a ToggleButton.
                target.onToggleButtonClick(Utils.castParam(clickedView, "doClick", 0, "onToggleButtonClick", 0, ToggleButton.class));
            }
        });
    }

    /**
     * Empty: the bound fields and the click listener are left in place.
     */
    @Override
    public void unbind() {
    }
}
