/*
 * Wraps one inflated order-item row and looks its six views up once, so an adapter reads them as
 * fields instead of searching on every bind. inflate is the only way in: it inflates the row
 * layout and hands the result to the private constructor, which keeps it as the root.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import uk.co.brilevia.costa.costa.R;

/**
 * View binding of a placed order's item row (CartItemsAdapter, layout item_placed_order): image,
 * quantity and name, options, extras, price and divider.
 */
public final class PlacedOrderItemBinding {
    private final View root;
    public final ImageView iconView;
    public final TextView subtitleView;
    public final TextView productOptions;
    public final TextView productExtras;
    public final TextView footerText;
    public final View divider;

    private PlacedOrderItemBinding(View root) {
        this.root = root;
        // These are plain findViewById calls with no check, so a view missing from the layout
        // leaves its field null rather than failing here.
        iconView = root.findViewById(R.id.po_item_icon);
        subtitleView = root.findViewById(R.id.po_item_name);
        productOptions = root.findViewById(R.id.po_item_options);
        productExtras = root.findViewById(R.id.po_item_extras);
        footerText = root.findViewById(R.id.po_item_price);
        divider = root.findViewById(R.id.po_item_divider);
    }

    public View getRoot() {
        return root;
    }

    public static PlacedOrderItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new PlacedOrderItemBinding(inflater.inflate(R.layout.item_placed_order, parent, attachToParent));
    }
}
