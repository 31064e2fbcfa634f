/*
 * Holds the views of the notification landing layout, whose root is a ScrollView. The views are
 * looked up once by id when the binding is built. Both inflate methods inflate the layout and wrap
 * its root, and getRoot returns that root for the caller to show or attach.
 */
package uk.co.renmerex.notificationmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uk.co.brilevia.costa.costa.R;

/**
 * View binding of the notification landing layout (NotificationLandingActivity): the hero image,
 * the title, the markdown body and footer message, the two call-to-action views and the share row.
 */
public final class NotificationLandingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;
  @NonNull
  public final ImageView heroImage;
  @NonNull
  public final TextView title;
  @NonNull
  public final TextView body;
  @NonNull
  public final TextView message;
  @NonNull
  public final Button ctaButton;
  @NonNull
  public final TextView ctaSecondaryButtonText;
  @NonNull
  public final LinearLayout share;
  @NonNull
  public final TextView footer;

  private NotificationLandingBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
    this.heroImage = rootView.findViewById(R.id.hero_image);
    this.title = rootView.findViewById(R.id.title);
    this.body = rootView.findViewById(R.id.body);
    this.message = rootView.findViewById(R.id.message);
    this.ctaButton = rootView.findViewById(R.id.cta_button);
    this.ctaSecondaryButtonText = rootView.findViewById(R.id.cta_secondary_button_text);
    this.share = rootView.findViewById(R.id.share);
    this.footer = rootView.findViewById(R.id.footer);
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a container's layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, since inflate would otherwise return the parent
    // rather than the layout's root; the parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.notification_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast holds only while the layout's root element is a ScrollView.
    return new NotificationLandingBinding((ScrollView) root);
  }
}
