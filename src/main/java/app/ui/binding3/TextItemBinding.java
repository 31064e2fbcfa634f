/*
 * Binds a single-text item whose LinearLayout root holds one TextView at item_text. inflate builds
 * the view from ResourceIdsPrimary.text_item and passes it to bind.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources6.ResourceIdsPrimary;
import app.resources6.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class TextItemBinding {
    private final LinearLayout root;
    public final TextView text;

    private TextItemBinding(LinearLayout root, TextView text) {
        this.root = root;
        this.text = text;
    }

    public LinearLayout getRoot() {
        return this.root;
    }

    /**
     * A missing item_text throws NullPointerException naming that ID, while a root that is not a
     * LinearLayout throws ClassCastException instead.
     */
    public static TextItemBinding bind(View view) {
        int id = ViewIds.item_text;
        TextView txt = (TextView) ViewBindings.findChildViewById(view, id);
        if (txt != null) {
            return new TextItemBinding((LinearLayout) view, txt);
        }
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * With attach false the view itself is returned; it is added to p only when a is true, so p
     * must then be non-null.
     */
    public static TextItemBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {
        View v = i.inflate(ResourceIdsPrimary.text_item, p, false);
        if (a) p.addView(v);
        return bind(v);
    }
}
