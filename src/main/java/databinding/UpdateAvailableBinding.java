/*
 * Gives typed access to the settings update row's LinearLayout root and its three child views.
 * Both inflate overloads create the view and hand it to bind, which finds each child by id and
 * builds the instance through the private constructor. bind can also wrap a view that already
 * exists. The fields are final, so a binding always refers to the views of the single root it was
 * built from.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import uk.co.brilevia.costa.costa.R;

/** Typed view references for the layout settings_update_item (the account tab's settings screen). */
public final class UpdateAvailableBinding {
  private final android.widget.LinearLayout rootView;
  public final android.widget.TextView titleText;
  public final android.view.View versionAvailableNotificationDot;
  public final android.widget.TextView updateVersion;

  private UpdateAvailableBinding(android.widget.LinearLayout rootView, android.widget.TextView titleText, android.view.View versionAvailableNotificationDot, android.widget.TextView updateVersion) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.versionAvailableNotificationDot = versionAvailableNotificationDot;
    this.updateVersion = updateVersion;
  }

  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static UpdateAvailableBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static UpdateAvailableBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout's own root rather than the parent; the
    // root is added by hand afterwards, so bind works on the row itself.
    View root = inflater.inflate(R.layout.settings_update_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UpdateAvailableBinding bind(View rootView) {
    // The ids differ from the field names: titleText comes from settings_update_title,
    // versionAvailableNotificationDot from settings_update_dot, and updateVersion from
    // settings_update_button.
    android.widget.TextView titleText = (android.widget.TextView) require(rootView, R.id.settings_update_title);
    android.view.View versionAvailableNotificationDot = (android.view.View) require(rootView, R.id.settings_update_dot);
    android.widget.TextView updateVersion = (android.widget.TextView) require(rootView, R.id.settings_update_button);
    // The root is cast to LinearLayout, so a layout with a root of another type throws a
    // ClassCastException here.
    return new UpdateAvailableBinding((android.widget.LinearLayout) rootView, titleText, versionAvailableNotificationDot, updateVersion);
  }

  private static View require(View rootView, int id) {
    View view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      // A missing child fails at once, with the name of the resource id it looked for, instead of
      // leaving a null field.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
