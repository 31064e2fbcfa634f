/*
 * Binds an overlay view made of a shade view, an embedded item card and an image. bind looks them
 * up in that order, wraps the card's view in RootFrameBinding before the image lookup, and throws
 * naming the first missing ID.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;

import app.resources6.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ImageOverlayBinding {
    public final ImageView image;
    public final RootFrameBinding itemCard;
    public final View shade;
    private final View root;

    private ImageOverlayBinding(View v, View shade, RootFrameBinding card, ImageView image) {
        this.root = v;
        this.shade = shade;
        this.itemCard = card;
        this.image = image;
    }

    public static ImageOverlayBinding bind(View v) {
        int id = ViewIds.overlay_shade;
        View s = ViewBindings.findChildViewById(v, id);
        if (s != null) {
            id = ViewIds.overlay_item_card;
            View c = ViewBindings.findChildViewById(v, id);
            if (c != null) {
                // The card is exposed as a RootFrameBinding rather than a View, and it is built
                // before the image lookup, so its own checks run first.
                RootFrameBinding b = RootFrameBinding.bind(c);
                id = ViewIds.overlay_image;
                ImageView i = (ImageView) ViewBindings.findChildViewById(v, id);
                if (i != null) {
                    return new ImageOverlayBinding(v, s, b, i);
                }
            }
        }
        String n = v.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(n));
    }
}
