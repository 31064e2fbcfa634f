/*
 * Wraps the bottom-navigation layout so callers get its root linear layout and its navigation view
 * as typed fields. Callers either inflate the layout, which hands the new view to bind, or pass an
 * already inflated view to bind directly. Both paths end in the same id lookup, which throws a
 * NullPointerException naming the id when the view is absent.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources6.ResourceIdsPrimary;
import app.resources6.ViewIds;

public final class BottomNavBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigationView;

    private BottomNavBinding(@NonNull LinearLayout root,
                             @NonNull com.google.android.material.bottomnavigation.BottomNavigationView navigation) {
        this.root = root;
        this.bottomNavigationView = navigation;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static BottomNavBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have nothing to build layout params from,
        // so whoever adds the view later supplies them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomNavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // Always inflated detached and attached by hand below, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(ResourceIdsPrimary.bottomNav, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomNavBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ViewIds.bottomNavigation;
            com.google.android.material.bottomnavigation.BottomNavigationView navigation = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (navigation == null) {
                break missingId;
            }

            // Requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new BottomNavBinding((LinearLayout) rootView, navigation);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
