/*
 * Binds the fragment-host screen: a logo, a container view for fragments, a divider, a text label
 * and a footer that is itself an included layout. bind resolves each by id in that order. For the
 * footer it finds the included root and hands it to IconTextBinding.bind, so the outer binding
 * owns a nested binding rather than a plain view. inflate creates the tree from its resource and
 * then binds it.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources6.ResourceIdsPrimary;
import app.resources6.ViewIds;

public final class FragmentHostBinding2 {
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    @NonNull
    public final android.widget.ImageView logo;

    @NonNull
    public final androidx.fragment.app.FragmentContainerView fragmentContainer;

    @NonNull
    public final android.view.View divider;

    @NonNull
    public final android.widget.TextView label;

    /**
     * Nested binding for the included footer; its child views are reached through its fields, not
     * through fields of this class.
     */
    @NonNull
    public final IconTextBinding footer;

    private FragmentHostBinding2(@NonNull androidx.constraintlayout.widget.ConstraintLayout root,
                                 @NonNull android.widget.ImageView logo,
                                 @NonNull androidx.fragment.app.FragmentContainerView fragmentContainer,
                                 @NonNull android.view.View divider, @NonNull android.widget.TextView label,
                                 @NonNull IconTextBinding footer) {
        this.root = root;
        this.logo = logo;
        this.fragmentContainer = fragmentContainer;
        this.divider = divider;
        this.label = label;
        this.footer = footer;
    }

    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentHostBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        View root = inflater.inflate(ResourceIdsPrimary.fragmentHost, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHostBinding2 bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ViewIds.logo;
            android.widget.ImageView logo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = ViewIds.fragmentContainer;
            androidx.fragment.app.FragmentContainerView fragmentContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = ViewIds.hostDivider;
            android.view.View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ViewIds.hostLabel;
            android.widget.TextView label = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = ViewIds.hostFooter;
            // Looked up as a plain View because only the include's root is needed here; the nested
            // bind below resolves the typed children.
            android.view.View footer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }
            // Any failure inside this nested bind propagates directly from IconTextBinding and is
            // not turned into this method's missing-id message.
            IconTextBinding footerBinding = IconTextBinding.bind(footer);

            // The root must be a ConstraintLayout; otherwise the cast throws ClassCastException
            // after every lookup has already succeeded.
            return new FragmentHostBinding2((androidx.constraintlayout.widget.ConstraintLayout) rootView, logo,
                    fragmentContainer, divider, label, footerBinding);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
