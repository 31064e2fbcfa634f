package app.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dashboard.R;

/**
 * Binding of a dashboard section title (hand-written; data binding's runtime is not served): the
 * value set through setValue becomes the title's text when the binding is executed
 * (executePendingBindings), as its generated binding (TextBinding) did. The root is the text view.
 */
public final class TextStateBinding {
    private String text;
    private boolean dirty = true;

    @NonNull
    public final TextView textView;

    private TextStateBinding(@NonNull TextView textView) {
        this.textView = textView;
    }

    @NonNull
    public TextView getRoot() {
        return textView;
    }

    @Nullable
    public String getValue() {
        return text;
    }

    public void setValue(@Nullable String value) {
        this.text = value;
        dirty = true;
    }

    public void executePendingBindings() {
        if (dirty) {
            dirty = false;
            textView.setText(text);
        }
    }

    @NonNull
    public static TextStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_dashboard_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new TextStateBinding((TextView) root);
    }
}
