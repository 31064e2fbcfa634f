/*
 * Binds the settings toolbar layout's title text. inflate builds settings_toolbar, and bind finds
 * settings_toolbar_title below the root, throwing a NullPointerException with its resource name
 * when it is absent. SettingsBinding also calls bind for the toolbar inside the settings screen.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import uk.co.brilevia.costa.costa.R;

/** Typed view references for the layout settings_toolbar (the account tab's settings screen). */
public final class SettingsToolbarBinding {
  private final android.widget.LinearLayout rootView;
  public final android.widget.TextView toolbarTitle;

  private SettingsToolbarBinding(android.widget.LinearLayout rootView, android.widget.TextView toolbarTitle) {
    this.rootView = rootView;
    this.toolbarTitle = toolbarTitle;
  }

  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static SettingsToolbarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SettingsToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to inflate; addView runs just when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.settings_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SettingsToolbarBinding bind(View rootView) {
    android.widget.TextView toolbarTitle = (android.widget.TextView) require(rootView, R.id.settings_toolbar_title);
    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new SettingsToolbarBinding((android.widget.LinearLayout) rootView, toolbarTitle);
  }

  private static View require(View rootView, int id) {
    View view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
