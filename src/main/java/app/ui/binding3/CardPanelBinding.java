/*
 * View binding for a card layout: inflate loads the layout ResourceIdsPrimary.S and hands the
 * result to bind, which looks up five required children by id and wraps them together with the
 * root CardView. bind fails fast with a NullPointerException naming the first child id it cannot
 * find, so a layout edit that drops or renames one of these ids breaks at bind time instead of
 * later.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.resources6.ResourceIdsPrimary;
import app.resources6.ViewIds;
import uk.co.renmerex.uimodule.widget.CostaButton;
import androidx.viewbinding.ViewBindings;

public final class CardPanelBinding {
    private final CardView rootView;
    public final Button button;
    public final CostaButton costaButton;
    public final ImageView iconView;
    public final TextView subtitleView;
    public final TextView titleView;

    private CardPanelBinding(CardView rootView, TextView titleView, ImageView iconView, Button button, CostaButton costaButton, TextView subtitleView2) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.iconView = iconView;
        this.button = button;
        this.costaButton = costaButton;
        this.subtitleView = subtitleView2;
    }

    public CardView getRoot() {
        return this.rootView;
    }

    public static CardPanelBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflating with attachToRoot false still lets the parent supply layout params. The view
        // is then attached by addView only when z is true, so it is never added twice.
        View inflate = layoutInflater.inflate(ResourceIdsPrimary.S, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static CardPanelBinding bind(View view) {
        // i always holds the id being searched, so when a lookup fails the exception below reports
        // that id. For example, if the ViewIds.s3 child is missing, i is s3 and its resource name
        // appears in the message.
        int i = ViewIds.r3;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = ViewIds.s3;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = ViewIds.t3;
                Button button = (Button) ViewBindings.findChildViewById(view, i);
                if (button != null) {
                    i = ViewIds.u3;
                    CostaButton costaButton = (CostaButton) ViewBindings.findChildViewById(view, i);
                    if (costaButton != null) {
                        i = ViewIds.v3;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView2 != null) {
                            // The root is cast here, so a layout whose root is not a CardView
                            // fails with ClassCastException.
                            return new CardPanelBinding((CardView) view, textView, imageView, button, costaButton, textView2);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
