package app.offers.di;

import uk.co.renmerex.offersmodule.offers.HomeRewardsViewModel;
import vm.a_2;

/**
 * Adapts OffersPresenterFactory to the PresenterProvider interface, so callers can supply
 * setupType and flag at creation time.
 */
public final class OffersPresenterProviderFactory implements OffersPresenter.PresenterProvider {
    private final OffersPresenterFactory factory;

    OffersPresenterProviderFactory(OffersPresenterFactory offersPresenterFactory) {
        this.factory = offersPresenterFactory;
    }

    public static a_2<OffersPresenter.PresenterProvider> create(OffersPresenterFactory offersPresenterFactory) {
        // The adapter is handed out wrapped by fl.e_2.a, since the return type is a_2 rather than
        // the plain interface.
        return fl.e_2.a(new OffersPresenterProviderFactory(offersPresenterFactory));
    }

    @Override
    public OffersPresenter createPresenter(HomeRewardsViewModel.SetupType setupType, boolean flag) {
        // Pure delegation, with no state kept between calls.
        return this.factory.createPresenter(setupType, flag);
    }
}
