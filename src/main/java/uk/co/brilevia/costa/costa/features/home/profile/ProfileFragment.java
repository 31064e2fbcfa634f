/*
 * Profile and settings screen. It shows version info, handles logout, and navigates to the account
 * screens: email, password, payment cards, points, invite friends, contact, dev settings and two
 * web pages. Dagger injects the dependencies. ButterKnife binds the views in onViewCreated before
 * the presenter is attached, and the presenter is detached in onDestroyView, so view callbacks
 * only run while the views are bound. Logout goes through the presenter: the tap is forwarded as
 * onLogoutClicked, and the dialog from showLogoutConfirmation sends confirmation back as
 * onLogoutConfirmed. The view methods then show progress, errors and the final move to the splash
 * screen.
 */
package uk.co.brilevia.costa.costa.features.home.profile;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import androidx.core.view.ViewKt;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

import platform.mobile.core.lib.kit.analytics.model.AnalyticsEvent;
import platform.mobile.core.lib.kit.analytics.model.AnalyticsScreen;
import platform.mobile.core.lib.kit.analytics.tracking.AnalyticsTracker;
import platform.mobile.core.lib.kit.analytics.ux.UxAnalytics;
import platform.mobile.core.lib.kit.features.home.profile.flow.ProfileFlowController;

import uk.co.brilevia.costa.costa.R;
import uk.co.brilevia.costa.costa.common.localstorage.TokenStorage;
import uk.co.brilevia.costa.costa.common.navigation.activities.ActivityLauncher;
import uk.co.brilevia.costa.costa.common.preload.UrlPreloader;
import uk.co.brilevia.costa.costa.common.utils.browser.BrowserIntents;
import uk.co.brilevia.costa.costa.common.utils.browser.UrlLauncher;
import uk.co.brilevia.costa.costa.data.common.store.CommonDataStore;
import uk.co.brilevia.costa.costa.features.changeemail.ChangeEmailActivity;
import uk.co.brilevia.costa.costa.features.changepassword.ChangePasswordActivity;
import uk.co.brilevia.costa.costa.features.quavinor.QuaviNorActivity;
import uk.co.brilevia.costa.costa.features.home.profile.changepayment.ChangePaymentActivity;
import uk.co.brilevia.costa.costa.features.invitefriends.InviteFriendsActivity;
import uk.co.brilevia.costa.costa.features.splash.SplashActivity;
import uk.co.brilevia.costa.costa.features.yourpoints.YourPointsActivity;

public class ProfileFragment extends dagger.android.support.DaggerFragment implements ProfilePresenter.ProfileView {

    @BindView(R.id.versionNameAndBuildInfo)
    TextView versionNameAndBuildInfo;
    @BindView(R.id.profileLogoutTextView)
    TextView logoutTextView;
    @BindView(R.id.profileAddOrChangePaymentsTextView)
    View profileAddOrChangePaymentsTextView;
    @BindView(R.id.logoutProgress)
    View logoutProgress;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.devSettings)
    View devSettings;
    @BindView(R.id.versionAvailableNotificationDot)
    View versionAvailableNotificationDot;
    @BindView(R.id.versionName)
    TextView versionName;
    @BindView(R.id.updateVersion)
    Button updateVersion;
    @Inject
    ProfileFlowController flowController;
    @Inject
    ProfilePresenter presenter;
    @Inject
    CommonDataStore commonDataStore;
    /**
     * Decides in onViewCreated whether the dev settings block is visible.
     */
    @Inject
    Boolean devSettingsVisible;
    @Inject
    TokenStorage tokenStorage;
    @Inject
    UrlPreloader urlPreloader;
    @Inject
    AnalyticsTracker analyticsTracker;
    @Inject
    UxAnalytics viewTracker;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_profile, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The contact-us and terms URLs, which the two link rows open later, are given to the
        // preloader. It is connected to the context first and then handed the set. The set holds
        // one entry if both strings are the same URL.
        Set<String> urlsToPreload = new HashSet<>();
        urlsToPreload.add(getString(R.string.profile_contact_us_url));
        urlsToPreload.add(getString(R.string.costa_terms_and_conditions_url));
        urlPreloader.connect(requireContext());
        urlPreloader.preload(urlsToPreload);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes before attachView, so any view callbacks from the presenter find these
        // fields set.
        ButterKnife.bind(this, view);
        toolbarTitle.setText(getString(R.string.home_tab_new_settings));
        presenter.attachView(this);
        viewTracker.trackView(toolbarTitle);
        // The update button is wired here with a lambda rather than @OnClick, so the generated
        // binding puts no listener on it.
        updateVersion.setOnClickListener(v -> presenter.onUpdateVersionClicked());
        ViewKt.setVisible(devSettings, devSettingsVisible);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so returning from any child activity reports the profile screen
        // again.
        analyticsTracker.trackScreen(currentScreen());
    }

    private AnalyticsScreen currentScreen() {
        return AnalyticsScreen.Screens.PROFILE;
    }

    @Override
    public void onDestroyView() {
        // Detaching before super stops presenter callbacks before the fragment's view is torn
        // down.
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void showVersion(String currentVersion, boolean newVersion) {
        versionName.setText(currentVersion);
        // One flag drives both the notification dot and the update button, so they always appear
        // together.
        ViewKt.setVisible(versionAvailableNotificationDot, newVersion);
        ViewKt.setVisible(updateVersion, newVersion);
    }

    @Override
    public void showVersionAndBuildInfo(int buildNumber, String version) {
        // The build number and version fill the format string in that order; for example 412 and
        // "3.1.0" are passed as its first and second arguments.
        versionNameAndBuildInfo.setText(getString(R.string.settings_version_and_build_info, buildNumber, version));
    }

    @Override
    public void showLogoutConfirmation() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(requireActivity());
        builder.setTitle(R.string.logout_title);
        builder.setMessage(R.string.logout_message);
        builder.setPositiveButton(R.string.logout_positive_message, (dialog, which) -> presenter.onLogoutConfirmed());
        // Cancel only closes the dialog and makes no presenter call, so nothing about logout
        // changes.
        builder.setNegativeButton(R.string.button_cancel, (dialog, which) -> dialog.cancel());
        builder.create()
                .show();
    }

    @Override
    public void showLogoutProgress(boolean inProgress) {
        // While logout runs, the trailing icon is removed and the row is disabled so it cannot be
        // tapped again; when inProgress is false the icon comes back. The drawable is passed in
        // the end slot of the relative setter, so it sits at the end side and follows
        // right-to-left layouts.
        Drawable dr = !inProgress ? androidx.core.content.ContextCompat.getDrawable(requireActivity(), R.drawable.ic_logout_icon) : null;
        logoutTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, dr, null);
        logoutTextView.setEnabled(!inProgress);
        ViewKt.setVisible(logoutProgress, inProgress);
    }

    @Override
    public void showNoInternetError() {
        Toast.makeText(getActivity(), R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showServiceUnavailable() {
        Toast.makeText(getActivity(), R.string.service_unavailable_message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showGenericError() {
        Toast.makeText(getActivity(), R.string.quirky_generic_error_message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void navigateToSplash() {
        // The logout event is recorded before leaving the screen.
        analyticsTracker.trackEvent(AnalyticsEvent.LogoutEvents.LOGOUT);
        Intent intent = SplashActivity
                .createIntent(requireActivity())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        requireActivity().startActivity(intent);
    }

    @Override
    public void openUrl(String url) {
        // Builds the intent with BrowserIntents and starts it from the fragment, unlike the
        // contact-us and terms rows, which go through UrlLauncher with the activity.
        startActivity(BrowserIntents.forUrl(requireContext(), url));
    }

    @OnClick(R.id.collectOrderHistory)
    void onCollectOrderHistoryClick() {
        YourPointsActivity.start(requireActivity());
    }

    @OnClick(R.id.profileChangeEmailTextView)
    void onChangeEmailClick() {
        requireActivity().startActivity(new Intent(getActivity(), ChangeEmailActivity.class));
    }

    @OnClick(R.id.profileChangePasswordTextView)
    void onChangePasswordClick() {
        requireActivity().startActivity(new Intent(getActivity(), ChangePasswordActivity.class));
    }

    @OnClick(R.id.profileAddOrChangePaymentsTextView)
    void onChangePaymentClick() {
        requireActivity().startActivity(new Intent(getActivity(), ChangePaymentActivity.class));
    }

    @OnClick(R.id.contactTextView)
    void onQuaviNorClick() {
        requireActivity().startActivity(new Intent(getActivity(), QuaviNorActivity.class));
    }

    @OnClick(R.id.profileLogoutTextView)
    void onLogOutClick() {
        presenter.onLogoutClicked();
    }

    @OnClick(R.id.devSettingsItem)
    void onDevSettingsClick() {
        // The activity is launched by its fully qualified name rather than a class reference, so a
        // rename or move is not caught at compile time.
        ActivityLauncher.launch(requireActivity(), "uk.co.brilevia.costa.costa.features.devsettings.DevSettingsActivity");
    }

    @OnClick(R.id.inviteFriendsTextView)
    void onInviteFriendsClick() {
        requireActivity().startActivity(new Intent(getActivity(), InviteFriendsActivity.class));
    }

    @OnClick(R.id.profileContactUsTextView)
    void onContactUsClick() {
        UrlLauncher.open(requireActivity(), getString(R.string.profile_contact_us_url));
        // Contact-us records an analytics event after opening the page; the terms row records
        // none.
        analyticsTracker.trackEvent(AnalyticsEvent.ContactEvents.CONTACT_US);
    }

    @OnClick(R.id.profileTermsAndConditionsTextView)
    void onTermsAndConditionsClick() {
        UrlLauncher.open(requireActivity(), getString(R.string.costa_terms_and_conditions_url));
    }
}
