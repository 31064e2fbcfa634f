/*
 * Gives typed access to the customisation product image, its shade and the out-of-stock badge
 * inside a view that is already inflated. There is no inflate, so callers bind a root they got
 * elsewhere. The badge is wrapped in the nested ItemCard type.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.viewbinding.ViewBindings;
import uk.co.brilevia.costa.costa.R;

/** Typed view references for the contactless customisation's product image: the image, its shade and the out-of-stock badge. */
public final class LayoutItemCardExpressBinding {
  private final View rootView;
  public final ImageView image;
  public final View shade;
  public final ItemCard itemCard;

  /** The card over the image: its out-of-stock badge. */
  public static final class ItemCard {
    public final View outOfStockBadge;

    ItemCard(View outOfStockBadge) {
      this.outOfStockBadge = outOfStockBadge;
    }
  }

  private LayoutItemCardExpressBinding(View rootView, ImageView image, View shade, ItemCard itemCard) {
    this.rootView = rootView;
    this.image = image;
    this.shade = shade;
    this.itemCard = itemCard;
  }

  public View getRoot() {
    return rootView;
  }

  public static LayoutItemCardExpressBinding bind(View rootView) {
    // The root is kept as a plain View, so a root of any type binds. Lookups run image, shade,
    // badge, and the first missing ID is named in the exception.
    return new LayoutItemCardExpressBinding(rootView, (ImageView) require(rootView, R.id.customisation_product_image),
        require(rootView, R.id.customisation_product_shade),
        new ItemCard(require(rootView, R.id.customisation_out_of_stock_badge)));
  }

  private static View require(View rootView, int id) {
    // Only descendants of rootView are searched; a root that is not a ViewGroup yields null and
    // therefore this exception.
    View view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
