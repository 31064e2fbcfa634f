/*
 * Binds a form layout with a text input, a title, a progress-style submit button and a subtitle,
 * rooted at a constraint layout. The one-argument inflate delegates with no parent and no
 * attaching. The three-argument form inflates from the layout resource and hands the result to
 * bind. bind resolves the four views by id in order and throws NullPointerException naming the
 * first id it cannot find.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources6.ResourceIdsPrimary;
import app.resources6.ViewIds;

public final class InputFormBinding {
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    @NonNull
    public final uk.co.brilevia.costa.costa.common.android.widget.CostaTextInput input;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView title;

    @NonNull
    public final uk.co.renmerex.uimodule.widget.ProgressButton submitButton;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitle;

    private InputFormBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout root,
                             @NonNull uk.co.brilevia.costa.costa.common.android.widget.CostaTextInput input,
                             @NonNull androidx.appcompat.widget.AppCompatTextView title,
                             @NonNull uk.co.renmerex.uimodule.widget.ProgressButton submitButton,
                             @NonNull androidx.appcompat.widget.AppCompatTextView subtitle) {
        this.root = root;
        this.input = input;
        this.title = title;
        this.submitButton = submitButton;
        this.subtitle = subtitle;
    }

    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static InputFormBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes produce no layout params, so a caller
        // adding the view later must supply its own.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InputFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false stops the inflater from attaching, so the returned view is the layout's own root.
        // With attachToParent true the view is added here, and a null parent then throws
        // NullPointerException.
        View root = inflater.inflate(ResourceIdsPrimary.inputForm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InputFormBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ViewIds.formInput;
            uk.co.brilevia.costa.costa.common.android.widget.CostaTextInput input = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }

            id = ViewIds.formTitle;
            androidx.appcompat.widget.AppCompatTextView title = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = ViewIds.formSubmitButton;
            // A view with this id but of any other class throws ClassCastException at this
            // assignment instead of leaving submitButton null.
            uk.co.renmerex.uimodule.widget.ProgressButton submitButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            // Reuses the shared subtitleText id; because the lookup is confined to rootView, the
            // same id in other layouts does not interfere.
            id = ViewIds.subtitleText;
            androidx.appcompat.widget.AppCompatTextView subtitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            return new InputFormBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, input, title,
                    submitButton, subtitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
