/*
 * Wraps a layout whose root view is the RecyclerView itself, so recyclerView and rootView hold the
 * same object. bind checks only for null and casts, so a root of another type throws
 * ClassCastException.
 */
package app.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.dashboard.Layouts;

public final class RecyclerBinding {

    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private RecyclerBinding(@NonNull final RecyclerView rootView,
            @NonNull final RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static RecyclerBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // parent only supplies layout parameters; attachToParent true needs a non-null parent.
        final View root = inflater.inflate(Layouts.recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static RecyclerBinding bind(@NonNull final View rootView) {
        if (null != rootView) {
            final RecyclerView recyclerView = (RecyclerView) rootView;

            return new RecyclerBinding((RecyclerView) rootView, recyclerView);
        }
        else {
            throw new NullPointerException("rootView");
        }
    }
}
