/*
 * Wraps a layout whose root is itself a WebView. Both fields refer to that single view, and bind
 * casts the root rather than searching it.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import app.resources6.ResourceIdsPrimary;

public final class WebViewBinding {
  private final WebView rootView;

  public final WebView webView;

  private WebViewBinding(WebView rootView, WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  public WebView getRoot() {
    return rootView;
  }

  public static WebViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaches manually after inflating with false, so bind gets the WebView root, not the parent.
    View root = inflater.inflate(ResourceIdsPrimary.webview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WebViewBinding bind(View rootView) {
    // Checked explicitly, since casting null would pass.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    WebView webView = (WebView) rootView;

    return new WebViewBinding((WebView) rootView, webView);
  }
}
