/*
 * A Dagger module for the dashboard fragment's own injector. It derives the screen's navigation
 * from the injected fragment instance and registers the view model in a ClassKey map. A map-based
 * view-model factory can then create the view model by its class.
 */
package app.di.dashboard;

import androidx.lifecycle.ViewModel;
import androidx.navigation.fragment.NavHostFragment;

import app.di.screens.HomeScreenProvider;
import app.fragment.callback.FragmentActionListener;
import app.onboarding2.DashboardViewModel;
import app.onboarding2.OnboardingView;
import counter.NavigationIntentFactory;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import uk.co.brilevia.costa.costa.features.home.HomeActivity;
import uk.co.brilevia.costa.costa.features.order.banner.OrderInFlightBannerLauncher;
import uk.co.renmerex.dashboardmodule.dashboard.DashboardFragment;

/**
 * The home tab's dashboard (DashboardFragment's injector module): its navigation, HomeActivity's
 * {@link app.di.screens.HomeNavigator} built as {@link HomeScreenProvider} builds it, over the
 * navigation controller of the tab host; AppModule's in-flight order banner provider (same name
 * and body); and its view model, entered into the view-model map of the fragment's own component.
 */
@Module
public abstract class DashboardScreenModule {

    @Provides
    static OnboardingView provideDashboardNavigation(DashboardFragment fragment,
            NavigationIntentFactory notificationRouteIntentFactory) {
        // The cast requires the fragment to be hosted by HomeActivity, otherwise it throws
        // ClassCastException. requireActivity also throws when the fragment is detached, so this
        // binding can only be resolved while the fragment is attached.
        return HomeScreenProvider.provide((HomeActivity) fragment.requireActivity(),
                NavHostFragment.findNavController(fragment), notificationRouteIntentFactory);
    }

    @Provides
    @IntoMap
    @ClassKey(DashboardViewModel.class)
    static ViewModel provideDashboardViewModelEntry(DashboardViewModel dashboardViewModel) {
        // The injected view model is returned unchanged; the entry exists so that a lookup by
        // DashboardViewModel.class finds it in this component's map.
        return dashboardViewModel;
    }
}
