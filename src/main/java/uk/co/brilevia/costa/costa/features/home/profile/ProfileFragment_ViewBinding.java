/*
 * Connects ProfileFragment to its inflated layout. Each required field is looked up by id and
 * assigned. Each click handler is attached as a debounced listener that forwards to the matching
 * fragment method. The payments row and the logout row serve as both a field and a click target,
 * so each is looked up once and used for both. Rows that only need a handler are found but not
 * stored. A missing id makes the lookup throw, so the layout and the fragment must stay in step.
 * The update version button gets no listener here.
 */
package uk.co.brilevia.costa.costa.features.home.profile;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.brilevia.costa.costa.R;

public class ProfileFragment_ViewBinding implements Unbinder {
  public ProfileFragment_ViewBinding(final ProfileFragment target, View view) {
    target.versionNameAndBuildInfo = Utils.findRequiredViewAsType(view, R.id.versionNameAndBuildInfo, "field 'versionNameAndBuildInfo'", TextView.class);
    View found = Utils.findRequiredView(view, R.id.profileAddOrChangePaymentsTextView, "field 'profileAddOrChangePaymentsTextView' and method 'onChangePaymentClick'");
    target.profileAddOrChangePaymentsTextView = found;
    // The debounced listener holds back rapid repeat taps, so a double tap does not run the
    // handler twice in a row.
    found.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onChangePaymentClick();
      }
    });
    found = Utils.findRequiredView(view, R.id.profileLogoutTextView, "field 'logoutTextView' and method 'onLogOutClick'");
    // castView checks that the view already found is a TextView for the field, and the untyped
    // reference is kept for the listener.
    target.logoutTextView = Utils.castView(found, R.id.profileLogoutTextView, "field 'logoutTextView'", TextView.class);
    found.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLogOutClick();
      }
    });
    // logoutProgress and devSettings are stored as plain Views because the fragment only changes
    // their visibility.
    target.logoutProgress = Utils.findRequiredView(view, R.id.logoutProgress, "field 'logoutProgress'");
    target.toolbarTitle = Utils.findRequiredViewAsType(view, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.devSettings = Utils.findRequiredView(view, R.id.devSettings, "field 'devSettings'");
    target.versionAvailableNotificationDot = Utils.findRequiredView(view, R.id.versionAvailableNotificationDot, "field 'versionAvailableNotificationDot'");
    target.versionName = Utils.findRequiredViewAsType(view, R.id.versionName, "field 'versionName'", TextView.class);
    target.updateVersion = Utils.findRequiredViewAsType(view, R.id.updateVersion, "field 'updateVersion'", Button.class);
    // From here on found is reused as scratch; these views are only wired to handlers and are not
    // stored on the fragment.
    found = Utils.findRequiredView(view, R.id.collectOrderHistory, "method 'onCollectOrderHistoryClick'");
    found.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCollectOrderHistoryClick();
      }
    });
    found = Utils.findRequiredView(view, R.id.profileChangeEmailTextView, "method 'onChangeEmailClick'");
    found.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onChangeEmailClick();
      }
    });
    found = Utils.findRequiredView(view, R.id.profileChangePasswordTextView, "method 'onChangePasswordClick'");
    found.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onChangePasswordClick();
      }
    });
    found = Utils.findRequiredView(view, R.id.contactTextView, "method 'onQuaviNorClick'");
    found.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onQuaviNorClick();
      }
    });
    found = Utils.findRequiredView(view, R.id.inviteFriendsTextView, "method 'onInviteFriendsClick'");
    found.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onInviteFriendsClick();
      }
    });
    // The click target is devSettingsItem, a different id from the devSettings view whose
    // visibility the fragment sets.
    found = Utils.findRequiredView(view, R.id.devSettingsItem, "method 'onDevSettingsClick'");
    found.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDevSettingsClick();
      }
    });
    found = Utils.findRequiredView(view, R.id.profileContactUsTextView, "method 'onContactUsClick'");
    found.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onContactUsClick();
      }
    });
    found = Utils.findRequiredView(view, R.id.profileTermsAndConditionsTextView, "method 'onTermsAndConditionsClick'");
    found.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTermsAndConditionsClick();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
