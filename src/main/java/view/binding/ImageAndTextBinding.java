/*
 * Gives typed access to the icon and label of the image_and_text layout; inflate creates the
 * views, and bind checks that both children exist before wrapping them with the ConstraintLayout
 * root.
 */
package view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import rewards.R;

import androidx.viewbinding.ViewBindings;

public final class ImageAndTextBinding {
  private final ConstraintLayout rootView;

  public final ImageView icon;

  public final TextView label;

  private ImageAndTextBinding(ConstraintLayout rootView, ImageView icon,
      TextView label) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ImageAndTextBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The new root is returned because false is passed; when attachToParent is true it is added to
    // parent afterwards, which must then be non-null.
    View root = inflater.inflate(R.layout.image_and_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImageAndTextBinding bind(View rootView) {
    // Stops at the first missing child and reports its id.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root cast happens only after both lookups succeed, so a wrong root type surfaces as
      // ClassCastException.
      return new ImageAndTextBinding((ConstraintLayout) rootView, icon, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
