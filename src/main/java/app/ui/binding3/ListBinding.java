/*
 * Binds a list screen made of a content layout, a header row, a RecyclerView, an empty-state
 * layout and a footer. inflate builds the view from ResourceIdsPrimary.list and passes it to bind.
 * bind looks up each child in that order and wraps the header and footer views in their own
 * binding classes. A null lookup stops the chain, and the thrown exception names that ID.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources6.ResourceIdsPrimary;
import app.resources6.ViewIds;
import app.sections.DetailRowBinding2;
import app.sections.FooterBinding;
import androidx.viewbinding.ViewBindings;

public final class ListBinding {
    public final ConstraintLayout content;
    public final DetailRowBinding2 header;
    public final RecyclerView list;
    public final LinearLayout emptyState;
    public final FooterBinding footer;

    private final ConstraintLayout root;

    private ListBinding(ConstraintLayout root, ConstraintLayout content, DetailRowBinding2 header, RecyclerView list, LinearLayout empty, FooterBinding footer) {
        this.root = root;
        this.content = content;
        this.header = header;
        this.list = list;
        this.emptyState = empty;
        this.footer = footer;
    }

    public ConstraintLayout getRoot() { return root; }

    /**
     * Inflates with attach false and adds the view to p only when a is true, so p must be non-null
     * whenever a is true or addView throws NullPointerException.
     */
    public static ListBinding inflate(LayoutInflater inf, ViewGroup p, boolean a) {
        View v = inf.inflate(ResourceIdsPrimary.list, p, false);
        if (a) p.addView(v);
        return bind(v);
    }

    public static ListBinding bind(View v) {
        int id = ViewIds.list_content;
        ConstraintLayout c = (ConstraintLayout) ViewBindings.findChildViewById(v, id);
        if (c != null) {
            id = ViewIds.list_header;
            View h = ViewBindings.findChildViewById(v, id);
            if (h != null) {
                // The header binding is built before the list lookup, so its own checks run before
                // those for the later IDs.
                DetailRowBinding2 hb = DetailRowBinding2.bind(h);
                id = ViewIds.list_items;
                RecyclerView l = (RecyclerView) ViewBindings.findChildViewById(v, id);
                if (l != null) {
                    id = ViewIds.list_empty_state;
                    LinearLayout e = (LinearLayout) ViewBindings.findChildViewById(v, id);
                    if (e != null) {
                        // This is the shared footer ID, which ProfileBinding.bind also resolves.
                        id = ViewIds.footer;
                        View f = ViewBindings.findChildViewById(v, id);
                        if (f != null) {
                            FooterBinding fb = FooterBinding.bind(f);
                            // The root is cast to ConstraintLayout; a layout with another root
                            // type throws ClassCastException here even though every child was
                            // found.
                            return new ListBinding((ConstraintLayout) v, c, hb, l, e, fb);
                        }
                    }
                }
            }
        }
        String n = v.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(n));
    }
}
