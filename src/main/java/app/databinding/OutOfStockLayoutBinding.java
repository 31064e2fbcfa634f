/*
 * Gives callers the layout's view under two names; inflate creates the view and bind wraps an
 * existing one, both ending in the private constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import uk.co.brilevia.costa.costa.R;

/** The out-of-stock label a product's stub inflates (layout out_of_stock_layout; MenuItemAdapter). */
public final class OutOfStockLayoutBinding {
    private final View root;
    public final View content;

    private OutOfStockLayoutBinding(View root, View content) {
        this.root = root;
        this.content = content;
    }

    public View getRoot() {
        return root;
    }

    public static OutOfStockLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the layout's root, not the parent, is returned; addView attaches it
        // afterwards when asked.
        View view = inflater.inflate(R.layout.out_of_stock_layout, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static OutOfStockLayoutBinding bind(View view) {
        // The content is the passed view itself, so root and content always hold one reference.
        View content = view;
        if (content == null) {
            throw new NullPointerException("Missing required view in " + view.getResources().getResourceName(R.layout.out_of_stock_layout));
        }
        return new OutOfStockLayoutBinding((View) view, content);
    }
}
