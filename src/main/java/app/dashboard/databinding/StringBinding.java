package app.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.dashboard.Layouts;

/**
 * Binding of a dashboard section title in the inverse colours (hand-written; data binding's runtime
 * is not served): the value set through setValue becomes the title's text when the binding is
 * executed (executePendingBindings). The root is the text view.
 */
public final class StringBinding {
    private String value;
    private boolean dirty = true;

    @NonNull
    public final TextView textView;

    private StringBinding(@NonNull TextView textView) {
        this.textView = textView;
    }

    @NonNull
    public TextView getRoot() {
        return textView;
    }

    @Nullable
    public String getValue() {
        return value;
    }

    public void setValue(@Nullable String value) {
        this.value = value;
        dirty = true;
    }

    public void executePendingBindings() {
        if (dirty) {
            dirty = false;
            textView.setText(value);
        }
    }

    @NonNull
    public static StringBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(Layouts.stringItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new StringBinding((TextView) root);
    }
}
