/*
 * inflate creates the layout from its resource, adds it to the parent only on request and calls
 * bind; bind also accepts a root that is already inflated. bind looks up twelve views in a fixed
 * order, searching the error and loading layouts' own children under their roots. It then groups
 * the nested views into the Footer, ErrorLayout and Loading holders before building the binding.
 * The first missing view stops the search and is reported by its resource name.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import uk.co.brilevia.costa.costa.R;
import uk.co.brilevia.costa.costa.common.android.widget.CostaCollapsibleLayout;
import uk.co.brilevia.costa.costa.features.quavinor.QuaviNorScrollView;
import uk.co.renmerex.uimodule.widget.ProgressButton;

import app.resources6.ResourceIdsPrimary;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the contact preferences layout, under the names QuaviNorActivity uses: the
 * scrolling main view with the collapsible offers section, the survey checkbox and the footer, the
 * confirm button, and the included loading and error layouts. Every field is required; bind fails
 * rather than yield a partial binding.
 */
public final class QuaviNorBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CostaCollapsibleLayout collapsibleLayout;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ProgressButton confirmButton;

  @NonNull
  public final QuaviNorScrollView preferencesScrollView;

  @NonNull
  public final View mainView;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final Footer footerRow;

  /**
   * Unlike the footer, its child was found under the error layout's own root.
   */
  @NonNull
  public final ErrorLayout errorLayout;

  @NonNull
  public final Loading loadingAnimationView;

  /** The footer row: its copyright line. */
  public static final class Footer {
    @NonNull
    public final TextView copyrightText;

    /**
     * The holder constructors are package-private, so outside this package the holders only come
     * from bind.
     */
    Footer(@NonNull TextView copyrightText) {
      this.copyrightText = copyrightText;
    }
  }

  /** The included error layout: shown when the preferences fail to load, with its retry button. */
  public static final class ErrorLayout {
    /**
     * The root of the included error layout, found under the screen root; the retry button was
     * searched within it.
     */
    @NonNull
    public final View root;

    @NonNull
    public final Button errorRetryButton;

    ErrorLayout(@NonNull View root, @NonNull Button errorRetryButton) {
      this.root = root;
      this.errorRetryButton = errorRetryButton;
    }
  }

  /** The included loading layout: a header line over the spinner animation. */
  public static final class Loading {
    /**
     * The root of the included loading layout; the header and spinner were searched within it, not
     * under the screen root.
     */
    @NonNull
    public final View root;

    @NonNull
    public final TextView headerCopy;

    @NonNull
    public final LottieAnimationView progressSpinner;

    Loading(@NonNull View root, @NonNull TextView headerCopy, @NonNull LottieAnimationView progressSpinner) {
      this.root = root;
      this.headerCopy = headerCopy;
      this.progressSpinner = progressSpinner;
    }
  }

  /**
   * The constructor is private, so instances come only from bind, which has checked every argument
   * for null.
   */
  private QuaviNorBinding(@NonNull ConstraintLayout rootView, @NonNull CostaCollapsibleLayout collapsibleLayout,
      @NonNull CheckBox checkBox, @NonNull ProgressButton confirmButton,
      @NonNull QuaviNorScrollView preferencesScrollView, @NonNull View mainView, @NonNull TextView footerText,
      @NonNull Footer footerRow, @NonNull ErrorLayout errorLayout, @NonNull Loading loadingAnimationView) {
    this.rootView = rootView;
    this.collapsibleLayout = collapsibleLayout;
    this.checkBox = checkBox;
    this.confirmButton = confirmButton;
    this.preferencesScrollView = preferencesScrollView;
    this.mainView = mainView;
    this.footerText = footerText;
    this.footerRow = footerRow;
    this.errorLayout = errorLayout;
    this.loadingAnimationView = loadingAnimationView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuaviNorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the resource are not resolved against one, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuaviNorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIdsPrimary.quaviNor, parent, false);
    // The parent only shapes layout params during inflation; attaching happens here and needs a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuaviNorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Every lookup assigns id first, so a break leaves id on the view that was missing. The
      // generic findChildViewById takes its result type from the variable, so a view of another
      // type throws ClassCastException on assignment.
      id = R.id.quavinor_collapsible_layout;
      CostaCollapsibleLayout collapsibleLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsibleLayout == null) break missingId;
      id = R.id.quavinor_check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) break missingId;
      id = R.id.quavinor_confirm_button;
      ProgressButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) break missingId;
      id = R.id.quavinor_preferences_scroll_view;
      QuaviNorScrollView preferencesScrollView = ViewBindings.findChildViewById(rootView, id);
      if (preferencesScrollView == null) break missingId;
      id = R.id.quavinor_main_view;
      View mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) break missingId;
      id = R.id.quavinor_footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) break missingId;
      id = R.id.quavinor_copyright_text;
      TextView copyrightText = ViewBindings.findChildViewById(rootView, id);
      if (copyrightText == null) break missingId;
      id = R.id.quavinor_error_layout;
      View errorRoot = ViewBindings.findChildViewById(rootView, id);
      if (errorRoot == null) break missingId;
      id = R.id.quavinor_error_retry_button;
      // The search runs within the error layout only, so a view with this id elsewhere on the
      // screen cannot be picked up. If the error root is not a ViewGroup, the search returns null
      // and bind reports this id.
      Button errorRetryButton = ViewBindings.findChildViewById(errorRoot, id);
      if (errorRetryButton == null) break missingId;
      id = R.id.quavinor_loading_view;
      View loadingRoot = ViewBindings.findChildViewById(rootView, id);
      if (loadingRoot == null) break missingId;
      id = R.id.quavinor_header_copy;
      // The header and spinner are searched within the loading layout only, in the same way as the
      // retry button under the error layout.
      TextView headerCopy = ViewBindings.findChildViewById(loadingRoot, id);
      if (headerCopy == null) break missingId;
      id = R.id.quavinor_progress_spinner;
      LottieAnimationView progressSpinner = ViewBindings.findChildViewById(loadingRoot, id);
      if (progressSpinner == null) break missingId;
      // Holder objects are built only after all twelve lookups succeed, so no partial holder
      // exists when bind throws.
      return new QuaviNorBinding((ConstraintLayout) rootView, collapsibleLayout, checkBox, confirmButton,
          preferencesScrollView, mainView, footerText, new Footer(copyrightText),
          new ErrorLayout(errorRoot, errorRetryButton), new Loading(loadingRoot, headerCopy, progressSpinner));
    }
    // getResourceName gives the package-qualified name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
