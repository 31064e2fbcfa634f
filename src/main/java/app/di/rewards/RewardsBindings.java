/*
 * Declares Dagger-Android injectors for the rewards screens. Each @ContributesAndroidInjector
 * method makes Dagger generate a subcomponent for that activity or fragment and register its
 * injector factory, so the type can be injected when it is created. Only the
 * BrarevelYourDetailsFragment subcomponent gets extra bindings of its own.
 */
package app.di.rewards;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * The rewards screens' injector bindings: home's rewards and offers tabs, the about-offers screen, collect rewards, click and serve's
 * car details.
 */
@Module
public abstract class RewardsBindings {

    @ContributesAndroidInjector
    abstract uk.co.renmerex.offersmodule.offers.HomeRewardsFragment contributeHomeRewardsFragment();

    /** DialogConfigFragment's dialogs (the offers tab's, the placed order's check-in, the basket's unused rewards, the dashboard's): the graph hands each its item adapter. */
    @ContributesAndroidInjector
    abstract uk.co.renmerex.uimodule.dialog.DialogConfigFragment contributeDialogConfigFragment();

    @ContributesAndroidInjector
    abstract uk.co.renmerex.offersmodule.offersabout.OffersAboutActivity contributeOffersAboutActivity();

    @ContributesAndroidInjector
    abstract uk.co.brilevia.costa.costa.features.offers.collect.CollectRewardsActivity contributeCollectRewardsActivity();

    @ContributesAndroidInjector
    abstract uk.co.brilevia.costa.costa.features.brarevel.BrarevelYourDetailsActivity contributeBrarevelYourDetailsActivity();

    /**
     * BrarevelDetailsScreenModule is installed only in the fragment's subcomponent, so its
     * bindings are not visible to BrarevelYourDetailsActivity's injector or to the other screens
     * here.
     */
    @ContributesAndroidInjector(modules = BrarevelDetailsScreenModule.class)
    abstract uk.co.brilevia.costa.costa.features.brarevel.BrarevelYourDetailsFragment contributeBrarevelYourDetailsFragment();
}
