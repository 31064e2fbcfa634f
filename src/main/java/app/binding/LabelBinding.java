/*
 * Binds a layout whose root is a single TextView, so the label and the root are the same view.
 * Because there are no children to look up, bind only checks for null and casts. inflate builds
 * the layout and passes it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class LabelBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView labelText;

    private LabelBinding(@NonNull TextView rootView, @NonNull TextView labelText) {
        this.rootView = rootView;
        this.labelText = labelText;
    }

    @NonNull
    public TextView getRootView() {
        return rootView;
    }

    @NonNull
    public static LabelBinding bind(@NonNull View rootView) {
        // The null check is explicit here because there is no child lookup that would otherwise
        // fail.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a TextView throws ClassCastException. Both fields then receive this
        // one object.
        TextView labelText = (TextView) rootView;
        return new LabelBinding(labelText, labelText);
    }

    @NonNull
    public static LabelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(res.LayoutIds.label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
