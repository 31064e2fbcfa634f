/*
 * Binds the beans_stamps_history layout, which holds a BeansStampsHistoryView together with an
 * action button, a value text and an icon, to typed fields. inflate builds the views and passes
 * their root to bind, which resolves each child by id and fails on the first one absent.
 */
package view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import rewards.R;

import uk.co.renmerex.yourrewardsmodule.ui.BeansStampsHistoryView;

import androidx.viewbinding.ViewBindings;

public final class BeansStampsHistoryBinding {
  private final ConstraintLayout rootView;

  public final BeansStampsHistoryView beansStampsHistory;

  public final Button actionButton;

  public final AppCompatTextView valueText;

  public final ImageView icon;

  private BeansStampsHistoryBinding(ConstraintLayout rootView,
      BeansStampsHistoryView beansStampsHistory, Button actionButton,
      AppCompatTextView valueText, ImageView icon) {
    this.rootView = rootView;
    this.beansStampsHistory = beansStampsHistory;
    this.actionButton = actionButton;
    this.valueText = valueText;
    this.icon = icon;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BeansStampsHistoryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater returning the new root, which bind needs; parent is still used for
    // layout params. The view is added by hand only when attachToParent is true, and a null parent
    // would then throw.
    View root = inflater.inflate(R.layout.beans_stamps_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BeansStampsHistoryBinding bind(View rootView) {
    // Stops at the first missing child and reports its id.
    int id;
    missingId: {
      id = R.id.beansStampsHistory;
      BeansStampsHistoryView beansStampsHistory = ViewBindings.findChildViewById(rootView, id);
      if (beansStampsHistory == null) {
        break missingId;
      }

      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.valueText;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The icon field is filled from the endIcon id, so layout edits must keep that id rather
      // than one named icon.
      id = R.id.endIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      return new BeansStampsHistoryBinding((ConstraintLayout) rootView, beansStampsHistory,
          actionButton, valueText, icon);
    }
    // The message names the id held in id when the block was left, for example the actionButton id
    // if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
