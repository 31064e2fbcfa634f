/*
 * Binds a list layout with a LinearLayout root: a title, a RecyclerView and three plain views used
 * as divider, top and bottom spacers. inflate creates it from LayoutIds.list and calls bind. bind
 * checks the five ids in order and throws for the first missing one; otherwise it returns a holder
 * with final references.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ids.LayoutIds;
import app.resources.ids.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ListBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * bottomView, dividerView and topView are typed only as View, so callers get no
     * widget-specific methods from them.
     */
    @NonNull
    public final View bottomView;

    @NonNull
    public final View dividerView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View topView;

    private ListBinding(@NonNull final LinearLayout rootView, @NonNull final View dividerView,
            @NonNull final TextView titleText, @NonNull final RecyclerView recyclerView,
            @NonNull final View topView, @NonNull final View bottomView) {
        this.rootView = rootView;
        this.dividerView = dividerView;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.topView = topView;
        this.bottomView = bottomView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching is done by hand below so bind
        // receives the inflated root.
        View root = inflater.inflate(LayoutIds.list, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Each failed check breaks out with id naming the view just searched. For example, if
        // dividerView and titleText exist but the list does not, the exception names
        // ViewIds.listRecyclerView.
        missingId: {
            id = ViewIds.dividerView;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }
            id = ViewIds.listTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = ViewIds.listRecyclerView;
            // findChildViewById is generic, so the result is cast by assignment. A view with this
            // id but of another type throws ClassCastException instead of yielding null.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = ViewIds.topView;
            View topView = ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }
            id = ViewIds.bottomView;
            View bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }

            // Casting the root to LinearLayout fails if the layout's root element is of another
            // type.
            return new ListBinding((LinearLayout) rootView, dividerView, titleText, recyclerView,
                    topView, bottomView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
