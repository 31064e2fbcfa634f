package app.di.closedsite;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import uk.co.brilevia.costa.costa.features.closedsitedelivery.CsdPickupPointSelectorActivity;
import uk.co.brilevia.costa.costa.features.closedsitedelivery.CsdPickupPointSelectorFragment;
import uk.co.brilevia.costa.costa.features.closedsitedelivery.CsdPickupPointSelectorViewModel;

/** Closed-site delivery: the pick-up point screen's injectors and view model. */
@Module
public abstract class CsdBindings {

    @ContributesAndroidInjector
    abstract CsdPickupPointSelectorActivity contributeCsdPickupPointSelectorActivity();

    @ContributesAndroidInjector
    abstract CsdPickupPointSelectorFragment contributeCsdPickupPointSelectorFragment();

    @Binds
    @IntoMap
    @ClassKey(CsdPickupPointSelectorViewModel.class)
    abstract ViewModel bindCsdPickupPointSelectorViewModel(CsdPickupPointSelectorViewModel viewModel);
}
