/*
 * Holds typed references to a list item's views: back and close buttons, a divider, an icon,
 * several text views and three AppCompatTextView labels. inflate builds the layout under an
 * optional parent, and bind resolves all twelve children by ID in a fixed order. The first absent
 * child throws a NullPointerException naming its resource. When all are present, the root is cast
 * to ConstraintLayout and stored with them. Only the three-argument inflate exists, so callers
 * always state whether to attach.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources6.ResourceIdsPrimary;
import app.resources6.ViewIds;

/**
 * View binding for the {@link ResourceIdsPrimary#list_item} layout.
 */
public final class ListItemBinding2 {
    /**
     * Set from the view passed to bind and available through getRoot.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final TextView captionText;

    /**
     * Declared as AppCompatTextView, so the view under item_label_one must be that type or a
     * subclass for the assignment in bind to hold.
     */
    @NonNull
    public final AppCompatTextView labelOne;

    @NonNull
    public final AppCompatTextView labelTwo;

    @NonNull
    public final AppCompatTextView labelThree;

    @NonNull
    public final TextView footerText;

    private ListItemBinding2(@NonNull ConstraintLayout root, @NonNull ImageButton backButton,
                            @NonNull View divider, @NonNull TextView titleText,
                            @NonNull ImageView iconImage, @NonNull ImageButton closeButton,
                            @NonNull TextView subtitleText, @NonNull TextView bodyText,
                            @NonNull TextView captionText, @NonNull AppCompatTextView labelOne,
                            @NonNull AppCompatTextView labelTwo,
                            @NonNull AppCompatTextView labelThree, @NonNull TextView footerText) {
        this.root = root;
        this.backButton = backButton;
        this.divider = divider;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.closeButton = closeButton;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
        this.captionText = captionText;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.footerText = footerText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Checks children in field order, from the back button through the footer text. Nothing is
     * stored until all twelve are found. The first missing one is named in the
     * NullPointerException message; for example, if only item_close_button is absent, the message
     * carries that resource name.
     */
    @NonNull
    public static ListItemBinding2 bind(@NonNull View view) {
        int id;
        id = ViewIds.item_back_button;
        ImageButton backButton = ViewBindings.findChildViewById(view, id);
        if (backButton == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                    view.getResources().getResourceName(id)
            );
        }

        int id1;
        id1 = ViewIds.item_divider;
        View divider = ViewBindings.findChildViewById(view, id1);
        if (divider == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                    view.getResources().getResourceName(id1)
            );
        }

        int id2;
        id2 = ViewIds.item_title;
        TextView titleText = ViewBindings.findChildViewById(view, id2);
        if (titleText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                    view.getResources().getResourceName(id2)
            );
        }

        int id3;
        id3 = ViewIds.item_icon;
        ImageView iconImage = ViewBindings.findChildViewById(view, id3);
        if (iconImage == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                    view.getResources().getResourceName(id3)
            );
        }

        int id4;
        id4 = ViewIds.item_close_button;
        ImageButton closeButton = ViewBindings.findChildViewById(view, id4);
        if (closeButton == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                    view.getResources().getResourceName(id4)
            );
        }

        int id5;
        id5 = ViewIds.item_subtitle;
        TextView subtitleText = ViewBindings.findChildViewById(view, id5);
        if (subtitleText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                    view.getResources().getResourceName(id5)
            );
        }

        int id6;
        id6 = ViewIds.item_body;
        TextView bodyText = ViewBindings.findChildViewById(view, id6);
        if (bodyText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                    view.getResources().getResourceName(id6)
            );
        }

        int id7;
        id7 = ViewIds.item_caption;
        TextView captionText = ViewBindings.findChildViewById(view, id7);
        if (captionText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                    view.getResources().getResourceName(id7)
            );
        }

        int id8;
        id8 = ViewIds.item_label_one;
        // Because the generic lookup is assigned to AppCompatTextView, a view of an unrelated type
        // under this ID fails with ClassCastException at this assignment, not as a null.
        AppCompatTextView labelOne = ViewBindings.findChildViewById(view, id8);
        if (labelOne == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                    view.getResources().getResourceName(id8)
            );
        }

        int id9;
        id9 = ViewIds.item_label_two;
        AppCompatTextView labelTwo = ViewBindings.findChildViewById(view, id9);
        if (labelTwo == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                    view.getResources().getResourceName(id9)
            );
        }

        int id10;
        id10 = ViewIds.item_label_three;
        AppCompatTextView labelThree = ViewBindings.findChildViewById(view, id10);
        if (labelThree == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                    view.getResources().getResourceName(id10)
            );
        }

        int id11;
        id11 = ViewIds.item_footer_text;
        TextView footerText = ViewBindings.findChildViewById(view, id11);
        if (footerText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                    view.getResources().getResourceName(id11)
            );
        }
        // The root cast comes last, so a missing child is reported before a root of the wrong
        // type.
        return new ListItemBinding2((ConstraintLayout) view, backButton, divider, titleText,
                iconImage, closeButton, subtitleText, bodyText, captionText, labelOne, labelTwo,
                labelThree, footerText);
    }

    /**
     * Both parent and attachToParent must be passed. A null parent with attachToParent false gives
     * a detached item with no generated layout params.
     */
    @NonNull
    public static ListItemBinding2 inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when a parent is given. The parent supplies layout params for
        // the item's root, and attaching happens below only if asked.
        View root = inflater.inflate(ResourceIdsPrimary.list_item, parent, false);
        // parent must be non-null here, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return ListItemBinding2.bind(root);
    }
}
