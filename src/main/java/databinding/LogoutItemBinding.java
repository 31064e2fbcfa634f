/*
 * Holds typed references to the settings logout row: version text, logout text button, progress
 * bar and icon. inflate builds settings_logout_item and hands the root to bind. bind resolves the
 * four views in order through require before building the binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import uk.co.brilevia.costa.costa.R;

/** Typed view references for the layout settings_logout_item (the account tab's settings screen). */
public final class LogoutItemBinding {
  private final android.widget.LinearLayout rootView;
  public final android.widget.TextView versionText;
  public final android.widget.TextView logoutButton;
  public final android.widget.ProgressBar logoutProgress;
  public final android.widget.ImageView logoutIcon;

  private LogoutItemBinding(android.widget.LinearLayout rootView, android.widget.TextView versionText, android.widget.TextView logoutButton, android.widget.ProgressBar logoutProgress, android.widget.ImageView logoutIcon) {
    this.rootView = rootView;
    this.versionText = versionText;
    this.logoutButton = logoutButton;
    this.logoutProgress = logoutProgress;
    this.logoutIcon = logoutIcon;
  }

  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static LogoutItemBinding inflate(LayoutInflater inflater) {
    // With no parent, the row's root layout_ attributes are ignored and nothing is attached.
    return inflate(inflater, null, false);
  }

  public static LogoutItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_logout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LogoutItemBinding bind(View rootView) {
    // The version text is found first, so when several views are missing the exception names
    // settings_version_text before the others.
    android.widget.TextView versionText = (android.widget.TextView) require(rootView, R.id.settings_version_text);
    android.widget.TextView logoutButton = (android.widget.TextView) require(rootView, R.id.settings_logout_button);
    android.widget.ProgressBar logoutProgress = (android.widget.ProgressBar) require(rootView, R.id.settings_logout_progress);
    android.widget.ImageView logoutIcon = (android.widget.ImageView) require(rootView, R.id.settings_logout_icon);
    // A root that is not a LinearLayout fails at this final cast, after all four lookups have
    // passed.
    return new LogoutItemBinding((android.widget.LinearLayout) rootView, versionText, logoutButton, logoutProgress, logoutIcon);
  }

  private static View require(View rootView, int id) {
    // findChildViewById looks only at the root's descendants and returns null for a root that is
    // not a ViewGroup, which here becomes the NullPointerException.
    View view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
