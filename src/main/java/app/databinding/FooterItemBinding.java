/*
 * A binding for a layout with no ids: it keeps only the root view, and bind wraps whatever view it
 * receives.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import uk.co.brilevia.costa.costa.R;

/** The menu's footer row (layout footer_item; MenuItemAdapter). */
public final class FooterItemBinding {
    private final View root;


    private FooterItemBinding(View root) {
        this.root = root;

    }

    public View getRoot() {
        return root;
    }

    public static FooterItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the layout's root, not the parent, is returned; addView attaches it
        // afterwards when asked.
        View view = inflater.inflate(R.layout.footer_item, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static FooterItemBinding bind(View view) {

        return new FooterItemBinding((View) view);
    }
}
