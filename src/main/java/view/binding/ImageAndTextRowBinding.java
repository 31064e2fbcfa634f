/*
 * Holds typed references to the icon and label in the image_and_text_row layout: inflate builds
 * the views, then bind finds both children by id and wraps them with the ConstraintLayout root.
 * Its bind checks the same icon and label ids as ImageAndTextBinding.bind; only the layout that
 * inflate reads differs.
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

public final class ImageAndTextRowBinding {
  private final ConstraintLayout rootView;

  public final ImageView icon;

  public final TextView label;

  private ImageAndTextRowBinding(ConstraintLayout rootView, ImageView icon,
      TextView label) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ImageAndTextRowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the new row root for bind; a
    // true attachToParent then adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.image_and_text_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImageAndTextRowBinding bind(View rootView) {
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

      return new ImageAndTextRowBinding((ConstraintLayout) rootView, icon, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
