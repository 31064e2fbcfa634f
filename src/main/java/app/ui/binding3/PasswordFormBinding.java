/*
 * View binding for the passwordForm layout. It holds a Flow, five PasswordValidationLabel views, a
 * PasswordLayout and an EditTextCostaTextInputLayout, all found under a ConstraintLayout root.
 * inflate builds the layout and can attach it to a parent before handing the root to bind. bind
 * resolves each view by id in a fixed order and either returns a fully populated binding or throws
 * for the first id it cannot find.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import uk.co.brilevia.costa.costa.common.android.widget.EditTextCostaTextInputLayout;
import uk.co.brilevia.costa.costa.common.android.widget.PasswordLayout;
import uk.co.brilevia.costa.costa.common.android.widget.PasswordValidationLabel;

import app.resources6.ResourceIdsPrimary;
import app.resources6.ViewIds;

public final class PasswordFormBinding {
  private final ConstraintLayout rootView;

  public final Flow flow;

  public final PasswordValidationLabel lengthLabel;

  public final PasswordValidationLabel upperCaseLabel;

  public final PasswordValidationLabel lowerCaseLabel;

  public final PasswordValidationLabel digitLabel;

  public final PasswordValidationLabel specialLabel;

  public final PasswordLayout passwordLayout;

  public final EditTextCostaTextInputLayout inputLayout;

  private PasswordFormBinding(ConstraintLayout rootView, Flow flow,
      PasswordValidationLabel lengthLabel,
      PasswordValidationLabel upperCaseLabel,
      PasswordValidationLabel lowerCaseLabel, PasswordValidationLabel digitLabel,
      PasswordValidationLabel specialLabel, PasswordLayout passwordLayout,
      EditTextCostaTextInputLayout inputLayout) {
    this.rootView = rootView;
    this.flow = flow;
    this.lengthLabel = lengthLabel;
    this.upperCaseLabel = upperCaseLabel;
    this.lowerCaseLabel = lowerCaseLabel;
    this.digitLabel = digitLabel;
    this.specialLabel = specialLabel;
    this.passwordLayout = passwordLayout;
    this.inputLayout = inputLayout;
  }

  public static PasswordFormBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater derive layout parameters from
    // it without adding the view, so the explicit addView below is the only attach step. A null
    // parent works only when attachToParent is false.
    View root = inflater.inflate(ResourceIdsPrimary.passwordForm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PasswordFormBinding bind(View rootView) {
    // Leaves the block at the first missing view and reports its id below.
    int id;
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was not found. Views are checked flow first, then the length, upper-case, lower-case, digit
    // and special labels, then the two layouts.
    missingId: {
      id = ViewIds.passwordFlow;
      Flow flow = (Flow) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = ViewIds.passwordLengthLabel;
      PasswordValidationLabel lengthLabel = (PasswordValidationLabel) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lengthLabel == null) {
        break missingId;
      }

      id = ViewIds.passwordUpperCaseLabel;
      PasswordValidationLabel upperCaseLabel = (PasswordValidationLabel) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (upperCaseLabel == null) {
        break missingId;
      }

      id = ViewIds.passwordLowerCaseLabel;
      PasswordValidationLabel lowerCaseLabel = (PasswordValidationLabel) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lowerCaseLabel == null) {
        break missingId;
      }

      id = ViewIds.passwordDigitLabel;
      PasswordValidationLabel digitLabel = (PasswordValidationLabel) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (digitLabel == null) {
        break missingId;
      }

      id = ViewIds.passwordSpecialLabel;
      PasswordValidationLabel specialLabel = (PasswordValidationLabel) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (specialLabel == null) {
        break missingId;
      }

      id = ViewIds.passwordLayout;
      PasswordLayout passwordLayout = (PasswordLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = ViewIds.passwordInputLayout;
      EditTextCostaTextInputLayout inputLayout = (EditTextCostaTextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView,
          id);
      if (inputLayout == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The root cast throws ClassCastException if
      // the layout's top view is not a ConstraintLayout.
      return new PasswordFormBinding((ConstraintLayout) rootView, flow, lengthLabel, upperCaseLabel,
          lowerCaseLabel, digitLabel, specialLabel, passwordLayout, inputLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the exception text
    // identifies the missing view, and the failure is reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
