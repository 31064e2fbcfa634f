/*
 * Registers which activities, fragments and the service-free screens get dagger-android member
 * injection, and which ChildWorkerFactory builds each background worker. Each
 * @ContributesAndroidInjector method makes Dagger generate a subcomponent for that class, with its
 * listed modules visible only inside it. It also adds that subcomponent's injector factory to the
 * maps AndroidInjectionModule and AndroidSupportInjectionModule declare. Worker entries go into a
 * map keyed by worker class, so a lookup by the class of the worker to create finds its factory.
 */
package app.di;

import androidx.work.ListenableWorker;

import java.util.Map;

import app.di.screens.HomeScreenModule;
import dagger.Binds;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;
import dagger.multibindings.IntoMap;
import dagger.multibindings.Multibinds;
import uk.co.brilevia.costa.costa.features.home.HomeActivity;
import uk.co.renmerex.forceupdatemodule.ForceUpdateActivity;
import workerfactory.ChildWorkerFactory;
import workerfactory.WorkerKey;

/**
 * The dagger-android injector bindings: one {@code @ContributesAndroidInjector} method for each
 * activity, fragment and service as it enters the build, each with its own per-screen modules;
 * and the map of worker factories, one {@code @Binds @IntoMap @WorkerKey(Worker.class)} entry for
 * each worker as it enters.
 */
@Module
public abstract class AndroidBindings {

    /** Declared so that the map exists while no worker is bound yet. */
    @Multibinds
    abstract Map<Class<? extends ListenableWorker>, ChildWorkerFactory> workerFactories();

    /**
     * HomeScreenModule's bindings exist only in HomeActivity's subcomponent. Other screens cannot
     * inject them, and a binding moved there that another screen needs fails that screen's graph
     * at build time.
     */
    @ContributesAndroidInjector(modules = HomeScreenModule.class)
    abstract HomeActivity contributeHomeActivity();
    /**
     * With no modules listed, ForceUpdateActivity can inject only what the app component itself
     * provides.
     */
    @ContributesAndroidInjector
    abstract ForceUpdateActivity contributeForceUpdateActivity();
    @ContributesAndroidInjector
    abstract uk.co.brilevia.costa.costa.features.invitefriends.InviteFriendsActivity contributeInviteFriendsActivity();

    @ContributesAndroidInjector
    abstract uk.co.brilevia.costa.costa.features.login.forgotpassword.ForgotPasswordActivity contributeForgotPasswordActivity();
    @ContributesAndroidInjector
    abstract uk.co.brilevia.costa.costa.features.notificationprompt.NotificationPromptActivity contributeNotificationPromptActivity();

    @Binds
    @IntoMap
    @WorkerKey(uk.co.brilevia.costa.costa.features.notificationprompt.NotificationPreferenceWorker.class)
    abstract ChildWorkerFactory bindNotificationPreferenceWorkerFactory(
            uk.co.brilevia.costa.costa.features.notificationprompt.NotificationPreferenceWorker.NotificationPreferenceWorkerFactory factory);

    /**
     * Both AndroidBindings and BackgroundModule fill this one map in the same component. Binding
     * two factories under the same WorkerKey fails the build with a duplicate map key, so each
     * worker class may appear only once across both modules.
     */
    @Binds
    @IntoMap
    @WorkerKey(uk.co.brilevia.costa.costa.domain.feature.loyalty.firebase.SendFcmTokenToLoyaltyWorker.class)
    abstract ChildWorkerFactory bindSendFcmTokenToLoyaltyWorker(
            uk.co.brilevia.costa.costa.domain.feature.loyalty.firebase.SendFcmTokenToLoyaltyWorker.LoyaltyWorkerFactory factory);

    @ContributesAndroidInjector
    abstract uk.co.brilevia.costa.costa.features.deleteaccount.DeleteAccountActivity contributeDeleteAccountActivity();

    /**
     * SplashScreenModule is installed only in the splash subcomponent. Its bindings can depend on
     * the app component's, but not the other way round.
     */
    @ContributesAndroidInjector(modules = app.di.screens.SplashScreenModule.class)
    abstract uk.co.renmerex.welcomemodule.splash.SplashActivity contributeSplashActivity();

    @ContributesAndroidInjector
    abstract uk.co.brilevia.costa.costa.features.login.credentials.LoginActivity contributeLoginActivity();

    @ContributesAndroidInjector
    abstract devsettings.DevSettingsActivity contributeDevSettingsActivity();
    @ContributesAndroidInjector
    abstract app.qrcode.QrCodeActivity contributeQrCodeActivity();
    /**
     * Both listed modules share one subcomponent, so a type bound in both of them is reported as a
     * duplicate binding.
     */
    @ContributesAndroidInjector(modules = {app.di.screens.QrCodeModule.class, app.di.screens.QrCodeScreenModule.class})
    abstract uk.co.renmerex.qrcodemodule.QRCodeActivity contributeMemberCodeActivity();

    @ContributesAndroidInjector(modules = app.di.screens.OnboardingScreenModule.class)
    abstract uk.co.renmerex.welcomemodule.onboarding.OnboardingActivity contributeOnboardingActivity();
    @ContributesAndroidInjector
    abstract uk.co.brilevia.costa.costa.features.dob.ChangeDobActivity contributeChangeDobActivity();

    /**
     * A fragment contributed here gets a subcomponent that is a child of the app component, not of
     * its host activity's subcomponent. It therefore sees only app-level bindings.
     */
    @ContributesAndroidInjector
    abstract uk.co.brilevia.costa.costa.features.dob.dobinput.DobInputFragment contributeDobInputFragment();

    @ContributesAndroidInjector
    abstract uk.co.brilevia.costa.costa.features.changeemail.ChangeEmailActivity contributeChangeEmailActivity();

    @ContributesAndroidInjector
    abstract uk.co.brilevia.costa.costa.features.changepassword.ChangePasswordActivity contributeChangePasswordActivity();
    @ContributesAndroidInjector
    abstract uk.co.renmerex.yourrewardsmodule.ui.YourRewardsActivity contributeYourRewardsActivity();
    @ContributesAndroidInjector
    abstract app.rewards.history.RewardsHistoryFragment contributeRewardsHistoryFragment();

    @ContributesAndroidInjector(modules = app.di.screens.WelcomeModule.class)
    abstract uk.co.renmerex.welcomemodule.welcome.WelcomeActivity contributeWelcomeActivity();

    @ContributesAndroidInjector
    abstract uk.co.brilevia.costa.costa.features.registration.register.OneStepRegisterActivity contributeOneStepRegisterActivity();

    @ContributesAndroidInjector
    abstract uk.co.brilevia.costa.costa.common.android.widget.GenericPopupFragment contributeGenericPopupFragment();

    @ContributesAndroidInjector
    abstract uk.co.brilevia.costa.costa.features.quavinor.QuaviNorActivity contributeQuaviNorActivity();

    /**
     * SettingsFragment's subcomponent combines the screen module and the navigation module;
     * neither is visible to any other entry.
     */
    @ContributesAndroidInjector(modules = {app.di.screens.SettingsScreenModule.class, app.di.screens.SettingsNavigationModule.class})
    abstract uk.co.renmerex.settingsmodule.settings.SettingsFragment contributeSettingsFragment();

    @ContributesAndroidInjector(modules = app.di.payments.ChangePaymentScreenModule.class)
    abstract uk.co.brilevia.costa.costa.features.home.settings.changepayment.ChangePaymentActivity contributeChangePaymentActivity();

    @ContributesAndroidInjector
    abstract uk.co.brilevia.costa.costa.features.addcard.WorldpayAddCardActivity contributeWorldpayAddCardActivity();

    @ContributesAndroidInjector
    abstract uk.co.renmerex.notificationmodule.domain.notification.landing.NotificationLandingActivity contributeNotificationLandingActivity();

    @ContributesAndroidInjector(modules = app.di.dashboard.DashboardScreenModule.class)
    abstract uk.co.renmerex.dashboardmodule.dashboard.DashboardFragment contributeDashboardFragment();

    /**
     * This entry and the next each install OrderBannerScreenModule in their own subcomponent. The
     * module's bindings are therefore resolved separately for the banner fragment and for the
     * order selection bottom sheet.
     */
    @ContributesAndroidInjector(modules = app.di.dashboard.OrderBannerScreenModule.class)
    abstract uk.co.brilevia.costa.costa.features.order.banner.OrderInFlightBannerFragment contributeOrderInFlightBannerFragment();

    @ContributesAndroidInjector(modules = app.di.dashboard.OrderBannerScreenModule.class)
    abstract app.orders.banner.MultipleOrderSelectionBottomSheet contributeMultipleOrderSelectionBottomSheet();

    @ContributesAndroidInjector
    abstract uk.co.brilevia.costa.costa.features.game.GameActivity contributeGameActivity();

    /**
     * Worker and injector entries are interleaved freely, because Dagger does not depend on the
     * order of methods in a module.
     */
    @Binds
    @IntoMap
    @WorkerKey(uk.co.brilevia.costa.costa.features.game.assets.work.PrepareGameSchemeDataWorker.class)
    abstract ChildWorkerFactory bindPrepareGameSchemeDataWorkerFactory(
            uk.co.brilevia.costa.costa.features.game.assets.work.PrepareGameSchemeDataWorker.Factory factory);

    @ContributesAndroidInjector
    abstract uk.co.brilevia.costa.costa.features.notification.NotificationInteractionActivity contributeNotificationInteractionActivity();

    @Binds
    @IntoMap
    @WorkerKey(uk.co.brilevia.costa.costa.features.game.notification.work.ScheduledLotteryNotificationWorker.class)
    abstract ChildWorkerFactory bindScheduledLotteryNotificationWorkerFactory(
            uk.co.brilevia.costa.costa.features.game.notification.work.ScheduledLotteryNotificationWorker.WorkerFactory factory);

    @ContributesAndroidInjector
    abstract uk.co.brilevia.costa.costa.features.placedorder.PlacedOrderActivity contributePlacedOrderActivity();

    @ContributesAndroidInjector
    abstract uk.co.brilevia.costa.costa.features.receipt.ReceiptActivity contributeReceiptActivity();

    /**
     * This entry supplies the factory for the worker that AcceptRewardVouchersWorkManagerImpl
     * queues as unique work.
     */
    @Binds
    @IntoMap
    @WorkerKey(uk.co.brilevia.costa.costa.features.home.workers.AcceptRewardVouchersWorker.class)
    abstract ChildWorkerFactory bindAcceptRewardVouchersWorkerFactory(
            uk.co.brilevia.costa.costa.features.home.workers.AcceptRewardVouchersWorker.Factory factory);
}
