/*
 * Collects every screen's view model into a map keyed by its class and hands the providers to
 * ViewModelFactory, which is also bound as ViewModelProvider.Factory. Each @Binds @IntoMap
 * @ClassKey entry adds one Provider. Because the factory receives Providers, a view model is
 * constructed only when its class is requested, not when the factory is built. Two entries with
 * the same class key fail the build.
 */
package app.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import dagger.multibindings.Multibinds;
import viewmodel.HomeViewModel;
import app.splash.SplashViewModel;
import viewmodel.ViewModelFactory;

/**
 * The view models the screens get from {@link ViewModelFactory}: one
 * {@code @IntoMap @ClassKey(X.class)} entry for each view model as its screen enters the build.
 */
@Module
public abstract class ViewModelBindings {

    /**
     * Declared so that the map exists while no view model is bound yet. {@code @ClassKey} keys the
     * map by {@code Class<?>}, so this is the map the entries below fill.
     */
    @Multibinds
    abstract Map<Class<?>, ViewModel> viewModels();

    /** Every key is a view model's class (each entry binds a ViewModel under its own class). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Provides
    static ViewModelFactory provideViewModelFactory(Map<Class<?>, Provider<ViewModel>> viewModels) {
        // The raw Map cast only changes the static type to whatever map ViewModelFactory's
        // constructor declares. No entries are copied or converted, so the factory holds the very
        // Provider objects Dagger built.
        return new ViewModelFactory((Map) viewModels);
    }

    /**
     * Code that asks for the framework interface ViewModelProvider.Factory receives the
     * ViewModelFactory built by the provider above.
     */
    @Binds
    abstract ViewModelProvider.Factory bindViewModelFactory(ViewModelFactory factory);

    /**
     * An entry's key should name the same class as its parameter. The key is what a screen asks
     * for and the parameter is what gets built, and Dagger does not check that the two match.
     */
    @Binds
    @IntoMap
    @ClassKey(HomeViewModel.class)
    abstract ViewModel bindHomeViewModel(HomeViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(uk.co.renmerex.welcomemodule.welcome.WelcomeViewModel.class)
    abstract ViewModel bindWelcomeViewModel(uk.co.renmerex.welcomemodule.welcome.WelcomeViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(uk.co.brilevia.costa.costa.features.login.forgotpassword.ForgotPasswordViewModel.class)
    abstract ViewModel bindForgotPasswordViewModel(uk.co.brilevia.costa.costa.features.login.forgotpassword.ForgotPasswordViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(app.referral.ReferralCodeViewModel.class)
    abstract ViewModel bindReferralCodeViewModel(app.referral.ReferralCodeViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(SplashViewModel.class)
    abstract ViewModel bindSplashViewModel(SplashViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(viewmodel.NotificationPromptViewModel.class)
    abstract ViewModel bindNotificationPromptViewModel(viewmodel.NotificationPromptViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(uk.co.brilevia.costa.costa.features.changepassword.ChangePasswordViewModel.class)
    abstract ViewModel bindChangePasswordViewModel(uk.co.brilevia.costa.costa.features.changepassword.ChangePasswordViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(uk.co.brilevia.costa.costa.features.changeemail.ChangeEmailViewModel.class)
    abstract ViewModel bindChangeEmailViewModel(uk.co.brilevia.costa.costa.features.changeemail.ChangeEmailViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(app.deleteaccount.DeleteAccountViewModel.class)
    abstract ViewModel bindDeleteAccountViewModel(app.deleteaccount.DeleteAccountViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(uk.co.brilevia.costa.costa.features.login.credentials.LoginViewModel.class)
    abstract ViewModel bindLoginViewModel(uk.co.brilevia.costa.costa.features.login.credentials.LoginViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(devsettings.DashboardSettingsViewModel.class)
    abstract ViewModel bindDashboardSettingsViewModel(devsettings.DashboardSettingsViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(onboarding2.OnboardingViewModel.class)
    abstract ViewModel bindOnboardingViewModel(onboarding2.OnboardingViewModel viewModel);

    /**
     * Two distinct classes share the simple name DobViewModel, one bound for the ChangeDob screen
     * and one for the DobInput screen. The fully qualified keys keep their entries apart.
     */
    @Binds
    @IntoMap
    @ClassKey(app.dob.ui.DobViewModel.class)
    abstract ViewModel bindChangeDobViewModel(app.dob.ui.DobViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(uk.co.brilevia.costa.costa.features.dob.dobinput.DobViewModel.class)
    abstract ViewModel bindDobInputViewModel(uk.co.brilevia.costa.costa.features.dob.dobinput.DobViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(quavinor.QuaviNorViewModel.class)
    abstract ViewModel bindQuaviNorViewModel(quavinor.QuaviNorViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(uk.co.brilevia.costa.costa.features.registration.register.RegisterViewModel.class)
    abstract ViewModel bindRegisterViewModel(uk.co.brilevia.costa.costa.features.registration.register.RegisterViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(uk.co.brilevia.costa.costa.features.home.settings.changepayment.ChangePaymentViewModel.class)
    abstract ViewModel bindChangePaymentViewModel(uk.co.brilevia.costa.costa.features.home.settings.changepayment.ChangePaymentViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(uk.co.brilevia.costa.costa.features.addcard.WorldpayAddCardViewModel.class)
    abstract ViewModel bindWorldpayAddCardViewModel(uk.co.brilevia.costa.costa.features.addcard.WorldpayAddCardViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(notification.NotificationViewModel.class)
    abstract ViewModel bindNotificationViewModel(notification.NotificationViewModel viewModel);

    /**
     * DashboardViewModel is also exposed directly by AppComponent. Unless the class is scoped,
     * that provision and this map entry each construct their own instance.
     */
    @Binds
    @IntoMap
    @ClassKey(app.onboarding2.DashboardViewModel.class)
    abstract ViewModel bindDashboardViewModel(app.onboarding2.DashboardViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(uk.co.brilevia.costa.costa.features.receipt.ReceiptViewModel.class)
    abstract ViewModel bindReceiptViewModel(uk.co.brilevia.costa.costa.features.receipt.ReceiptViewModel viewModel);
}
