/*
 * Gives typed access to the password fragment's views: a progress submit button, an included
 * footer, a title, a password layout, a text input layout and a password validation view. The
 * one-argument inflate forwards to the three-argument form with no parent, which builds the tree
 * and hands the root to bind. bind finds the children one by one, binds the footer through
 * FooterBinding as soon as its root is found, and throws on the first id that is absent.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources6.ResourceIdsPrimary;
import app.resources6.ViewIds;
import app.sections.FooterBinding;
import uk.co.brilevia.costa.costa.common.android.widget.EditTextCostaTextInputLayout;
import uk.co.brilevia.costa.costa.common.android.widget.PasswordInputValidationView;
import uk.co.brilevia.costa.costa.common.android.widget.PasswordLayout;
import uk.co.renmerex.uimodule.widget.ProgressButton;
import androidx.viewbinding.ViewBindings;

public final class PasswordBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set from the view found under password_submit_button.
   */
  @NonNull
  public final ProgressButton changePasswordConfirmChangesButton;

  @NonNull
  public final FooterBinding includedBinding;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final PasswordLayout passwordLayout;

  /**
   * Set from the view found under password_email_layout, which is passed to the constructor as
   * emailLayout.
   */
  @NonNull
  public final EditTextCostaTextInputLayout oldPasswordTextInputLayout;

  @NonNull
  public final PasswordInputValidationView passwordValidationView;

  private PasswordBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressButton submitButton,
      @NonNull FooterBinding includedBinding, @NonNull TextView titleText,
      @NonNull PasswordLayout passwordLayout, @NonNull EditTextCostaTextInputLayout emailLayout,
      @NonNull PasswordInputValidationView validationView) {
    this.rootView = rootView;
    this.changePasswordConfirmChangesButton = submitButton;
    this.includedBinding = includedBinding;
    this.titleText = titleText;
    this.passwordLayout = passwordLayout;
    this.oldPasswordTextInputLayout = emailLayout;
    this.passwordValidationView = validationView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root is neither given container layout parameters nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters. The explicit addView keeps the inflated root as
    // the view passed to bind and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(ResourceIdsPrimary.fragment_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordBinding bind(@NonNull View rootView) {
    // The first missing required child view ends in an exception naming its resource id.
    int id;
    missingId: {
      id = ViewIds.password_submit_button;
      ProgressButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ViewIds.password_footer;
      // The footer root is found as a plain View and then given to FooterBinding.bind, which binds
      // its own children. An exception from that call leaves this method before the title text
      // lookup.
      View includedBinding = ViewBindings.findChildViewById(rootView, id);
      if (includedBinding == null) {
        break missingId;
      }
      FooterBinding bindIncludedBinding = FooterBinding.bind(includedBinding);

      id = ViewIds.password_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.password_layout;
      PasswordLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = ViewIds.password_email_layout;
      EditTextCostaTextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = ViewIds.password_validation_view;
      PasswordInputValidationView validationView = ViewBindings.findChildViewById(rootView, id);
      if (validationView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new PasswordBinding((ConstraintLayout) rootView, submitButton, bindIncludedBinding,
          titleText, passwordLayout, emailLayout, validationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
