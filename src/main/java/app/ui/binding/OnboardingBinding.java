/*
 * View binding for an onboarding screen: a ConstraintLayout with a Group, skip and next buttons, a
 * title, a ViewPager2, a PageIndicatorView and a counter text. The three-argument inflate builds
 * the layout and calls bind. bind looks up each child by id in field order and returns a binding
 * only when all are present. Otherwise it throws, naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager2.widget.ViewPager2;

import uk.co.brilevia.costa.costa.common.android.widget.CostaButton;
import uk.co.renmerex.welcomemodule.onboarding.widget.PageIndicatorView;
import bindingresources.BindingIds;
import bindingresources.BindingLayouts;
import androidx.viewbinding.ViewBindings;

public final class OnboardingBinding {
  private final ConstraintLayout rootView;

  public final Group pageGroup;

  public final CostaButton skipButton;

  public final TextView titleText;

  public final CostaButton nextButton;

  public final ViewPager2 viewPager;

  public final PageIndicatorView pageIndicator;

  public final TextView counterText;

  private OnboardingBinding(ConstraintLayout rootView, Group pageGroup,
      CostaButton skipButton, TextView titleText, CostaButton nextButton,
      ViewPager2 viewPager, PageIndicatorView pageIndicator,
      TextView counterText) {
    this.rootView = rootView;
    this.pageGroup = pageGroup;
    this.skipButton = skipButton;
    this.titleText = titleText;
    this.nextButton = nextButton;
    this.viewPager = viewPager;
    this.pageIndicator = pageIndicator;
    this.counterText = counterText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static OnboardingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // A null parent works only with attachToParent false; with true, addView on null throws.
    View root = inflater.inflate(BindingLayouts.onboardingLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OnboardingBinding bind(View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      // pageGroup is a ConstraintLayout Group, a helper found by id like a view. If the layout
      // drops it, bind fails here before any other lookup.
      id = BindingIds.pageGroup;
      Group pageGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (pageGroup == null) {
        break missingId;
      }

      id = BindingIds.skipButton;
      CostaButton skipButton = (CostaButton) ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      // The title uses the pageTitleText id, not the titleText id that ActionPanelBinding and
      // ButtonPanelBinding use.
      id = BindingIds.pageTitleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = BindingIds.nextButton;
      CostaButton nextButton = (CostaButton) ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // viewPager must be a ViewPager2; any other view type under this id throws
      // ClassCastException, not the missing-view exception.
      id = BindingIds.viewPager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = BindingIds.pageIndicator;
      PageIndicatorView pageIndicator = (PageIndicatorView) ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = BindingIds.counterText;
      TextView counterText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      // Reached only when all seven views exist.
      return new OnboardingBinding((ConstraintLayout) rootView, pageGroup, skipButton, titleText,
          nextButton, viewPager, pageIndicator, counterText);
    }
    // getResourceName reads the name from the root's Resources, so the message names the view
    // rather than giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
