/*
 * Binds the button-plus-spinner layout. inflate creates the view tree from its layout resource and
 * passes it to bind. bind looks up the action button, title text and spinner by id and returns
 * them with the constraint-layout root. Lookups run in a fixed order and stop at the first absent
 * view.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources6.ResourceIdsPrimary;
import app.resources6.ViewIds;

public final class ButtonSpinnerBinding {
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    @NonNull
    public final uk.co.brilevia.costa.costa.common.android.widget.CostaButton actionButton;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView title;

    @NonNull
    public final androidx.appcompat.widget.AppCompatSpinner spinner;

    private ButtonSpinnerBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout root,
                                 @NonNull uk.co.brilevia.costa.costa.common.android.widget.CostaButton actionButton,
                                 @NonNull androidx.appcompat.widget.AppCompatTextView title,
                                 @NonNull androidx.appcompat.widget.AppCompatSpinner spinner) {
        this.root = root;
        this.actionButton = actionButton;
        this.title = title;
        this.spinner = spinner;
    }

    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ButtonSpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Passing parent lets it generate layout params for the root, while false keeps the view
        // detached. The view is added below instead, so a null parent with attachToParent true
        // throws NullPointerException.
        View root = inflater.inflate(ResourceIdsPrimary.buttonSpinner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonSpinnerBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup so that, when a break leaves the block, it still
        // holds the id that failed. For example, if both the title and the spinner are missing,
        // the break happens at spinnerTitle, and only that name is reported.
        missingId: {
            id = ViewIds.actionButton;
            // findChildViewById is generic, so a view with this id but a different class throws
            // ClassCastException at this assignment rather than yielding null.
            uk.co.brilevia.costa.costa.common.android.widget.CostaButton actionButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = ViewIds.spinnerTitle;
            androidx.appcompat.widget.AppCompatTextView title = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = ViewIds.spinner;
            androidx.appcompat.widget.AppCompatSpinner spinner = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }

            return new ButtonSpinnerBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
                    actionButton, title, spinner);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
