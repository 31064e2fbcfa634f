/*
 * bind finds the single animation child and wraps it together with the root. A missing child
 * throws NullPointerException naming its id.
 */
package app.sections;

import android.view.View;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBindings;
import bindingresources.BindingIds;

/**
 * Typed view references for the included loading layout: a frame holding one Lottie animation.
 * Bound from the included view only.
 */
public final class DetailRowBinding2 {
  private final FrameLayout rootView;

  public final LottieAnimationView lottieAnimation;

  private DetailRowBinding2(FrameLayout rootView, LottieAnimationView lottieAnimation) {
    this.rootView = rootView;
    this.lottieAnimation = lottieAnimation;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static DetailRowBinding2 bind(View rootView) {
    // The id comes from BindingIds rather than from R.
    int id = BindingIds.lottieAnimation;
    LottieAnimationView lottieAnimation =
        (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
    if (lottieAnimation == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast to FrameLayout only after the child check, so a root of any other class
    // throws ClassCastException.
    return new DetailRowBinding2((FrameLayout) rootView, lottieAnimation);
  }
}
