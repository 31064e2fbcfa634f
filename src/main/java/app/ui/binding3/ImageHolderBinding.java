package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.resources6.ResourceIdsPrimary;
import app.resources6.ViewIds;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the main icon and the nested binding of the included icon-text bar; the root must be a
 * FrameLayout.
 */
public final class ImageHolderBinding {

    private final FrameLayout rootView; // root FrameLayout for this binding group

    public final ImageView iconImage;      // bound ImageView for the main icon
    public final IconTextBinding includedBar; // bound include for the icon-text bar

    private ImageHolderBinding(
            FrameLayout rootView,
            ImageView iconImage,
            IconTextBinding includedBar
    ) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.includedBar = includedBar;
    } // end of constructor

    /**
     * The include is found by its own id and then bound on its own, so the included layout's views
     * are checked by IconTextBinding.bind, not here.
     */
    public static ImageHolderBinding bind(View rootView) {
        // find the ImageView with known id
        int id = ViewIds.iconImageId;
        ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
        if (iconImage != null) {
            // find the include for the icon-text bar
            id = ViewIds.includedBarId;
            View includedBarView = ViewBindings.findChildViewById(rootView, id);
            if (includedBarView != null) {
                // bind the nested include using its generated binding
                IconTextBinding includedBar = IconTextBinding.bind(includedBarView);
                // return composed binding instance
                return new ImageHolderBinding((FrameLayout) rootView, iconImage, includedBar);
            }
        }
        // report the first view that could not be resolved
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    } // end of bind

    /**
     * Inflates detached and adds by hand when asked; parent must be non-null in that case.
     */
    public static ImageHolderBinding inflate(LayoutInflater inflater,
                                             ViewGroup parent,
                                             boolean attachToParent) {
        // inflate the layout defined in XML
        View v = inflater.inflate(ResourceIdsPrimary.imageHolderLayout, parent, false);
        if (attachToParent) {
            parent.addView(v);
        }
        // bind the inflated hierarchy
        return bind(v);
    } // end of inflate

    public FrameLayout getRoot() { return rootView; }
} // end of class ImageHolderBinding
