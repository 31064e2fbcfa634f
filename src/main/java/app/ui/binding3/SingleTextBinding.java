/*
 * Wraps a layout whose root is a single TextView. bind only checks the view for null and casts it,
 * and the same TextView is stored as both root and textView.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.resources6.ResourceIdsPrimary;

public final class SingleTextBinding {
    public final TextView textView;

    private final TextView root;

    private SingleTextBinding(TextView root, TextView textView) {
        this.root = root;
        this.textView = textView;
    }

    /**
     * Inflates unattached and adds the view by hand; parent must be non-null when attachToParent
     * is true.
     */
    public static SingleTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(ResourceIdsPrimary.singleText, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * A null view gives a NullPointerException with message rootView; a root that is not a
     * TextView fails on the cast.
     */
    public static SingleTextBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        TextView textView = (TextView) view;
        return new SingleTextBinding(textView, textView);
    }

    public TextView getRoot() {
        return root;
    }
}
