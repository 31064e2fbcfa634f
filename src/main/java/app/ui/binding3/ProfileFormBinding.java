/*
 * Exposes the views of a profile form rooted at a ConstraintLayout, among them a progress submit
 * button, a spinner, several text fields and an included footer bound through its own
 * FooterBinding. inflate creates the layout and passes it to bind. bind resolves eleven ids in a
 * fixed order, throws on the first missing one, and casts the root only when building the result.
 * The footer is bound second, right after the submit button, so a footer problem surfaces before
 * any of the text and input views are checked.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import uk.co.brilevia.costa.costa.common.android.widget.CostaTextInput;
import uk.co.brilevia.costa.costa.common.android.widget.EditTextCostaTextInputLayout;
import uk.co.renmerex.uimodule.widget.ProgressButton;
import app.resources6.ResourceIdsPrimary;
import app.resources6.ViewIds;
import app.sections.FooterBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfileFormBinding {
    public final ProgressButton submitButton;

    /**
     * Set from FooterBinding.bind on the view with the footer id; the outer binding never looks
     * inside it.
     */
    public final FooterBinding includedLayout;

    public final TextView titleText;

    public final AppCompatTextView subtitleText;

    public final TextView infoText;

    public final AppCompatEditText nameField;

    public final EditTextCostaTextInputLayout nameLayout;

    public final AppCompatTextView hintText;

    public final AppCompatSpinner countrySpinner;

    public final CostaTextInput inputField;

    public final AppCompatTextView footerText;

    /**
     * The same view that bind received, cast to ConstraintLayout after all lookups succeed.
     */
    private final ConstraintLayout rootLayout;

    private ProfileFormBinding(ConstraintLayout rootLayout, ProgressButton submitButton, FooterBinding includedLayout, TextView titleText, AppCompatTextView subtitleText, TextView infoText, AppCompatEditText nameField, EditTextCostaTextInputLayout nameLayout, AppCompatTextView hintText, AppCompatSpinner countrySpinner, CostaTextInput inputField, AppCompatTextView footerText) {
        this.rootLayout = rootLayout;
        this.submitButton = submitButton;
        this.includedLayout = includedLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.infoText = infoText;
        this.nameField = nameField;
        this.nameLayout = nameLayout;
        this.hintText = hintText;
        this.countrySpinner = countrySpinner;
        this.inputField = inputField;
        this.footerText = footerText;
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Passing parent lets the inflater derive layout params from it without attaching. When
     * attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
     */
    public static ProfileFormBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(ResourceIdsPrimary.profileForm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProfileFormBinding bind(View rootView) {
        // Each missing view breaks out with its id for the error below.
        int id;
        missingId: {
            id = ViewIds.profileSubmitButton;
            ProgressButton submitButton = (ProgressButton)ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            // Fetched as a plain View because the include's children are resolved by
            // FooterBinding, not here.
            id = ViewIds.profileFooter;
            View footerView;
            footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }
            // Any exception from the footer's own binding leaves this method directly, so the
            // lookups below never run.
            FooterBinding _includedLayout_footerLayout = FooterBinding.bind(footerView);

            id = ViewIds.profileTitleText;
            TextView titleText = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.profileSubtitleText;
            AppCompatTextView subtitleText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ViewIds.profileInfoText;
            TextView infoText = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            // nameField and nameLayout have separate ids, and both must be present; neither is
            // derived from the other.
            id = ViewIds.profileNameField;
            AppCompatEditText nameField = (AppCompatEditText)ViewBindings.findChildViewById(rootView, id);
            if (nameField == null) {
                break missingId;
            }

            id = ViewIds.profileNameLayout;
            EditTextCostaTextInputLayout nameLayout = (EditTextCostaTextInputLayout)ViewBindings.findChildViewById(rootView, id);
            if (nameLayout == null) {
                break missingId;
            }

            id = ViewIds.profileHintText;
            AppCompatTextView hintText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = ViewIds.profileCountrySpinner;
            AppCompatSpinner countrySpinner = (AppCompatSpinner)ViewBindings.findChildViewById(rootView, id);
            if (countrySpinner == null) {
                break missingId;
            }

            id = ViewIds.profileInputField;
            CostaTextInput inputField = (CostaTextInput)ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId;
            }

            id = ViewIds.profileFooterText;
            AppCompatTextView footerText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // Argument order must match the private constructor. Several parameters share a type
            // (two TextViews, three AppCompatTextViews), so swapping two of them would still
            // compile but wire the wrong views.
            return new ProfileFormBinding((ConstraintLayout) rootView, submitButton, _includedLayout_footerLayout, titleText, subtitleText, infoText, nameField, nameLayout, hintText, countrySpinner, inputField, footerText);
        }
        // For example, when the spinner is absent, id holds the spinner id here: the eight lookups
        // before it succeeded and nothing after it ran.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
