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
        return new ViewModelFactory((Map) viewModels);
    }

    @Binds
    abstract ViewModelProvider.Factory bindViewModelFactory(ViewModelFactory factory);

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
    @ClassKey(devsettings.DashboardSettingsViewModel.class)
    abstract ViewModel bindDashboardSettingsViewModel(devsettings.DashboardSettingsViewModel viewModel);
}
