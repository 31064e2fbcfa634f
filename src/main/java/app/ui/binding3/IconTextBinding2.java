/*
 * Binds an already inflated icon-and-label layout. bind finds the image and text children by id
 * and throws a NullPointerException naming the first missing one; otherwise it wraps them with the
 * root cast to ConstraintLayout.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources6.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class IconTextBinding2 {

    public final ImageView iconImage;

    public final TextView labelText;

    private final ConstraintLayout rootLayout;

    private IconTextBinding2(ConstraintLayout rootLayout, ImageView iconImage, TextView labelText) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static IconTextBinding2 bind(View rootView) {
        // Each missing view breaks out with its id for the error below.
        int id;
        missingId: {
            id = ViewIds.iconTextIconImage;
            ImageView iconImage = (ImageView)ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = ViewIds.iconTextLabelText;
            TextView labelText = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            return new IconTextBinding2((ConstraintLayout) rootView, iconImage, labelText);
        }
        // Only one of the two lookups can have failed, and id still holds that one. For example,
        // it holds the label text id when the icon was found but the label was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
