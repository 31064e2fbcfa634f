/*
 * Holds typed references to the four child views of an inflated product_grid_item layout, so the
 * cell's children are looked up by id once rather than on every bind. inflate builds the view tree
 * without attaching it, adds it to the parent only on request, and passes the root to bind. bind
 * finds each child and builds an immutable holder, or throws if any child is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import uk.co.brilevia.costa.costa.R;

/** A menu product's cell (layout product_grid_item; MenuItemAdapter). */
public final class ProductGridItemBinding {
    private final View root;
    public final ImageView iconImage;
    public final TextView titleText;
    public final ViewStub stubView;
    public final View outOfStockVeil;

    private ProductGridItemBinding(View root, ImageView iconImage, TextView titleText, ViewStub stubView, View outOfStockVeil) {
        this.root = root;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.stubView = stubView;
        this.outOfStockVeil = outOfStockVeil;
    }

    public View getRoot() {
        return root;
    }

    public static ProductGridItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes false for attach so the call returns the item root itself rather than the parent,
        // while the parent still supplies layout params; attaching happens only in the next line,
        // and only when asked.
        View view = inflater.inflate(R.layout.product_grid_item, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static ProductGridItemBinding bind(View view) {
        ImageView iconImage = view.findViewById(R.id.product_icon_image);
        TextView titleText = view.findViewById(R.id.product_title_text);
        ViewStub stubView = view.findViewById(R.id.product_out_of_stock_stub);
        View outOfStockVeil = view.findViewById(R.id.product_out_of_stock_veil);
        // All four ids are required. A layout missing any one of them throws here, naming the
        // layout resource, rather than leaving a null field to fail later.
        if (iconImage == null || titleText == null || stubView == null || outOfStockVeil == null) {
            throw new NullPointerException("Missing required view in " + view.getResources().getResourceName(R.layout.product_grid_item));
        }
        return new ProductGridItemBinding((View) view, iconImage, titleText, stubView, outOfStockVeil);
    }
}
