/*
 * Wraps a layout whose root is itself a RecyclerView, so there are no child lookups. bind only
 * checks the view for null and casts it, and the same RecyclerView is stored as both root and
 * listView.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.resources6.ResourceIdsPrimary;

public final class RecyclerBinding {
    public final RecyclerView listView;

    private final RecyclerView root;

    private RecyclerBinding(RecyclerView root, RecyclerView listView) {
        this.root = root;
        this.listView = listView;
    }

    /**
     * Inflates unattached and adds the view by hand; parent must be non-null when attachToParent
     * is true.
     */
    public static RecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(ResourceIdsPrimary.recyclerList, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static RecyclerBinding bind(View view) {
        // A null view gives a NullPointerException with message rootView instead of a binding
        // around null; a root of another type fails on the cast below.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        RecyclerView listView = (RecyclerView) view;
        return new RecyclerBinding(listView, listView);
    }

    public RecyclerView getRoot() {
        return root;
    }
}
