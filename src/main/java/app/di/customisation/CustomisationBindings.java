/*
 * A Dagger module for the customisation screens. It generates injector subcomponents for the
 * activity and the fragment. It also supplies the assisted factory as a lambda that closes over
 * the collaborators resolved when this provider runs. Each call of that lambda with an item and a
 * category name builds a new CustomisationViewModelFactory and asks the store provider for a store
 * at that moment.
 */
package app.di.customisation;

import analytics.CompositeAnalyticsTracker;
import app.cart.CustomisationMapper;
import app.productoptions.CustomisationViewModelFactory;
import app.schedulers.Schedulers;
import customisation2.CustomisationFragment;
import dagger.Module;
import dagger.Provides;
import dagger.android.ContributesAndroidInjector;
import errors2.GlobalErrorHandler;
import javax.inject.Provider;
import product.pricing.AddOrUpdateCartItem;
import product.pricing.ConfigurableSelector;
import product.pricing.MultipleExtrasResolver;
import product.pricing.ProductCustomisationStore;
import product.pricing.SingleExtrasResolver;
import uk.co.brilevia.costa.costa.features.customisation.presentation.CustomisationActivity;

/**
 * The customisation screen: its injectors and the view-model factory its fragment creates per
 * product (each with its own selection store); the catalogue item's mapper that CustomisationMapper
 * takes under its Mapper type is app.customisation.categories.MenuModule's.
 */
@Module
public abstract class CustomisationBindings {

    /**
     * Without a modules attribute, the generated subcomponent has no modules of its own, so
     * everything the activity injects must come from the component that installs this module.
     */
    @ContributesAndroidInjector
    abstract CustomisationActivity contributeCustomisationActivity();

    @ContributesAndroidInjector
    abstract CustomisationFragment contributeCustomisationFragment();

    /**
     * All collaborators except the store are resolved once, when the assisted factory is provided.
     * The store alone goes through a Provider so that get() runs for each factory the lambda
     * creates.
     */
    @Provides
    static CustomisationViewModelFactory.AssistedFactory provideCustomisationViewModelFactory(
            CustomisationMapper getCustomisationApiDataUseCase, CompositeAnalyticsTracker compositeAnalyticsTracker,
            Schedulers schedulersProvider, GlobalErrorHandler globalErrorHandler,
            AddOrUpdateCartItem addItemOrUpdateCartUseCase, ConfigurableSelector retrieveSelectedConfigurableOptionsUseCase,
            SingleExtrasResolver retrieveSelectedExtraSingleOptionsUseCase,
            MultipleExtrasResolver retrieveSelectedExtraMultipleOptionsUseCase,
            Provider<ProductCustomisationStore> configurationChange) {
        // The lambda's two parameters become the last two constructor arguments, after the store;
        // the argument order must follow the constructor's, because several neighbours are
        // resolvers of similar shape.
        return (customisationDto, categoryName) -> new CustomisationViewModelFactory(getCustomisationApiDataUseCase,
                compositeAnalyticsTracker, schedulersProvider, globalErrorHandler, addItemOrUpdateCartUseCase,
                retrieveSelectedConfigurableOptionsUseCase, retrieveSelectedExtraSingleOptionsUseCase,
                retrieveSelectedExtraMultipleOptionsUseCase, configurationChange.get(), customisationDto, categoryName);
    }
}
