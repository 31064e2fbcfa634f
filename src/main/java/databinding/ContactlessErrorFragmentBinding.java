/*
 * Holds typed references to the contactless error screen's title, action button and footer text,
 * found once when the layout is bound. inflate builds the view tree and hands its root to bind.
 * bind looks up each child by ID through require, which throws a NullPointerException naming the
 * first ID it cannot find.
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

/** Typed view references for the layout contactless_error_fragment (the contactless flow's error screen). */
public final class ContactlessErrorFragmentBinding {
  private final LinearLayout rootView;
  public final TextView titleText;
  public final Button actionButton;
  public final Footer footer;

  /** The screen's footer: its text. */
  public static final class Footer {
    public final TextView footerText;

    Footer(TextView footerText) {
      this.footerText = footerText;
    }
  }

  private ContactlessErrorFragmentBinding(LinearLayout rootView, TextView titleText, Button actionButton, Footer footer) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.footer = footer;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ContactlessErrorFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets it supply layout params, and the same root is
    // returned either way; the addView below attaches only when asked, and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.contactless_error_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ContactlessErrorFragmentBinding bind(View rootView) {
    // Lookups run title, action, footer, so the exception names the first of these that is absent;
    // the root must be a LinearLayout or the cast throws ClassCastException.
    return new ContactlessErrorFragmentBinding((LinearLayout) rootView,
        (TextView) require(rootView, R.id.contactless_error_title),
        (Button) require(rootView, R.id.contactless_error_action),
        new Footer((TextView) require(rootView, R.id.contactless_error_footer)));
  }

  private static View require(View rootView, int id) {
    // findChildViewById searches only below rootView, so an ID set on the root itself is not
    // found.
    View view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
