/*
 * Inflates the receipt screen's layout and finds every view it needs in one pass. The views are
 * grouped into small holders: the toolbar with its title, the loading overlay and the error
 * overlay, each overlay keeping its own root. Both inflate overloads end in bind, which also works
 * on a view inflated elsewhere. bind either returns a full binding or throws naming the first
 * absent view, so callers never check fields for null.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import uk.co.brilevia.costa.costa.R;

/**
 * View binding for the receipt layout (activity_receipt), under the names ReceiptActivity uses: the
 * toolbar and its title, the column the receipt's pages are added to, and the loading and error
 * overlays. Every field is required; bind fails rather than yield a partial binding.
 */
public final class ReceiptBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Footer footer;

  @NonNull
  public final LinearLayout details;

  /**
   * Holds the whole loading group: the overlay root plus its text and animation.
   */
  @NonNull
  public final Loading loadingAnimationView;

  @NonNull
  public final ErrorLayout errorLayout;

  /** The toolbar and the title shown in it. */
  public static final class Footer {
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView title;

    Footer(@NonNull Toolbar toolbar, @NonNull TextView title) {
      this.toolbar = toolbar;
      this.title = title;
    }
  }

  /** The loading overlay: a line of text over the animation. */
  public static final class Loading {
    @NonNull
    public final View root;

    @NonNull
    public final TextView loadingText;

    @NonNull
    public final LottieAnimationView loadingAnimation;

    Loading(@NonNull View root, @NonNull TextView loadingText,
        @NonNull LottieAnimationView loadingAnimation) {
      this.root = root;
      this.loadingText = loadingText;
      this.loadingAnimation = loadingAnimation;
    }
  }

  /** The error overlay, shown when the receipt fails to download, with its retry button. */
  public static final class ErrorLayout {
    @NonNull
    public final View root;

    @NonNull
    public final Button receiptRetryButton;

    ErrorLayout(@NonNull View root, @NonNull Button receiptRetryButton) {
      this.root = root;
      this.receiptRetryButton = receiptRetryButton;
    }
  }

  private ReceiptBinding(@NonNull ConstraintLayout rootView, @NonNull Footer footer,
      @NonNull LinearLayout details, @NonNull Loading loadingAnimationView,
      @NonNull ErrorLayout errorLayout) {
    this.rootView = rootView;
    this.footer = footer;
    this.details = details;
    this.loadingAnimationView = loadingAnimationView;
    this.errorLayout = errorLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent and the view is never attached; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false and then added by hand. With attach true,
    // LayoutInflater returns the parent, and bind would then search the parent instead of the
    // receipt's own root.
    View root = inflater.inflate(R.layout.activity_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiptBinding bind(@NonNull View rootView) {
    int id;
    // On the first missing view the break leaves id holding that view's ID for the message.
    missingId: {
      id = R.id.receipt_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) break missingId;
      id = R.id.receipt_toolbar_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) break missingId;
      id = R.id.receipt_pages;
      LinearLayout details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) break missingId;
      // The overlay roots are found from the screen root, but their children are then searched
      // inside each overlay. So the text, the animation and the retry button only need to sit
      // under their own overlay.
      id = R.id.receipt_loading_view;
      View loadingRoot = ViewBindings.findChildViewById(rootView, id);
      if (loadingRoot == null) break missingId;
      id = R.id.receipt_loading_text;
      TextView loadingText = ViewBindings.findChildViewById(loadingRoot, id);
      if (loadingText == null) break missingId;
      id = R.id.receipt_loading_animation;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(loadingRoot, id);
      if (loadingAnimation == null) break missingId;
      id = R.id.receipt_error_layout;
      View errorRoot = ViewBindings.findChildViewById(rootView, id);
      if (errorRoot == null) break missingId;
      id = R.id.receipt_retry_button;
      Button retryButton = ViewBindings.findChildViewById(errorRoot, id);
      if (retryButton == null) break missingId;
      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new ReceiptBinding((ConstraintLayout) rootView, new Footer(toolbar, title), details,
          new Loading(loadingRoot, loadingText, loadingAnimation), new ErrorLayout(errorRoot, retryButton));
    }
    // This is reached only through a break, so id still holds the lookup that failed. For example,
    // a layout without the retry button fails after seven successful lookups and reports that
    // button's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
