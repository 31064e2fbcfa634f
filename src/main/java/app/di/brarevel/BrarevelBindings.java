/*
 * Registers BrarevelActivity with dagger-android and files BrarevelViewModel in the class-keyed
 * ViewModel map.
 */
package app.di.brarevel;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import uk.co.brilevia.costa.costa.features.brarevel.BrarevelActivity;
import uk.co.brilevia.costa.costa.features.brarevel.BrarevelViewModel;

/** Click and serve's flow: its activity's injector and view model. */
@Module
public abstract class BrarevelBindings {

    /**
     * The generated subcomponent lists no modules, so the activity sees only bindings from the
     * parent graph.
     */
    @ContributesAndroidInjector
    abstract BrarevelActivity contributeBrarevelActivity();

    /**
     * The map value comes from whatever binding provides BrarevelViewModel.
     */
    @Binds
    @IntoMap
    @ClassKey(BrarevelViewModel.class)
    abstract ViewModel bindBrarevelViewModel(BrarevelViewModel viewModel);
}
