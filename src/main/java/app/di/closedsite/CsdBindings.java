/*
 * Registers the closed-site delivery activities and the pick-up point fragment with
 * dagger-android. It also adds their two view models to the class-keyed ViewModel map. None of
 * these injectors carries modules or a scope of its own.
 */
package app.di.closedsite;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import uk.co.brilevia.costa.costa.features.closedsitedelivery.CsdActivity;
import uk.co.brilevia.costa.costa.features.closedsitedelivery.CsdOverviewViewModel;
import uk.co.brilevia.costa.costa.features.closedsitedelivery.CsdPickupPointSelectorActivity;
import uk.co.brilevia.costa.costa.features.closedsitedelivery.CsdPickupPointSelectorFragment;
import uk.co.brilevia.costa.costa.features.closedsitedelivery.CsdPickupPointSelectorViewModel;

/** Closed-site delivery: its flow's and the pick-up point screen's injectors and view models. */
@Module
public abstract class CsdBindings {

    @ContributesAndroidInjector
    abstract CsdActivity contributeCsdActivity();

    /**
     * The pick-up point selector has both an activity entry and a fragment entry, because
     * dagger-android injects each Android class through its own factory.
     */
    @ContributesAndroidInjector
    abstract CsdPickupPointSelectorActivity contributeCsdPickupPointSelectorActivity();

    /**
     * This injector is a sibling of the activities' injectors, not a child of
     * CsdPickupPointSelectorActivity's, so it resolves only against the graph that installs this
     * module.
     */
    @ContributesAndroidInjector
    abstract CsdPickupPointSelectorFragment contributeCsdPickupPointSelectorFragment();

    @Binds
    @IntoMap
    @ClassKey(CsdPickupPointSelectorViewModel.class)
    abstract ViewModel bindCsdPickupPointSelectorViewModel(CsdPickupPointSelectorViewModel viewModel);

    /**
     * Shares the map with the selector's view model. Each class key must be unique across the
     * graph.
     */
    @Binds
    @IntoMap
    @ClassKey(CsdOverviewViewModel.class)
    abstract ViewModel bindCsdOverviewViewModel(CsdOverviewViewModel viewModel);
}
