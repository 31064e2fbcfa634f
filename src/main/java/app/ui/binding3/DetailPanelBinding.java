/*
 * Holds typed references to the detail panel: three row layouts, six text views and an included
 * footer. inflate builds the layout and passes its root to bind. bind looks up each child in a
 * fixed order and binds the footer through FooterBinding. The first missing child ends binding
 * with a NullPointerException naming its resource, so callers get either a complete binding or an
 * exception. The root must be a LinearLayout, and getRoot returns it.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.resources6.ResourceIdsPrimary;
import app.resources6.ViewIds;
import app.sections.FooterBinding;

/**
 * View binding for the {@link ResourceIdsPrimary#detail_panel} layout.
 */
public final class DetailPanelBinding {
    /**
     * Obtained by casting the bound view. That cast is the last step in bind, after every child
     * has been found.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final RelativeLayout rowOne;

    @NonNull
    public final RelativeLayout rowTwo;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final TextView textThree;

    @NonNull
    public final TextView textFour;

    /**
     * Looked up after textFour in bind, even though it is the third row. Lookup order only decides
     * which missing view is reported first.
     */
    @NonNull
    public final RelativeLayout rowThree;

    @NonNull
    public final TextView textFive;

    @NonNull
    public final TextView textSix;

    /**
     * Nested binding for the included footer. FooterBinding.bind resolves the footer's inner
     * views.
     */
    @NonNull
    public final FooterBinding footer;

    private DetailPanelBinding(@NonNull LinearLayout root, @NonNull RelativeLayout rowOne,
                              @NonNull RelativeLayout rowTwo, @NonNull TextView textOne,
                              @NonNull TextView textTwo, @NonNull TextView textThree,
                              @NonNull TextView textFour, @NonNull RelativeLayout rowThree,
                              @NonNull TextView textFive, @NonNull TextView textSix,
                              @NonNull FooterBinding footer) {
        this.root = root;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.rowThree = rowThree;
        this.textFive = textFive;
        this.textSix = textSix;
        this.footer = footer;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Each lookup follows the same pattern: read the ID, search below view, throw if null. For
     * example, if detail_text_two and detail_row_three were both absent, the exception would name
     * detail_text_two, because it is checked first.
     */
    @NonNull
    public static DetailPanelBinding bind(@NonNull View view) {
        int id;
        id = ViewIds.detail_row_one;
        RelativeLayout rowOne = ViewBindings.findChildViewById(view, id);
        if (rowOne == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                    view.getResources().getResourceName(id)
            );
        }

        int id1;
        id1 = ViewIds.detail_row_two;
        RelativeLayout rowTwo = ViewBindings.findChildViewById(view, id1);
        if (rowTwo == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                    view.getResources().getResourceName(id1)
            );
        }

        int id2;
        id2 = ViewIds.detail_text_one;
        TextView textOne = ViewBindings.findChildViewById(view, id2);
        if (textOne == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                    view.getResources().getResourceName(id2)
            );
        }

        int id3;
        id3 = ViewIds.detail_text_two;
        TextView textTwo = ViewBindings.findChildViewById(view, id3);
        if (textTwo == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                    view.getResources().getResourceName(id3)
            );
        }

        int id4;
        id4 = ViewIds.detail_text_three;
        TextView textThree = ViewBindings.findChildViewById(view, id4);
        if (textThree == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                    view.getResources().getResourceName(id4)
            );
        }

        int id5;
        id5 = ViewIds.detail_text_four;
        TextView textFour = ViewBindings.findChildViewById(view, id5);
        if (textFour == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                    view.getResources().getResourceName(id5)
            );
        }

        int id6;
        id6 = ViewIds.detail_row_three;
        RelativeLayout rowThree = ViewBindings.findChildViewById(view, id6);
        if (rowThree == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                    view.getResources().getResourceName(id6)
            );
        }

        int id7;
        id7 = ViewIds.detail_text_five;
        TextView textFive = ViewBindings.findChildViewById(view, id7);
        if (textFive == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                    view.getResources().getResourceName(id7)
            );
        }

        int id8;
        id8 = ViewIds.detail_text_six;
        TextView textSix = ViewBindings.findChildViewById(view, id8);
        if (textSix == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                    view.getResources().getResourceName(id8)
            );
        }

        int footerId;
        footerId = ViewIds.footer;
        // Retrieved as a plain View because only the nested binding needs the footer's inner
        // types.
        View footerRoot = ViewBindings.findChildViewById(view, footerId);
        if (footerRoot == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                    view.getResources().getResourceName(footerId)
            );
        }
        // Any exception from the footer's own bind passes out unchanged, and no DetailPanelBinding
        // is built.
        FooterBinding footer = FooterBinding.bind(footerRoot);
        // A ClassCastException here means the layout's root is not a LinearLayout, even though
        // every child was found.
        return new DetailPanelBinding((LinearLayout) view, rowOne, rowTwo, textOne, textTwo,
                textThree, textFour, rowThree, textFive, textSix, footer);
    }

    /**
     * Inflates with no parent, so no layout params are generated for the root and it stays
     * detached.
     */
    @NonNull
    public static DetailPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailPanelBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so a non-null parent only lends its layout params. Attaching
        // happens below through addView, which needs parent non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(ResourceIdsPrimary.detail_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return DetailPanelBinding.bind(root);
    }
}
