/*
 * Inflates the 3-D Secure layout and hands out its views. inflate finds the toolbar, its title,
 * the WebView and the progress bar by id and passes them to the private constructor, so inflate is
 * the only way to get a binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import uk.co.brilevia.costa.costa.R;

/**
 * View binding of the 3-D Secure screen (layout activity_payment_3ds): the toolbar with its title,
 * the challenge page's WebView and the progress bar.
 */
public final class ActivityPayment3dsBinding {
    private final LinearLayout rootView;

    public final Toolbar toolbar;

    public final WebView webView;

    public final ProgressBar progressBar;

    /** The included toolbar and its title. */
    public static final class Toolbar {
        public final androidx.appcompat.widget.Toolbar root;

        public final TextView title;

        /**
         * Package-private, so only this package builds the toolbar pair.
         */
        Toolbar(androidx.appcompat.widget.Toolbar root, TextView title) {
            this.root = root;
            this.title = title;
        }
    }

    private ActivityPayment3dsBinding(LinearLayout rootView, Toolbar toolbar, WebView webView, ProgressBar progressBar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.webView = webView;
        this.progressBar = progressBar;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityPayment3dsBinding inflate(LayoutInflater inflater) {
        // With a null parent, the XML root's layout params are not applied, so the container the
        // root is placed in decides them.
        View root = inflater.inflate(R.layout.activity_payment_3ds, null, false);
        // The cast throws ClassCastException unless the layout's root is a LinearLayout.
        return new ActivityPayment3dsBinding((LinearLayout) root,
                new Toolbar(root.findViewById(R.id.payment_3ds_toolbar), root.findViewById(R.id.payment_3ds_toolbar_title)),
                root.findViewById(R.id.payment_3ds_web_view), root.findViewById(R.id.payment_3ds_progress));
    }
}
