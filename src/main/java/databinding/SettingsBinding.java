/*
 * Binds the settings screen, made of a toolbar and a RecyclerView. inflate builds settings_screen
 * and gives the root to bind. bind first binds the toolbar through SettingsToolbarBinding, then
 * finds the list, and throws on the first missing ID.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import uk.co.brilevia.costa.costa.R;

/** Typed view references for the layout settings_screen (the account tab's settings screen). */
public final class SettingsBinding {
  private final android.widget.LinearLayout rootView;
  public final SettingsToolbarBinding toolbar;
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  private SettingsBinding(android.widget.LinearLayout rootView, SettingsToolbarBinding toolbar, androidx.recyclerview.widget.RecyclerView recyclerView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
  }

  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static SettingsBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are ignored and nothing is attached.
    return inflate(inflater, null, false);
  }

  public static SettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SettingsBinding bind(View rootView) {
    // The toolbar view is located here and then bound by SettingsToolbarBinding, which needs it to
    // be a LinearLayout containing settings_toolbar_title.
    SettingsToolbarBinding toolbar = SettingsToolbarBinding.bind(require(rootView, R.id.settings_toolbar));
    androidx.recyclerview.widget.RecyclerView recyclerView = (androidx.recyclerview.widget.RecyclerView) require(rootView, R.id.settings_recycler);
    return new SettingsBinding((android.widget.LinearLayout) rootView, toolbar, recyclerView);
  }

  private static View require(View rootView, int id) {
    // Only descendants of rootView are searched; a root that is not a ViewGroup yields null and
    // therefore this exception.
    View view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
