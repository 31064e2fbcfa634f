/*
 * Wraps a layout with a LinearLayout root holding a web view container, an included toolbar
 * section and a WebView. Both inflate overloads end in bind. bind finds the three children in
 * order, wraps the toolbar with FooterBinding.bind, and throws a NullPointerException naming the
 * first missing ID.
 */
package app.ui.binding3;

import static androidx.viewbinding.ViewBindings.findChildViewById;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.resources6.ResourceIdsPrimary;
import app.resources6.ViewIds;
import app.sections.FooterBinding;

public final class WebViewBinding2 {
    public final FrameLayout webContainer;

    public final FooterBinding toolbar;

    public final WebView webView;

    private final LinearLayout root;

    private WebViewBinding2(LinearLayout root, FrameLayout webContainer, FooterBinding toolbar, WebView webView) {
        this.root = root;
        this.webContainer = webContainer;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    /**
     * No-parent form: the view gets no parent layout params and is never attached.
     */
    public static WebViewBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached and adds the view by hand; parent must be non-null when attachToParent
     * is true.
     */
    public static WebViewBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(ResourceIdsPrimary.webViewScreen, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static WebViewBinding2 bind(View view) {
        int id = ViewIds.webViewContainer;
        FrameLayout webContainer = (FrameLayout) findChildViewById(view, id);
        if (webContainer != null) {
            id = ViewIds.webViewToolbar;
            View footerView = findChildViewById(view, id);
            if (footerView != null) {
                // The included toolbar is bound before the WebView lookup, so a missing view
                // inside the toolbar throws first.
                FooterBinding toolbar = FooterBinding.bind(footerView);

                id = ViewIds.webViewContent;
                WebView webView = (WebView) findChildViewById(view, id);
                if (webView != null) {
                    // The root is cast to LinearLayout after all lookups succeed; any other root
                    // type raises ClassCastException.
                    return new WebViewBinding2((LinearLayout) view, webContainer, toolbar, webView);
                }
            }
        }
        // Shared failure path; id holds whichever of the three lookups returned null.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    public LinearLayout getRoot() {
        return root;
    }
}
