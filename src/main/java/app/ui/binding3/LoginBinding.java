/*
 * Gives typed access to the login fragment's views: a progress submit button, a password layout
 * and edit field, two text input layouts, a helper text and an included footer section. The
 * one-argument inflate calls the three-argument one with no parent, which builds the tree and
 * passes its root to bind. bind resolves the children in order, wraps the footer's root in its own
 * FooterBinding as soon as it is found, and throws on the first id it cannot find.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources6.ResourceIdsPrimary;
import app.resources6.ViewIds;
import app.sections.FooterBinding;
import uk.co.brilevia.costa.costa.common.android.widget.EditTextCostaTextInputLayout;
import uk.co.brilevia.costa.costa.common.android.widget.PasswordLayout;
import uk.co.renmerex.uimodule.widget.ProgressButton;
import androidx.viewbinding.ViewBindings;

public final class LoginBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the view bound from login_submit_button; the constructor stores its submitButton
   * argument here.
   */
  @NonNull
  public final ProgressButton changeEmailConfirmChangesButton;

  @NonNull
  public final PasswordLayout passwordLayout;

  @NonNull
  public final FooterBinding includedBinding;

  @NonNull
  public final AppCompatEditText passwordEdit;

  @NonNull
  public final EditTextCostaTextInputLayout emailTextInputLayout;

  /**
   * Holds the view bound from login_helper_text, stored from the constructor's helperText
   * argument.
   */
  @NonNull
  public final TextView oldEmailTextView;

  @NonNull
  public final EditTextCostaTextInputLayout confirmLayout;

  private LoginBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressButton submitButton,
      @NonNull PasswordLayout passwordLayout, @NonNull FooterBinding includedBinding,
      @NonNull AppCompatEditText passwordEdit, @NonNull EditTextCostaTextInputLayout emailLayout,
      @NonNull TextView helperText, @NonNull EditTextCostaTextInputLayout confirmLayout) {
    this.rootView = rootView;
    this.changeEmailConfirmChangesButton = submitButton;
    this.passwordLayout = passwordLayout;
    this.includedBinding = includedBinding;
    this.passwordEdit = passwordEdit;
    this.emailTextInputLayout = emailLayout;
    this.oldEmailTextView = helperText;
    this.confirmLayout = confirmLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent combined with false keeps parent.addView from running, so this overload never
    // attaches the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies only layout parameters; the explicit addView above bind keeps the
    // inflated root as the bound view and needs a non-null parent when attaching.
    View root = inflater.inflate(ResourceIdsPrimary.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // The first missing required child view ends in an exception naming its resource id.
    int id;
    missingId: {
      id = ViewIds.login_submit_button;
      ProgressButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ViewIds.login_password_layout;
      PasswordLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = ViewIds.login_footer;
      // The footer is taken as a plain View and handed to FooterBinding.bind, which binds the
      // footer's own children. Any exception from that call ends this method before the password
      // edit is looked up.
      View includedBinding = ViewBindings.findChildViewById(rootView, id);
      if (includedBinding == null) {
        break missingId;
      }
      FooterBinding bindIncludedBinding = FooterBinding.bind(includedBinding);

      id = ViewIds.login_password_edit;
      AppCompatEditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = ViewIds.login_email_layout;
      EditTextCostaTextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = ViewIds.login_helper_text;
      TextView helperText = ViewBindings.findChildViewById(rootView, id);
      if (helperText == null) {
        break missingId;
      }

      id = ViewIds.login_confirm_layout;
      EditTextCostaTextInputLayout confirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LoginBinding((ConstraintLayout) rootView, submitButton, passwordLayout,
          bindIncludedBinding, passwordEdit, emailLayout, helperText, confirmLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
