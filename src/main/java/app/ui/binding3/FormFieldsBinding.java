/*
 * Binds the five views of a form field layout to typed final fields, using a view that was already
 * inflated elsewhere; with no inflate method, bind is the only way in. bind looks up each id below
 * the root in a fixed order and throws on the first absent one, naming its resource.
 */
package app.ui.binding3;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import uk.co.brilevia.costa.costa.common.android.widget.CostaEditText;
import app.resources6.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class FormFieldsBinding {

    public final AppCompatTextView headerText;

    public final AppCompatTextView captionText;

    public final CostaEditText editField;

    public final AppCompatTextView helperText;

    public final AppCompatTextView errorText;

    /**
     * Kept as a plain View. bind does not cast the root, so any root type is accepted, unlike the
     * bindings that expose a typed root.
     */
    private final View rootView;

    private FormFieldsBinding(View rootView, AppCompatTextView headerText, AppCompatTextView captionText, CostaEditText editField, AppCompatTextView helperText, AppCompatTextView errorText) {
        this.rootView = rootView;
        this.headerText = headerText;
        this.captionText = captionText;
        this.editField = editField;
        this.helperText = helperText;
        this.errorText = errorText;
    }

    public View getRoot() {
        return rootView;
    }

    public static FormFieldsBinding bind(View rootView) {
        // Each missing view breaks out with its id for the error below.
        int id;
        missingId: {
            id = ViewIds.formHeaderText;
            AppCompatTextView headerText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = ViewIds.formCaptionText;
            AppCompatTextView captionText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = ViewIds.formEditField;
            CostaEditText editField = (CostaEditText)ViewBindings.findChildViewById(rootView, id);
            if (editField == null) {
                break missingId;
            }

            id = ViewIds.formHelperText;
            AppCompatTextView helperText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
            if (helperText == null) {
                break missingId;
            }

            id = ViewIds.formErrorText;
            AppCompatTextView errorText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            return new FormFieldsBinding(rootView, headerText, captionText, editField, helperText, errorText);
        }
        // This is reached only through a break, so id holds the lookup that failed, and
        // getResourceName turns it into a readable name for the message. For example, if
        // headerText and captionText are found but editField is not, the message names the edit
        // field's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
