/*
 * Holds typed references to the views of a LinearLayout-rooted layout with header, detail, footer,
 * note, summary and action sections. The static bind walks a fixed chain of 17 child lookups by
 * id, each nested inside the success of the previous one; the first lookup that finds nothing ends
 * the chain, and the method throws a NullPointerException naming that id. Only when every lookup
 * succeeds is the private constructor called, so every looked-up view field of an instance is
 * non-null. The root LinearLayout is kept twice, as rootView and as contentLayout.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import app.resources6.ViewIds;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once by the private constructor, so instances come only from bind.
 */
public final class GroupedDetailBinding {
    public final Group actionGroup;
    public final View bottomDivider;
    public final Group detailGroup;
    public final TextView detailLabel;
    public final TextView detailValue;
    public final Group footerGroup;
    public final TextView footerLabel;
    public final TextView footerValue;
    public final Group headerGroup;
    public final ImageView iconView;
    public final TextView noteLabel;
    public final TextView noteValue;
    /**
     * Private and exposed only through getRoot.
     */
    private final LinearLayout rootView;
    public final Group summaryGroup;
    public final TextView summaryLabel;
    public final TextView summaryValue;
    public final TextView titleView;
    public final View topDivider;
    public final LinearLayout contentLayout;

    /**
     * Parameter order differs from the field declaration order, so any new view must be added here
     * and in the call in bind at matching positions.
     */
    private GroupedDetailBinding(LinearLayout rootView, Group headerGroup, ImageView iconView, TextView titleView, View topDivider, Group detailGroup, TextView detailLabel, TextView detailValue, View bottomDivider, Group footerGroup, TextView footerLabel, TextView footerValue, LinearLayout contentLayout, TextView noteLabel, TextView noteValue, Group summaryGroup, TextView summaryLabel, TextView summaryValue, Group actionGroup) {
        this.rootView = rootView;
        this.headerGroup = headerGroup;
        this.iconView = iconView;
        this.titleView = titleView;
        this.topDivider = topDivider;
        this.detailGroup = detailGroup;
        this.detailLabel = detailLabel;
        this.detailValue = detailValue;
        this.bottomDivider = bottomDivider;
        this.footerGroup = footerGroup;
        this.footerLabel = footerLabel;
        this.footerValue = footerValue;
        this.contentLayout = contentLayout;
        this.noteLabel = noteLabel;
        this.noteValue = noteValue;
        this.summaryGroup = summaryGroup;
        this.summaryLabel = summaryLabel;
        this.summaryValue = summaryValue;
        this.actionGroup = actionGroup;
    }

    /**
     * Each successful lookup nests the next, so a null at any depth falls through all enclosing
     * ifs straight to the throw at the end; no partly bound instance is ever returned.
     */
    public static GroupedDetailBinding bind(View view) {
        // Holds the id of the view currently looked up, reported if it is missing
        int id = ViewIds.header_group;
        // The cast checks type as well: a view with this id but of another class throws
        // ClassCastException rather than the missing-view exception.
        Group group = (Group) ViewBindings.findChildViewById(view, id);
        if (group != null) {
            id = ViewIds.header_icon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = ViewIds.header_title;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    id = ViewIds.top_divider;
                    // Dividers are kept as plain View, so any view type with this id is accepted.
                    View topDivider = ViewBindings.findChildViewById(view, id);
                    if (topDivider != null) {
                        id = ViewIds.detail_group;
                        Group detailGroup = (Group) ViewBindings.findChildViewById(view, id);
                        if (detailGroup != null) {
                            id = ViewIds.detail_label;
                            TextView detailLabel = (TextView) ViewBindings.findChildViewById(view, id);
                            if (detailLabel != null) {
                                id = ViewIds.detail_value;
                                TextView detailValue = (TextView) ViewBindings.findChildViewById(view, id);
                                if (detailValue != null) {
                                    id = ViewIds.divider;
                                    View bottomDivider = ViewBindings.findChildViewById(view, id);
                                    if (bottomDivider != null) {
                                        id = ViewIds.footer_group;
                                        Group footerGroup = (Group) ViewBindings.findChildViewById(view, id);
                                        if (footerGroup != null) {
                                            id = ViewIds.footer_label;
                                            TextView footerLabel = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (footerLabel != null) {
                                                id = ViewIds.footer_value;
                                                TextView footerValue = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (footerValue != null) {
                                                    // The root cast sits inside the chain, so a root
                                                    // that is not a LinearLayout fails with
                                                    // ClassCastException only after the first eleven
                                                    // lookups succeed.
                                                    LinearLayout linearLayout = (LinearLayout) view;
                                                    id = ViewIds.note_label;
                                                    TextView noteLabel = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (noteLabel != null) {
                                                        id = ViewIds.note_value;
                                                        TextView noteValue = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (noteValue != null) {
                                                            id = ViewIds.summary_group;
                                                            Group summaryGroup = (Group) ViewBindings.findChildViewById(view, id);
                                                            if (summaryGroup != null) {
                                                                id = ViewIds.summary_label;
                                                                TextView summaryLabel = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (summaryLabel != null) {
                                                                    // summaryValue is found under the secondary_text id.
                                                                    id = ViewIds.secondary_text;
                                                                    TextView summaryValue = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (summaryValue != null) {
                                                                        id = ViewIds.action_group;
                                                                        Group actionGroup = (Group) ViewBindings.findChildViewById(view, id);
                                                                        if (actionGroup != null) {
                                                                            // linearLayout is passed twice, for rootView and for
                                                                            // contentLayout, so both fields refer to the same
                                                                            // view.
                                                                            return new GroupedDetailBinding(linearLayout, group, imageView, textView, topDivider, detailGroup, detailLabel, detailValue, bottomDivider, footerGroup, footerLabel, footerValue, linearLayout, noteLabel, noteValue, summaryGroup, summaryLabel, summaryValue, actionGroup);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if header_title is absent, the first three lookups run, id is left as
        // header_title and the message ends with that id's full resource name. getResourceName
        // throws Resources.NotFoundException instead if the id has no name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Returns the same object as contentLayout.
     */
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
