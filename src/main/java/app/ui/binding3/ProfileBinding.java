/*
 * Binds a profile screen composed of an avatar block, a header row, a details LinearLayout and a
 * footer. bind resolves them in that order, turning the avatar view into a ButtonBinding and the
 * header and footer views into their own bindings. It throws naming the first missing top-level
 * ID. The one-argument inflate inflates without a parent and never attaches.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources6.ResourceIdsPrimary;
import app.resources6.ViewIds;
import app.sections.DetailRowBinding2;
import app.sections.FooterBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfileBinding {

    public final ButtonBinding avatar;
    public final LinearLayout details;
    public final DetailRowBinding2 header;

    private final ConstraintLayout root;
    public final FooterBinding footer;

    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * Passes a null parent with attach false, so the inflated root gets no layout params from a
     * parent.
     */
    public static ProfileBinding inflate(LayoutInflater inf) {
        return inflate(inf, null, false);
    }

    /**
     * When a is true the view is added to p after inflation, so p must then be non-null.
     */
    public static ProfileBinding inflate(LayoutInflater inf, ViewGroup p, boolean a) {
        View v = inf.inflate(ResourceIdsPrimary.profile, p, false);
        if (a) p.addView(v);
        return bind(v);
    }

    private ProfileBinding(ConstraintLayout root, ButtonBinding avatar, DetailRowBinding2 header, LinearLayout details, FooterBinding footer) {
        this.root = root;
        this.avatar = avatar;
        this.header = header;
        this.details = details;
        this.footer = footer;
    }

    public static ProfileBinding bind(View v) {
        int id = ViewIds.profile_avatar;
        View av = ViewBindings.findChildViewById(v, id);
        if (av != null) {
            // ButtonBinding.bind requires button_icon and progress_button inside the avatar view
            // and a ConstraintLayout avatar root. If either child is absent, its exception names
            // that inner ID, not profile_avatar.
            ButtonBinding avb = ButtonBinding.bind(av);
            id = ViewIds.profile_header;
            View h = ViewBindings.findChildViewById(v, id);
            if (h != null) {
                DetailRowBinding2 hb = DetailRowBinding2.bind(h);
                id = ViewIds.profile_details;
                LinearLayout d = (LinearLayout) ViewBindings.findChildViewById(v, id);
                if (d != null) {
                    // Shares the footer ID with ListBinding.bind.
                    id = ViewIds.footer;
                    View f = ViewBindings.findChildViewById(v, id);
                    if (f != null) {
                        FooterBinding fb = FooterBinding.bind(f);
                        return new ProfileBinding((ConstraintLayout) v, avb, hb, d, fb);
                    }
                }
            }
        }
        String n = v.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(n));
    }
}
