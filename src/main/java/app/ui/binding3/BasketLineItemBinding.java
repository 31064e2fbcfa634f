/*
 * Finds every view of one basket row once, in the constructor, and keeps each in a public final
 * field. inflate is the only way to build a binding. Some field names differ from their ids:
 * subtitleText holds basket_item_name and captionText holds basket_item_quantity.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import resources.R;

/**
 * A basket line's row (basket2.BasketAdapter, layout binding3_list_item): the product's image,
 * name, options and extras, price or unavailable label, its quantity with the steppers, and the
 * edit button.
 */
public final class BasketLineItemBinding {
    private final View root;
    public final ImageView iconImage;
    public final TextView subtitleText;
    public final TextView productOptions;
    public final TextView productExtras;
    public final TextView basketItemPrice;
    public final TextView unavailable;
    public final TextView captionText;
    public final ImageButton basketItemDecrementQuantity;
    public final ImageButton basketItemIncrementQuantity;
    public final TextView basketItemEdit;

    private BasketLineItemBinding(View root) {
        this.root = root;
        // findViewById searches the inflated view and all its children, and gives null for an id
        // the layout lacks. Nothing here checks the result, so a missing view shows up only when
        // its field is used.
        iconImage = root.findViewById(R.id.basket_item_image);
        subtitleText = root.findViewById(R.id.basket_item_name);
        productOptions = root.findViewById(R.id.basket_item_options);
        productExtras = root.findViewById(R.id.basket_item_extras);
        basketItemPrice = root.findViewById(R.id.basket_item_price);
        unavailable = root.findViewById(R.id.basket_item_unavailable);
        // The quantity's text is set through this field, since it holds basket_item_quantity.
        captionText = root.findViewById(R.id.basket_item_quantity);
        basketItemDecrementQuantity = root.findViewById(R.id.basket_item_decrement_quantity);
        basketItemIncrementQuantity = root.findViewById(R.id.basket_item_increment_quantity);
        basketItemEdit = root.findViewById(R.id.basket_item_edit);
    }

    public View getRoot() {
        return root;
    }

    public static BasketLineItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed straight through. With true, LayoutInflater returns the parent
        // rather than the row, so every lookup would search the whole parent and could find a view
        // in another row. Callers must pass false for the fields to come from this row alone.
        return new BasketLineItemBinding(inflater.inflate(R.layout.binding3_list_item, parent, attachToParent));
    }
}
