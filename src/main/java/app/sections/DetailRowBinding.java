/*
 * bind looks up the animation and message children by id through require, which throws on the
 * first missing one, so a binding always holds both views.
 */
package app.sections;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;

import uk.co.brilevia.costa.costa.R;

/** Typed view references for a loading header (an animation and its message), bound from the included view. */
public final class DetailRowBinding {
  private final View rootView;
  public final LottieAnimationView loadingTamperAnimation;
  public final TextView loadingMessageTextView;

  private DetailRowBinding(View rootView, LottieAnimationView loadingTamperAnimation, TextView loadingMessageTextView) {
    this.rootView = rootView;
    this.loadingTamperAnimation = loadingTamperAnimation;
    this.loadingMessageTextView = loadingMessageTextView;
  }

  public View getRoot() {
    return rootView;
  }

  /**
   * Arguments evaluate left to right, so when both children are missing the error names the
   * animation's id. A child of the wrong class throws ClassCastException.
   */
  public static DetailRowBinding bind(View rootView) {
    return new DetailRowBinding(rootView, (LottieAnimationView) require(rootView, R.id.loading_tamper_animation),
        (TextView) require(rootView, R.id.loading_message_text));
  }

  private static View require(View rootView, int id) {
    View view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      // getResourceName gives the full name, such as package:id/entry, so the message says which
      // id is missing.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
