/*
 * Adapts OffersAboutPresenterFactory to the OffersAboutPresenter.PresenterProvider interface:
 * create builds one adapter around a factory, and each createPresenter call forwards its
 * RewardsType to that factory, yielding a new presenter.
 */
package app.offers.di;

import app.rewards.RewardsType;
import javax.inject.Provider;

public final class OffersAboutPresenterProviderFactory implements OffersAboutPresenter.PresenterProvider {
    private final OffersAboutPresenterFactory factory;

    /**
     * Package-private, so code outside app.offers.di obtains the adapter through create.
     */
    OffersAboutPresenterProviderFactory(OffersAboutPresenterFactory offersAboutPresenterFactory) {
        this.factory = offersAboutPresenterFactory;
    }

    public static Provider<OffersAboutPresenter.PresenterProvider> create(OffersAboutPresenterFactory offersAboutPresenterFactory) {
        // The adapter is returned wrapped by dagger.internal.InstanceFactory.create to fit the Provider return type.
        return dagger.internal.InstanceFactory.create(new OffersAboutPresenterProviderFactory(offersAboutPresenterFactory));
    }

    @Override
    public OffersAboutPresenter createPresenter(RewardsType rewardsType) {
        return this.factory.createPresenter(rewardsType);
    }
}
