/*
 * Binds costa_card, whose root must be a LinearLayout, and keeps its confirm button. inflate
 * builds the layout and binds it, while bind wraps a view that is already inflated.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.resources6.R;

/** Binding for the express confirmation's layout (costa_card): its confirm button. */
public final class CostaCardBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button confirmButton;

    private CostaCardBinding(@NonNull LinearLayout rootView, @NonNull Button confirmButton) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CostaCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached; the caller places getRoot itself.
        return bind(inflater.inflate(R.layout.costa_card, null, false));
    }

    @NonNull
    public static CostaCardBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException when the root is not a LinearLayout; confirm_button
        // is searched among the root and all its descendants.
        return new CostaCardBinding((LinearLayout) rootView, rootView.findViewById(R.id.confirm_button));
    }
}
