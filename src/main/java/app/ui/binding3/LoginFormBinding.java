/*
 * Exposes the views of a login form, including an included footer section that gets its own nested
 * binding. inflate builds the LinearLayout-rooted layout and passes it to bind. bind resolves
 * eight child ids in a fixed order and stops at the first absent one with a NullPointerException
 * naming it. It binds the footer's subtree through FooterBinding before the outer binding is
 * created, and callers reach the footer's views through includedLayout rather than through this
 * class.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import app.resources6.ResourceIdsPrimary;
import app.resources6.ViewIds;
import app.sections.FooterBinding;
import uk.co.brilevia.costa.costa.common.android.widget.EditTextCostaTextInputLayout;
import uk.co.brilevia.costa.costa.common.android.widget.PasswordLayout;
import uk.co.renmerex.uimodule.widget.ProgressButton;
import androidx.viewbinding.ViewBindings;

public final class LoginFormBinding {
    public final AppCompatEditText emailField;

    public final EditTextCostaTextInputLayout emailLayout;

    public final AppCompatTextView titleText;

    public final ProgressButton submitButton;

    public final PasswordLayout passwordLayout;

    public final EditTextCostaTextInputLayout passwordField;

    public final AppCompatTextView forgotText;

    /**
     * Nested binding for the included footer, built by passing the view with the footer id to
     * FooterBinding.bind.
     */
    public final FooterBinding includedLayout;

    /**
     * The root is a LinearLayout. bind casts the passed view, so inflating a layout with another
     * root type breaks at that cast.
     */
    private final LinearLayout rootLayout;

    private LoginFormBinding(LinearLayout rootLayout, AppCompatEditText emailField, EditTextCostaTextInputLayout emailLayout, AppCompatTextView titleText, ProgressButton submitButton, PasswordLayout passwordLayout, EditTextCostaTextInputLayout passwordField, AppCompatTextView forgotText, FooterBinding includedLayout) {
        this.rootLayout = rootLayout;
        this.emailField = emailField;
        this.emailLayout = emailLayout;
        this.titleText = titleText;
        this.submitButton = submitButton;
        this.passwordLayout = passwordLayout;
        this.passwordField = passwordField;
        this.forgotText = forgotText;
        this.includedLayout = includedLayout;
    }

    public LinearLayout getRoot() {
        return rootLayout;
    }

    public static LoginFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LoginFormBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent only shapes the layout params here, and attaching happens on the next line.
        // attachToParent true with a null parent throws a NullPointerException at addView.
        View root = inflater.inflate(ResourceIdsPrimary.loginForm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LoginFormBinding bind(View rootView) {
        // Each missing view breaks out with its id for the error below.
        int id;
        missingId: {
            id = ViewIds.loginEmailField;
            AppCompatEditText emailField = (AppCompatEditText)ViewBindings.findChildViewById(rootView, id);
            if (emailField == null) {
                break missingId;
            }

            id = ViewIds.loginEmailLayout;
            EditTextCostaTextInputLayout emailLayout = (EditTextCostaTextInputLayout)ViewBindings.findChildViewById(rootView, id);
            if (emailLayout == null) {
                break missingId;
            }

            id = ViewIds.loginTitleText;
            AppCompatTextView titleText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.loginSubmitButton;
            ProgressButton submitButton = (ProgressButton)ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = ViewIds.loginPasswordLayout;
            PasswordLayout passwordLayout = (PasswordLayout)ViewBindings.findChildViewById(rootView, id);
            if (passwordLayout == null) {
                break missingId;
            }

            id = ViewIds.loginPasswordField;
            EditTextCostaTextInputLayout passwordField = (EditTextCostaTextInputLayout)ViewBindings.findChildViewById(rootView, id);
            if (passwordField == null) {
                break missingId;
            }

            id = ViewIds.loginForgotText;
            AppCompatTextView forgotText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
            if (forgotText == null) {
                break missingId;
            }

            // The include is looked up by its own id as a plain View, because only its presence is
            // checked here and its children are resolved by FooterBinding.
            id = ViewIds.loginFooter;
            View footerView;
            footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }
            // This runs only once the footer view has been found. An exception thrown inside
            // FooterBinding.bind passes straight out of this method and skips the missing-id
            // message below.
            FooterBinding _includedLayout_footer = FooterBinding.bind(footerView);

            return new LoginFormBinding((LinearLayout) rootView, emailField, emailLayout, titleText, submitButton, passwordLayout, passwordField, forgotText, _includedLayout_footer);
        }
        // id holds the last id assigned, which is the lookup that returned null. For example, a
        // layout without the forgot text fails here with that id's name, and the footer is never
        // looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
