/*
 * Registers the order-to-table activities and fragments and the overview fragment with
 * dagger-android, adds two view models to the ViewModel map through @Binds, and provides the
 * overview's view-model factory creator. The @Binds entries use the view models' own bindings,
 * while the creator is built by wrapping four Providers in an OverviewFlowProvider and handing
 * that to OverviewFlowFactory.
 */
package app.di.ott;

import androidx.lifecycle.ViewModel;

import javax.inject.Provider;

import analytics.CompositeAnalyticsTracker;
import app.auth.StoreRepository;
import app.coroutines.CoroutineContextProvider;
import app.di.overview.OverviewDataProvider;
import app.di.overview.OverviewFlowProvider;
import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.android.ContributesAndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import orders.OrderViewModel;
import uk.co.brilevia.costa.costa.features.ordertotable.OttActivity;
import uk.co.brilevia.costa.costa.features.ordertotable.selecttable.OttSelectTableActivity;
import uk.co.brilevia.costa.costa.features.ordertotable.selecttable.OttSelectTableFragment;
import uk.co.brilevia.costa.costa.features.ordertotable.selecttable.OttSelectTableViewModel;
import uk.co.brilevia.costa.costa.features.overview.OverviewFlowFactory;
import uk.co.brilevia.costa.costa.features.overview.OverviewFragment;
import uk.co.brilevia.costa.costa.features.overview.OverviewViewModelFactory;

/**
 * Order to table (and the overview it opens on, which closed site delivery shares): the screens'
 * injectors, view models and the overview's view-model factory (the tree's OverviewFlowFactory).
 */
@Module
public abstract class OttBindings {

    /**
     * Each injector generates a subcomponent for one screen; an activity or fragment not listed
     * here cannot be injected through AndroidInjection.
     */
    @ContributesAndroidInjector
    abstract OttActivity contributeOttActivity();

    @ContributesAndroidInjector
    abstract OttSelectTableActivity contributeOttSelectTableActivity();

    @ContributesAndroidInjector
    abstract OttSelectTableFragment contributeOttSelectTableFragment();

    @ContributesAndroidInjector
    abstract OverviewFragment contributeOverviewFragment();

    @Binds
    @IntoMap
    @ClassKey(OrderViewModel.class)
    abstract ViewModel bindOrderViewModel(OrderViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(OttSelectTableViewModel.class)
    abstract ViewModel bindOttSelectTableViewModel(OttSelectTableViewModel viewModel);

    @Provides
    static OverviewViewModelFactory.OverviewViewModelFactoryCreator provideOverviewViewModelFactoryCreator(
            Provider<CompositeAnalyticsTracker> analytics, Provider<CoroutineContextProvider> coroutineContextProvider,
            Provider<StoreRepository> storeRepository, Provider<OverviewDataProvider> overviewDataProvider) {
        // The four dependencies stay as Providers inside OverviewFlowProvider, so they are
        // resolved only when the flow asks for them, not when this method runs. Calling get() on
        // what create returns yields the creator. Because this provider is unscoped, each
        // injection builds a new OverviewFlowProvider and a new creator.
        return OverviewFlowFactory.create(
                new OverviewFlowProvider(analytics, coroutineContextProvider, storeRepository, overviewDataProvider)).get();
    }
}
