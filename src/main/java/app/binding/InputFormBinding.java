/*
 * Binds a form made of a title, a submit button showing progress and a text input under a
 * ConstraintLayout root. inflate creates the layout and hands the root to bind. bind checks three
 * ids in order and returns an instance only when all of them are present. Callers then read and
 * write the views through the public fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import uk.co.renmerex.uimodule.widget.ProgressButton;

import androidx.viewbinding.ViewBindings;

public final class InputFormBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ProgressButton submitButton;

    @NonNull
    public final EditText inputField;

    private InputFormBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
            @NonNull ProgressButton submitButton, @NonNull EditText inputField) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.submitButton = submitButton;
        this.inputField = inputField;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static InputFormBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The form uses its own formTitleText and formSubmitButton ids, so these lookups do
            // not pick up the titleText or submitButton ids used by other layouts.
            id = res.ViewIds.formTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = res.ViewIds.formSubmitButton;
            ProgressButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = res.ViewIds.inputField;
            // A view under inputField that is not an EditText fails with ClassCastException at
            // this assignment, not with the missing-id error.
            EditText inputField = ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId;
            }

            // The root is cast only after the three children are found, so a missing child is
            // reported before a wrong root type.
            return new InputFormBinding((ConstraintLayout) rootView, titleText, submitButton, inputField);
        }
        // id names the first absent child. For example, with only inputField missing, the message
        // ends with the inputField resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static InputFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(res.LayoutIds.inputForm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
