package app.offers.di;

import uk.co.renmerex.offersmodule.offers.HomeRewardsViewModel;
import javax.inject.Provider;

/**
 * Adapts OffersPresenterFactory to the PresenterProvider interface, so callers can supply
 * setupType and flag at creation time.
 */
public final class OffersPresenterProviderFactory implements OffersPresenter.PresenterProvider {
    private final OffersPresenterFactory factory;

    OffersPresenterProviderFactory(OffersPresenterFactory offersPresenterFactory) {
        this.factory = offersPresenterFactory;
    }

    public static Provider<OffersPresenter.PresenterProvider> create(OffersPresenterFactory offersPresenterFactory) {
        // The adapter is handed out wrapped by dagger.internal.InstanceFactory.create, since the return type is Provider rather than
        // the plain interface.
        return dagger.internal.InstanceFactory.create(new OffersPresenterProviderFactory(offersPresenterFactory));
    }

    @Override
    public OffersPresenter createPresenter(HomeRewardsViewModel.SetupType setupType, boolean flag) {
        // Pure delegation, with no state kept between calls.
        return this.factory.createPresenter(setupType, flag);
    }
}
