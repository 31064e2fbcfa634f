package app.offers.di;

import analytics.CompositeAnalyticsTracker;
import app.rewards.RewardsType;
import uk.co.renmerex.offersmodule.offersabout.GetAboutOffersText;
import vm.a_2;

/**
 * Resolves the tracker and text dependencies from providers on every call. The rewards type is
 * supplied by the caller.
 */
public final class OffersAboutPresenterFactory {
    private final a_2<CompositeAnalyticsTracker> compositeAnalyticsTrackerProvider;
    private final a_2<GetAboutOffersText> getAboutOffersTextProvider;

    public OffersAboutPresenterFactory(a_2<CompositeAnalyticsTracker> compositeAnalyticsTrackerProvider, a_2<GetAboutOffersText> getAboutOffersTextProvider) {
        this.compositeAnalyticsTrackerProvider = compositeAnalyticsTrackerProvider;
        this.getAboutOffersTextProvider = getAboutOffersTextProvider;
    }

    public static OffersAboutPresenterFactory create(a_2<CompositeAnalyticsTracker> compositeAnalyticsTrackerProvider, a_2<GetAboutOffersText> getAboutOffersTextProvider) {
        return new OffersAboutPresenterFactory(compositeAnalyticsTrackerProvider, getAboutOffersTextProvider);
    }

    /**
     * Static construction path. Its argument order must match the OffersAboutPresenter
     * constructor.
     */
    public static OffersAboutPresenter createAboutPresenter(CompositeAnalyticsTracker compositeAnalyticsTracker, GetAboutOffersText getAboutOffersText, RewardsType rewardsType) {
        return new OffersAboutPresenter(compositeAnalyticsTracker, getAboutOffersText, rewardsType);
    }

    /**
     * Calls get() on both providers each time, then adds the caller's rewardsType.
     */
    public OffersAboutPresenter createPresenter(RewardsType rewardsType) {
        return createAboutPresenter(this.compositeAnalyticsTrackerProvider.get(), this.getAboutOffersTextProvider.get(), rewardsType);
    }
}
