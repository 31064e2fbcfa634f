/*
 * Binds the contactless place-order screen: an included title, a Lottie animation, status and
 * caption texts, a loyalty section and two buttons. inflate builds contactless_place_order and
 * passes the root to bind. bind finds each child through require and fails on the first missing
 * ID.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import uk.co.brilevia.costa.costa.R;

/** Typed view references for the layout contactless_place_order (the contactless order being sent, then sent). */
public final class ScrollContentBinding {
  private final LinearLayout rootView;
  /**
   * The included view is bound through TitleBinding, so it must itself be a LinearLayout holding
   * settings_title_text_view.
   */
  public final TitleBinding includedLayout;
  public final LottieAnimationView animationView;
  public final TextView orderStatusSubtitle;
  public final TextView captionText;
  public final LinearLayout loyaltySection;
  public final Button gotItCta;
  public final Button orderAgainCta;

  private ScrollContentBinding(LinearLayout rootView, TitleBinding includedLayout, LottieAnimationView animationView,
      TextView orderStatusSubtitle, TextView captionText, LinearLayout loyaltySection, Button gotItCta, Button orderAgainCta) {
    this.rootView = rootView;
    this.includedLayout = includedLayout;
    this.animationView = animationView;
    this.orderStatusSubtitle = orderStatusSubtitle;
    this.captionText = captionText;
    this.loyaltySection = loyaltySection;
    this.gotItCta = gotItCta;
    this.orderAgainCta = orderAgainCta;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ScrollContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching happens below when asked and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.contactless_place_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScrollContentBinding bind(View rootView) {
    // TitleBinding.bind runs first, so a missing title text inside the included layout throws from
    // there, before this screen's own views are checked.
    return new ScrollContentBinding((LinearLayout) rootView,
        TitleBinding.bind(require(rootView, R.id.place_order_included_layout)),
        (LottieAnimationView) require(rootView, R.id.place_order_animation),
        (TextView) require(rootView, R.id.place_order_status_subtitle),
        (TextView) require(rootView, R.id.place_order_caption),
        (LinearLayout) require(rootView, R.id.place_order_loyalty_section),
        (Button) require(rootView, R.id.place_order_got_it),
        (Button) require(rootView, R.id.place_order_order_again));
  }

  private static View require(View rootView, int id) {
    // Returns the view found below rootView, or throws with the resource name of id, for example
    // the place_order_got_it entry when that button is absent.
    View view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
