/*
 * Binds a loading view made of a ProgressBar and a message TextView under a LinearLayout root.
 * inflate creates the view from ResourceIdsPrimary.loading and delegates to bind. bind checks the
 * progress bar first and then the message, throwing with the name of the first missing ID.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.resources6.ResourceIdsPrimary;
import app.resources6.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class LoadingBinding3 {

    private final LinearLayout root;

    public final TextView message;
    public final ProgressBar progress;

    public LinearLayout getRoot() {
        return this.root;
    }

    private LoadingBinding3(LinearLayout root, ProgressBar progress, TextView message) {
        this.root = root;
        this.progress = progress;
        this.message = message;
    }

    /**
     * p must be non-null when a is true, since the view is added to it with addView after being
     * inflated with attach false.
     */
    public static LoadingBinding3 inflate(LayoutInflater inf, ViewGroup p, boolean a) {
        View v = inf.inflate(ResourceIdsPrimary.loading, p, false);
        if (a) p.addView(v);
        return bind(v);
    }

    public static LoadingBinding3 bind(View v) {
        int id = ViewIds.loading_progress;
        ProgressBar pb = (ProgressBar) ViewBindings.findChildViewById(v, id);
        if (pb != null) {
            id = ViewIds.loading_message;
            TextView t = (TextView) ViewBindings.findChildViewById(v, id);
            if (t != null) {
                // The root is cast to LinearLayout only after both children are found, so a wrong
                // root type surfaces as ClassCastException, not the missing-view message.
                return new LoadingBinding3((LinearLayout) v, pb, t);
            }
        }
        String n = v.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(n));
    }
}
