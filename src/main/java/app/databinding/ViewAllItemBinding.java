/*
 * Holds typed references to the view-all tile's root and its inner view_all_content child. It
 * follows the same flow as the other bindings: inflate without attaching, add to the parent only
 * when asked, then bind looks the child up once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import uk.co.brilevia.costa.costa.R;

/** The menu's view-all tile (layout view_all_item; MenuItemAdapter). */
public final class ViewAllItemBinding {
    private final View root;
    public final View contentLayout;

    private ViewAllItemBinding(View root, View contentLayout) {
        this.root = root;
        this.contentLayout = contentLayout;
    }

    public View getRoot() {
        return root;
    }

    public static ViewAllItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.view_all_item, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static ViewAllItemBinding bind(View view) {
        // The child is searched for under the root. If the layout lacks it, bind throws a
        // NullPointerException naming the layout rather than returning a holder with a null field.
        View contentLayout = view.findViewById(R.id.view_all_content);
        if (contentLayout == null) {
            throw new NullPointerException("Missing required view in " + view.getResources().getResourceName(R.layout.view_all_item));
        }
        return new ViewAllItemBinding((View) view, contentLayout);
    }
}
