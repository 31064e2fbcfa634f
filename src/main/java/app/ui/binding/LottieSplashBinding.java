/*
 * View binding for a ConstraintLayout splash screen that holds a guideline, a Lottie animation
 * view, a caption, an icon and footer text. It has only the three-argument inflate, so callers
 * pass a parent and an attach flag. inflate calls bind, which finds each child by id and throws,
 * naming the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import bindingresources.BindingIds;
import bindingresources.BindingLayouts;
import androidx.viewbinding.ViewBindings;

public final class LottieSplashBinding {
  private final ConstraintLayout rootView;

  public final Guideline splashGuideline;

  public final LottieAnimationView animationView;

  public final AppCompatTextView captionText;

  public final ImageView iconImage;

  public final TextView footerText;

  private LottieSplashBinding(ConstraintLayout rootView,
      Guideline splashGuideline, LottieAnimationView animationView,
      AppCompatTextView captionText, ImageView iconImage,
      TextView footerText) {
    this.rootView = rootView;
    this.splashGuideline = splashGuideline;
    this.animationView = animationView;
    this.captionText = captionText;
    this.iconImage = iconImage;
    this.footerText = footerText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent is allowed when attachToParent is false; passing true with a null parent fails
   * at addView.
   */
  public static LottieSplashBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(BindingLayouts.lottieSplashLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LottieSplashBinding bind(View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      id = BindingIds.splashGuideline;
      Guideline splashGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (splashGuideline == null) {
        break missingId;
      }

      id = BindingIds.animationView;
      // animationView must be a LottieAnimationView in the layout, or the cast throws
      // ClassCastException rather than the missing-view NullPointerException.
      LottieAnimationView animationView =
          (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = BindingIds.captionText;
      AppCompatTextView captionText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // The icon is found by the splashIcon id, while the field is named iconImage.
      id = BindingIds.splashIcon;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = BindingIds.footerText;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Built only after all five lookups succeed; the root is cast to ConstraintLayout.
      return new LottieSplashBinding((ConstraintLayout) rootView, splashGuideline, animationView,
          captionText, iconImage, footerText);
    }
    // The id left by the failed lookup becomes its resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
