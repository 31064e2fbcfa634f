/*
 * Binds a card view tree to typed fields: inflate builds the tree from LayoutIds.layoutIdB and
 * hands it to bind, which finds the image and label by id and casts the root to LinearLayout. A
 * missing view ends in a NullPointerException naming its resource.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import app.di3.LayoutIds;
import app.di3.ViewIds;

public final class CardBinding {
  private final LinearLayout rootView;

  public final AppCompatImageView imageView;

  public final TextView labelText;

  private CardBinding(LinearLayout rootView, AppCompatImageView imageView, TextView labelText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.labelText = labelText;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static CardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layoutIdB, parent, false);
    // Inflation passed parent only for layout params; the view is added here instead, so a null
    // parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CardBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.resUpperA;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.resUpperG;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new CardBinding((LinearLayout) rootView, imageView, labelText);
    }
    // id still holds the lookup that failed, for example resUpperG when only the label is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
