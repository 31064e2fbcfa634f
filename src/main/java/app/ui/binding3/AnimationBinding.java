/*
 * Holds typed references to the views of the animation fragment layout: inflate builds the view
 * tree and hands its root to bind, which looks up the animation view, the message text and the
 * guideline by id and keeps them in final fields. A binding exists only if all three children are
 * found, so callers can use the public fields without null checks. getRoot returns the view that
 * was inflated or passed in.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;

import app.resources6.ResourceIdsPrimary;
import app.resources6.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class AnimationBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final Guideline guideline;

  private AnimationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull TextView messageText,
      @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.messageText = messageText;
    this.guideline = guideline;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent supply layout parameters
    // while the returned view stays the inflated root. Attaching is done by hand below, so passing
    // attachToParent as true requires a non-null parent.
    View root = inflater.inflate(ResourceIdsPrimary.fragment_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnimationBinding bind(@NonNull View rootView) {
    // The first missing required child view ends in an exception naming its resource id.
    int id;
    missingId: {
      id = ViewIds.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = ViewIds.animation_message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = ViewIds.animation_guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new AnimationBinding((ConstraintLayout) rootView, animationView, messageText,
          guideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
