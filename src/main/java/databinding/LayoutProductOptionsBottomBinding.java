/*
 * Binds the customisation bottom area of a view that is already inflated. This covers the
 * unavailable section with its title and subtitle, the price footer, two texts and the add
 * ProgressButton. bind resolves every view through require, which throws on the first ID it cannot
 * find below the root.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;
import uk.co.brilevia.costa.costa.R;
import uk.co.renmerex.uimodule.widget.ProgressButton;

/**
 * Typed view references for the contactless customisation's bottom: the unavailable note, the price
 * and calories footer and the add button.
 */
public final class LayoutProductOptionsBottomBinding {
  private final View rootView;
  public final HeaderSection headerSection;
  public final View priceFooter;
  public final TextView primaryText;
  public final TextView secondaryText;
  public final ProgressButton actionButton;

  /** Why the product can't be had: a title and a subtitle. */
  public static final class HeaderSection {
    /**
     * Keeps the unavailable section's container next to its two texts; getRoot here returns that
     * container, not the outer root.
     */
    private final View root;
    public final TextView titleText;
    public final TextView subtitleText;

    HeaderSection(View root, TextView titleText, TextView subtitleText) {
      this.root = root;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
    }

    public View getRoot() {
      return root;
    }
  }

  private LayoutProductOptionsBottomBinding(View rootView, HeaderSection headerSection, View priceFooter,
      TextView primaryText, TextView secondaryText, ProgressButton actionButton) {
    this.rootView = rootView;
    this.headerSection = headerSection;
    this.priceFooter = priceFooter;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.actionButton = actionButton;
  }

  public View getRoot() {
    return rootView;
  }

  public static LayoutProductOptionsBottomBinding bind(View rootView) {
    // Arguments are evaluated left to right, so lookups run section, title, subtitle, footer,
    // calories, price, add button, and the first absent one is reported.
    return new LayoutProductOptionsBottomBinding(rootView,
        new HeaderSection(require(rootView, R.id.customisation_unavailable_section),
            (TextView) require(rootView, R.id.customisation_unavailable_title),
            (TextView) require(rootView, R.id.customisation_unavailable_subtitle)),
        require(rootView, R.id.customisation_price_footer),
        (TextView) require(rootView, R.id.customisation_calories),
        (TextView) require(rootView, R.id.customisation_price),
        (ProgressButton) require(rootView, R.id.customisation_add_button));
  }

  private static View require(View rootView, int id) {
    View view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
