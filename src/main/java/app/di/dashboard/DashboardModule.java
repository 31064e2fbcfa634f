package app.di.dashboard;

import android.content.SharedPreferences;

import java.util.Set;

import javax.inject.Named;

import actions.IntProvider;
import app.braze.cards.SubscribeBrazeContentCardsUseCaseImpl;
import app.contentcards.RequestRefreshContentCardsUseCase;
import app.refresh.RefreshOffersAndContentCards;
import app.usecase.IsSelectedCheck;
import app.usecase.ListFlowUseCase;
import app.usecase2.RequestRefreshOffersUseCase;
import braze.data.BrazeRepository;
import brazemapper.CardToBrazeContentCardMapper;
import refresher.RefreshUseCase;
import app.di.basket.AcceptRewardsWorkData;
import app.di.prefs.MarketingRePromptStore;
import app.fallback.FallbackSectionFactory;
import app.offers.usecase.NamedWork;
import app.onboarding2.DashboardSectionMapper;
import app.resources2.StringProvider;
import app.schedulers.Schedulers;
import app.timeprovider.TimeProvider;
import app.voucher.Command;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoSet;
import dashboard.DashboardReducer;
import dashboard.DashboardState;
import dashboard.DashboardStore;
import dashboard.items.MiniWeldeTorFactory;
import dashboard.items.TotalFreeDrinksCounter;
import dashboard.items.WorkInfoMapper;
import icons.IconCategoryFileNames;
import icons.IconCategoryToIconFileNameMapper;
import kotlin.jvm.functions.Function2;
import marketing.MarketingRePromptSettings;
import season.CalendarSeasonSelector;
import season.SeasonSelector;
import store.Action;
import uk.co.renmerex.dashboardmodule.dashboard.DashboardAdapter;

/**
 * The dashboard's collaborators (the home tab: DashboardFragment and DashboardViewModel) that
 * compile today. Provider names and bodies follow app.inject.AppModule's where it has one; the
 * view model's other collaborators are not bound yet (README: where the dashboard stands).
 */
@Module
public final class DashboardModule {

    private DashboardModule() {}

    @Provides
    static SeasonSelector provideGetActiveSeason(TimeProvider timeProvider) {
        return new CalendarSeasonSelector(timeProvider);
    }

    @Provides
    static IconCategoryToIconFileNameMapper provideIconCategoryToIconFileNameMapper() {
        return new IconCategoryFileNames();
    }

    @Provides
    static WorkInfoMapper provideAcceptRewardsWorkResultsHandler() {
        return new AcceptRewardsWorkData();
    }

    @Provides
    static Command provideAcceptRewardVouchersWorkerName(
            @Named("acceptRewardVouchersWorkerName") String workerName) {
        return new NamedWork(workerName);
    }

    @Provides
    static MarketingRePromptSettings provideContactPreferenceStorage(SharedPreferences sharedPreferences) {
        return new MarketingRePromptStore(sharedPreferences);
    }

    @Provides
    static TotalFreeDrinksCounter provideTotalFreeDrinksCounter(
            TimeProvider timeProvider, IconCategoryToIconFileNameMapper iconFileNameMapper) {
        return new TotalFreeDrinksCounter(timeProvider, iconFileNameMapper);
    }

    /** The mini stamp card is shown (MiniWeldeTorFactory's flag). */
    @Provides
    static MiniWeldeTorFactory provideGetMinimisedWeldeTorDetailsUseCase(
            IntProvider maxBeansUseCase, TotalFreeDrinksCounter totalFreeDrinksCounter) {
        return new MiniWeldeTorFactory(maxBeansUseCase, totalFreeDrinksCounter, true);
    }

    @Provides
    @IntoSet
    static Function2<DashboardState, Action, DashboardState> provideDashboardReducer() {
        return new DashboardReducer(new DashboardSectionMapper());
    }

    @Provides
    static DashboardStore.Factory provideDashboardStoreFactory(
            Set<Function2<DashboardState, Action, DashboardState>> reducers, Schedulers schedulers) {
        return new DashboardStore.Factory(reducers, schedulers);
    }

    @Provides
    static FallbackSectionFactory provideInitialDashboardFactory(StringProvider stringProvider) {
        return new FallbackSectionFactory(stringProvider);
    }

    @Provides
    static DashboardAdapter provideDashboardAdapter() {
        return new DashboardAdapter();
    }

    @Provides
    static ListFlowUseCase provideSubscribeBrazeContentCardsUseCase(BrazeRepository brazeRepository,
            IsSelectedCheck isDigitalTransformationEnabledUseCase) {
        return new SubscribeBrazeContentCardsUseCaseImpl(brazeRepository, new CardToBrazeContentCardMapper(),
                isDigitalTransformationEnabledUseCase);
    }

    @Provides
    static RefreshUseCase provideRefreshOffersAndContentCardsUseCase(
            RequestRefreshOffersUseCase requestRefreshOffersUseCase,
            RequestRefreshContentCardsUseCase requestRefreshContentCardsUseCase) {
        return new RefreshOffersAndContentCards(requestRefreshOffersUseCase, requestRefreshContentCardsUseCase);
    }
}
