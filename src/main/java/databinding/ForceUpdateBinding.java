/*
 * Binds the force update screen's message text and its two buttons to typed fields. inflate
 * creates the layout and passes the root to bind. bind looks each view up in turn and builds the
 * binding only when all three are present.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import uk.co.brilevia.costa.costa.R;

/**
 * Typed view references for the force update screen (layout force_update).
 */
public final class ForceUpdateBinding {
  private final LinearLayout rootView;

  public final TextView message;

  public final Button progress;

  public final Button updateNow;

  private ForceUpdateBinding(LinearLayout rootView, TextView message, Button progress,
      Button updateNow) {
    this.rootView = rootView;
    this.message = message;
    this.progress = progress;
    this.updateNow = updateNow;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ForceUpdateBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are ignored and nothing is attached.
    return inflate(inflater, null, false);
  }

  public static ForceUpdateBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.force_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ForceUpdateBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID that
    // failed, so the error below names that view. For example, a missing update button leaves id
    // at R.id.update_now.
    missingId: {
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.progress;
      Button progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.update_now;
      Button updateNow = ViewBindings.findChildViewById(rootView, id);
      if (updateNow == null) {
        break missingId;
      }

      return new ForceUpdateBinding((LinearLayout) rootView, message, progress, updateNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
