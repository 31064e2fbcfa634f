package app.di.rewards;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * The rewards part's injector bindings (issue 18): home's rewards and offers tabs, the about-offers screen, collect rewards, click and serve's
 * car details.
 */
@Module
public abstract class RewardsBindings {

    @ContributesAndroidInjector
    abstract uk.co.renmerex.offersmodule.offers.HomeRewardsFragment contributeHomeRewardsFragment();

    /** The offers tab's dialogs (a reward code applied, a shared reward accepted, the share explainer). */
    @ContributesAndroidInjector
    abstract uk.co.renmerex.uimodule.dialog.DialogConfigFragment contributeDialogConfigFragment();

    @ContributesAndroidInjector
    abstract uk.co.renmerex.offersmodule.offersabout.OffersAboutActivity contributeOffersAboutActivity();

    @ContributesAndroidInjector
    abstract uk.co.brilevia.costa.costa.features.offers.collect.CollectRewardsActivity contributeCollectRewardsActivity();

    @ContributesAndroidInjector
    abstract uk.co.brilevia.costa.costa.features.brarevel.BrarevelYourDetailsActivity contributeBrarevelYourDetailsActivity();

    @ContributesAndroidInjector(modules = BrarevelDetailsScreenModule.class)
    abstract uk.co.brilevia.costa.costa.features.brarevel.BrarevelYourDetailsFragment contributeBrarevelYourDetailsFragment();
}
