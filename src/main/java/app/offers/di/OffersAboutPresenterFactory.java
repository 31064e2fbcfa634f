/*
 * Builds OffersAboutPresenter instances from two Dagger providers held by the factory plus a
 * RewardsType supplied on each call. createPresenter resolves both providers and delegates to the
 * static createAboutPresenter, which code holding ready instances can also call directly; every
 * call returns a new presenter.
 */
package app.offers.di;

import analytics.CompositeAnalyticsTracker;
import app.rewards.RewardsType;
import uk.co.renmerex.offersmodule.offersabout.GetAboutOffersText;
import javax.inject.Provider;

public final class OffersAboutPresenterFactory {
    private final Provider<CompositeAnalyticsTracker> compositeAnalyticsTrackerProvider;
    private final Provider<GetAboutOffersText> getAboutOffersTextProvider;

    public OffersAboutPresenterFactory(Provider<CompositeAnalyticsTracker> compositeAnalyticsTrackerProvider, Provider<GetAboutOffersText> getAboutOffersTextProvider) {
        this.compositeAnalyticsTrackerProvider = compositeAnalyticsTrackerProvider;
        this.getAboutOffersTextProvider = getAboutOffersTextProvider;
    }

    public static OffersAboutPresenterFactory create(Provider<CompositeAnalyticsTracker> compositeAnalyticsTrackerProvider, Provider<GetAboutOffersText> getAboutOffersTextProvider) {
        return new OffersAboutPresenterFactory(compositeAnalyticsTrackerProvider, getAboutOffersTextProvider);
    }

    public static OffersAboutPresenter createAboutPresenter(CompositeAnalyticsTracker compositeAnalyticsTracker, GetAboutOffersText getAboutOffersText, RewardsType rewardsType) {
        return new OffersAboutPresenter(compositeAnalyticsTracker, getAboutOffersText, rewardsType);
    }

    /**
     * Providers are asked for values on each call rather than once in the constructor, so whether
     * two presenters share a tracker or text use case depends on how those providers are bound.
     */
    public OffersAboutPresenter createPresenter(RewardsType rewardsType) {
        return createAboutPresenter(this.compositeAnalyticsTrackerProvider.get(), this.getAboutOffersTextProvider.get(), rewardsType);
    }
}
