package app.offers.di;

import app.rewards.RewardsType;
import vm.a_2;

/**
 * Adapts OffersAboutPresenterFactory to the PresenterProvider interface, so the rewards type can
 * be chosen at creation time.
 */
public final class OffersAboutPresenterProviderFactory implements OffersAboutPresenter.PresenterProvider {
    private final OffersAboutPresenterFactory factory;

    OffersAboutPresenterProviderFactory(OffersAboutPresenterFactory offersAboutPresenterFactory) {
        this.factory = offersAboutPresenterFactory;
    }

    public static a_2<OffersAboutPresenter.PresenterProvider> create(OffersAboutPresenterFactory offersAboutPresenterFactory) {
        // The adapter is returned wrapped by fl.e_2.a to fit the a_2 return type.
        return fl.e_2.a(new OffersAboutPresenterProviderFactory(offersAboutPresenterFactory));
    }

    @Override
    public OffersAboutPresenter createPresenter(RewardsType rewardsType) {
        return this.factory.createPresenter(rewardsType);
    }
}
