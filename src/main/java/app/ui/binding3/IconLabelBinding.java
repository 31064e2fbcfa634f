/*
 * Gives typed access to an icon, a nested content layout and a label inside a layout whose root is
 * a ConstraintLayout. inflate creates the layout and hands it to bind. bind resolves the three
 * children by id and builds the binding only when all of them are found.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources6.ResourceIdsPrimary;
import app.resources6.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class IconLabelBinding {

    public final ImageView iconImage;

    public final ConstraintLayout contentLayout;

    public final TextView labelText;

    private final ConstraintLayout rootLayout;

    private IconLabelBinding(ConstraintLayout rootLayout, ImageView iconImage, ConstraintLayout contentLayout, TextView labelText) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.labelText = labelText;
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * There is no one-argument overload here, so callers always pass a parent. The parent may be
     * null only when attachToParent is false, because addView is called on it otherwise.
     */
    public static IconLabelBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(ResourceIdsPrimary.iconLabel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IconLabelBinding bind(View rootView) {
        // Each missing view breaks out with its id for the error below.
        int id;
        missingId: {
            id = ViewIds.iconLabelIconImage;
            ImageView iconImage = (ImageView)ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = ViewIds.iconLabelContentLayout;
            ConstraintLayout contentLayout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ViewIds.iconLabelText;
            TextView labelText = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            // The root cast happens after all lookups, so a root of the wrong type shows up as a
            // ClassCastException only once every child has been found.
            return new IconLabelBinding((ConstraintLayout) rootView, iconImage, contentLayout, labelText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
