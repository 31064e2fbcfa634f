/*
 * inflate builds item_dialog_entry and optionally attaches it, then bind checks for the name and
 * icon children, so an instance always holds both.
 */
package app.sections;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import uk.co.brilevia.costa.costa.R;

/** View binding of one item of a DialogConfigFragment dialog's list: its name and icon. */
public final class DialogItemBinding {
    private final View rootView;
    public final TextView dialogItemName;
    public final ImageView itemIcon;

    private DialogItemBinding(View rootView, TextView dialogItemName, ImageView itemIcon) {
        this.rootView = rootView;
        this.dialogItemName = dialogItemName;
        this.itemIcon = itemIcon;
    }

    public View getRoot() {
        return rootView;
    }

    public static DialogItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with the parent but not attached, so the parent's layout params apply;
        // attaching is a separate addView call.
        View root = inflater.inflate(R.layout.item_dialog_entry, parent, false);
        // An attachToParent of true needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogItemBinding bind(View rootView) {
        // id is reassigned before each lookup so the throw names the one that failed: the name if
        // it is missing, otherwise the icon.
        int id = R.id.dialog_item_name;
        TextView dialogItemName = ViewBindings.findChildViewById(rootView, id);
        if (dialogItemName != null) {
            id = R.id.item_icon;
            ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
            if (itemIcon != null) {
                return new DialogItemBinding(rootView, dialogItemName, itemIcon);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
