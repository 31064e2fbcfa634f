/*
 * Binds a LinearLayout-rooted layout holding an icon, a title, a ViewStub and a placeholder view.
 * inflate creates the layout and hands it to bind. bind looks up four children by id, reuses the
 * root itself as contentLayout, and throws on the first child that is absent.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import app.resources6.ResourceIdsPrimary;
import app.resources6.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class StubLayoutBinding {

    public final ImageView iconImage;

    public final AppCompatTextView titleText;

    /**
     * The same object as the root: bind assigns the cast root here rather than looking up a child.
     */
    public final LinearLayout contentLayout;

    /**
     * The stub as found at bind time. Once inflated, a ViewStub removes itself from its parent, so
     * after that this reference points to a detached view.
     */
    public final ViewStub stubView;

    public final View placeholderView;

    private final LinearLayout rootLayout;

    private StubLayoutBinding(LinearLayout rootLayout, ImageView iconImage, AppCompatTextView titleText, LinearLayout contentLayout, ViewStub stubView, View placeholderView) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.stubView = stubView;
        this.placeholderView = placeholderView;
    }

    public LinearLayout getRoot() {
        return rootLayout;
    }

    public static StubLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(ResourceIdsPrimary.stubLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static StubLayoutBinding bind(View rootView) {
        // Each missing view breaks out with its id for the error below.
        int id;
        missingId: {
            id = ViewIds.stubIconImage;
            ImageView iconImage = (ImageView)ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = ViewIds.stubTitleText;
            AppCompatTextView titleText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // No id is assigned here, so a root that is not a LinearLayout throws a
            // ClassCastException rather than the missing-id error.
            LinearLayout contentLayout = (LinearLayout) rootView;

            // Binding a hierarchy whose stub was already inflated fails here unless another view
            // carries this id, because the stub has left the tree.
            id = ViewIds.stubView;
            ViewStub stubView = (ViewStub)ViewBindings.findChildViewById(rootView, id);
            if (stubView == null) {
                break missingId;
            }

            id = ViewIds.stubPlaceholderView;
            View placeholderView;
            placeholderView = ViewBindings.findChildViewById(rootView, id);
            if (placeholderView == null) {
                break missingId;
            }

            return new StubLayoutBinding((LinearLayout) rootView, iconImage, titleText, contentLayout, stubView, placeholderView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
