/*
 * Holds typed references to the button panel's views so callers do not have to look them up again.
 * inflate builds the view tree and hands its root to bind. bind finds each required child by ID
 * and stops with a NullPointerException naming the first one it cannot find. It binds the nested
 * toolbar row through DetailRowBinding2.bind. Every reference is final and set once in the private
 * constructor, so a binding never changes after it is built.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources6.ResourceIdsPrimary;
import app.resources6.ViewIds;
import app.sections.DetailRowBinding2;
import uk.co.brilevia.costa.costa.common.android.widget.CostaButton;

/**
 * View binding for the {@link ResourceIdsPrimary#button_panel} layout.
 */
public final class ButtonPanelBinding {
    /**
     * Obtained by casting the view passed to bind and exposed only through getRoot.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final View divider;

    @NonNull
    public final CostaButton actionButton;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView label;

    /**
     * Binding for the included row found under panel_toolbar. DetailRowBinding2.bind resolves that
     * row's own children, not this class.
     */
    @NonNull
    public final DetailRowBinding2 toolbar;

    @NonNull
    public final FrameLayout container;

    private ButtonPanelBinding(@NonNull ConstraintLayout root, @NonNull View divider,
                              @NonNull CostaButton actionButton, @NonNull ImageView iconImage,
                              @NonNull TextView label, @NonNull DetailRowBinding2 toolbar,
                              @NonNull FrameLayout container) {
        this.root = root;
        this.divider = divider;
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.label = label;
        this.toolbar = toolbar;
        this.container = container;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Resolves children in a fixed order: divider, action button, icon, label, toolbar row,
     * container. The first one not found ends binding with a NullPointerException carrying its
     * resource name, so no partly filled binding is returned. The view must be a ConstraintLayout.
     * That cast runs only after every lookup succeeds, so a missing child is reported before a
     * wrong root type.
     */
    @NonNull
    public static ButtonPanelBinding bind(@NonNull View view) {
        int id;
        id = ViewIds.panel_divider;
        View divider = ViewBindings.findChildViewById(view, id);
        if (divider == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                    view.getResources().getResourceName(id)
            );
        }

        int id1;
        id1 = ViewIds.panel_action_button;
        CostaButton actionButton = ViewBindings.findChildViewById(view, id1);
        if (actionButton == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                    view.getResources().getResourceName(id1)
            );
        }

        int id2;
        id2 = ViewIds.panel_icon;
        ImageView iconImage = ViewBindings.findChildViewById(view, id2);
        if (iconImage == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                    view.getResources().getResourceName(id2)
            );
        }

        int id3;
        id3 = ViewIds.panel_label;
        TextView label = ViewBindings.findChildViewById(view, id3);
        if (label == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                    view.getResources().getResourceName(id3)
            );
        }

        int toolbarId;
        toolbarId = ViewIds.panel_toolbar;
        // Fetched as a plain View because it is the root of an included layout that gets its own
        // binding on the next step.
        View toolbarRoot = ViewBindings.findChildViewById(view, toolbarId);
        if (toolbarRoot == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                    view.getResources().getResourceName(toolbarId)
            );
        }
        // Any exception from the nested bind passes out of this bind unchanged, before the
        // container is checked.
        DetailRowBinding2 toolbar = DetailRowBinding2.bind(toolbarRoot);

        int id4;
        id4 = ViewIds.panel_container;
        FrameLayout container = ViewBindings.findChildViewById(view, id4);
        if (container == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                    view.getResources().getResourceName(id4)
            );
        }
        return new ButtonPanelBinding((ConstraintLayout) view, divider, actionButton, iconImage,
                label, toolbar, container);
    }

    /**
     * Inflates with no parent, so the root stays detached and no container generates layout params
     * for it.
     */
    @NonNull
    public static ButtonPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonPanelBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when a parent is given. A non-null parent still supplies
        // layout params for the root, and attaching is done by hand below.
        View root = inflater.inflate(ResourceIdsPrimary.button_panel, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return ButtonPanelBinding.bind(root);
    }
}
