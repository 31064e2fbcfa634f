/*
 * Wraps a ScrollView layout holding a back button, a LinearLayout of content, several text views,
 * a bottom button, a Lottie animation view and an included footer. inflate loads
 * ResourceIdsPrimary.scroll_lottie_layout and calls bind. bind looks up the ten children by id in
 * field order, wraps the footer in a FooterBinding, and constructs the binding only when every
 * lookup finds a view. If any view is absent, bind throws a NullPointerException carrying the
 * resource name of the first missing id.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import app.sections.FooterBinding;
import app.resources6.ResourceIdsPrimary;
import app.resources6.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ScrollLottieBinding {
  /**
   * Typed as ScrollView, so getRoot returns the scroll container, and bind casts the root to that
   * type.
   */
  private final ScrollView rootView;

  public final Button buttonBack;

  public final LinearLayout contentLayout;

  public final TextView text1;

  public final TextView text2;

  public final TextView text3;

  public final Button bottomButton;

  public final TextView text5;

  public final LottieAnimationView lottieAnimationView;

  public final TextView text;

  public final FooterBinding footerBinding;

  private ScrollLottieBinding(ScrollView rootView, Button buttonBack,
      LinearLayout contentLayout, TextView text1, TextView text2, TextView text3,
      Button bottomButton, TextView text5, LottieAnimationView lottieAnimationView, TextView text,
      FooterBinding footerBinding) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.contentLayout = contentLayout;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.bottomButton = bottomButton;
    this.text5 = text5;
    this.lottieAnimationView = lottieAnimationView;
    this.text = text;
    this.footerBinding = footerBinding;
  }

  public ScrollView getRoot() {
    return rootView;
  }

  public static ScrollLottieBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with false and attaches by hand, so bind gets the ScrollView root, not the parent.
    // Passing true with a null parent throws from addView.
    View root = inflater.inflate(ResourceIdsPrimary.scroll_lottie_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScrollLottieBinding bind(View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Every id is assigned before its lookup. Example: with text1 and text2 present but text3
    // absent, the break leaves id at ViewIds.text3, and the views from bottomButton onward are
    // never searched.
    missingId: {
      id = ViewIds.buttonBack;
      Button buttonBack = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = ViewIds.lottieContentLayout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.text1;
      TextView text1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = ViewIds.text2;
      TextView text2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = ViewIds.text3;
      TextView text3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = ViewIds.bottomButton;
      Button bottomButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = ViewIds.text5;
      TextView text5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      // The cast to the Lottie library's LottieAnimationView throws ClassCastException if the view
      // with this id is of another type.
      id = ViewIds.lottieAnimationView;
      LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = ViewIds.text;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = ViewIds.lottieFooterBinding;
      View footerBinding = ViewBindings.findChildViewById(rootView, id);
      if (footerBinding == null) {
        break missingId;
      }
      // The footer is the last view checked and the only one wrapped in a nested binding here.
      FooterBinding binding_footerBinding = FooterBinding.bind(footerBinding);

      // The root is cast to ScrollView only here, after all ten lookups.
      return new ScrollLottieBinding((ScrollView) rootView, buttonBack, contentLayout,
          text1, text2, text3, bottomButton, text5, lottieAnimationView, text,
          binding_footerBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
