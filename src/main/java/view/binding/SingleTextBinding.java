/*
 * Wraps the single_text layout, whose only required child is one TextView; inflate creates the
 * view, and bind checks that child and pairs it with the ConstraintLayout root.
 */
package view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import rewards.R;

import androidx.viewbinding.ViewBindings;

public final class SingleTextBinding {
  private final ConstraintLayout rootView;

  public final TextView text;

  private SingleTextBinding(ConstraintLayout rootView, TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SingleTextBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // False keeps the new root as the result for bind; a true attachToParent then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.single_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SingleTextBinding bind(View rootView) {
    int id = R.id.text;
    TextView text = ViewBindings.findChildViewById(rootView, id);
    if (text == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root is not a ConstraintLayout.
    return new SingleTextBinding((ConstraintLayout) rootView, text);
  }
}
