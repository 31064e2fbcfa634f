/*
 * Holds typed references to the container layout: a list container, the root layout and an
 * included toolbar bar. bind resolves the list container and uses the root itself as the content
 * layout. It then finds the included bar and hands it to the nested Footer binder, which requires
 * the toolbar title. inflate builds the tree and passes its root through the same bind.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources6.ResourceIdsPrimary;
import app.resources6.ViewIds;

/**
 * View binding for the {@link ResourceIdsPrimary#container} layout.
 */
public final class ContainerBinding {
    /**
     * The same object as content, since both come from casting the view passed to bind.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final LinearLayout listContainer;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final Footer footer;

    /** The included bar: the toolbar and the title shown in it. */
    public static final class Footer {
        @NonNull
        public final Toolbar toolbar;

        @NonNull
        public final TextView toolbarTitle;

        /**
         * Package-private, so only code in this package, such as Footer.bind, can create one.
         */
        Footer(@NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
            this.toolbar = toolbar;
            this.toolbarTitle = toolbarTitle;
        }

        /** The included view is the toolbar itself; its title is a child of it. */
        @NonNull
        static Footer bind(@NonNull View footerRoot) {
            // The title is searched below the toolbar, so a view with this ID elsewhere in the
            // container is not picked up.
            int id = ViewIds.basketToolbarTitle;
            TextView toolbarTitle = ViewBindings.findChildViewById(footerRoot, id);
            if (toolbarTitle == null) {
                throw new NullPointerException(
                        "Missing required view with ID: " +
                        footerRoot.getResources().getResourceName(id)
                );
            }
            // The cast requires the included view to be a Toolbar. It runs only after the title is
            // found, so a missing title is reported first.
            return new Footer((Toolbar) footerRoot, toolbarTitle);
        }
    }

    private ContainerBinding(@NonNull ConstraintLayout root,
                            @NonNull LinearLayout listContainer,
                            @NonNull ConstraintLayout content,
                            @NonNull Footer footer) {
        this.root = root;
        this.listContainer = listContainer;
        this.content = content;
        this.footer = footer;
    }

    /**
     * The order is list container, then footer, then the footer's title. The first missing view
     * throws a NullPointerException with its resource name, and the root must be a
     * ConstraintLayout for the casts to succeed.
     */
    @NonNull
    public static ContainerBinding bind(@NonNull View view) {
        int id1 = ViewIds.container_list;
        LinearLayout listContainer = ViewBindings.findChildViewById(view, id1);
        if (listContainer == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                    view.getResources().getResourceName(id1)
            );
        }

        // The root view itself doubles as the content layout
        ConstraintLayout content = (ConstraintLayout) view;

        // The footer is an included layout found by the shared footer ID. Footer then checks
        // its own children.
        int id2 = ViewIds.footer;
        View footerRoot = ViewBindings.findChildViewById(view, id2);
        if (footerRoot == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                    view.getResources().getResourceName(id2)
            );
        }
        // Errors from the nested bind, such as a missing toolbar title or a footer that is not a
        // Toolbar, pass out of this method unchanged.
        Footer footer = Footer.bind(footerRoot);

        return new ContainerBinding((ConstraintLayout) view, listContainer, content, footer);
    }

    @NonNull
    public static ContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContainerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {

        // attachToRoot is false, so parent only lends its layout params. Attaching, if requested,
        // follows below and needs a non-null parent.
        View root = inflater.inflate(ResourceIdsPrimary.container, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
