/*
 * Assembles the rewards tab largely by hand. Many mappers and helpers are created inline inside
 * the providers instead of being bound, so each provider call yields its own private set of them.
 * OffersScreenItemsMapper.Builder is the hub: one pair of formatters is shared by its offer and
 * promotion mappers, and the builder feeds GetCollectOffersUseCase. The HomeRewardsViewModel
 * provider gathers over twenty bindings, several wrapped in Lazy so the sharing and text helpers
 * are built only when first used. Collect rewards gets a creator lambda rather than a factory,
 * since its channels and sub-channels are only supplied at call time.
 */
package app.di.rewards;

import android.app.NotificationManager;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;

import javax.inject.Provider;

import analytics.CompositeAnalyticsTracker;
import app.coroutines.CoroutineContextProvider;
import app.di.prefs.CollectVouchersPrefs;
import app.di.prefs.OffersScreenTimePrefs;
import app.ixdenex.CollectOffersCache;
import app.offers.collect.CollectFlowOffersHelper;
import app.offers.collect.GetCollectOffersUseCase;
import app.offers.collect.GetSelectedVouchersFromYourOffersItemsUseCase;
import errors2.GlobalErrorHandler;
import pw.CollectFlowOffersImpl;
import uk.co.brilevia.costa.costa.features.offers.collect.CollectRewardsViewModelFactory;
import app.di.prefs.RewardAcceptedStorage;
import app.di.prefs.ShareRewardsPopupPreferences;
import app.mappers.FirstTimeStoredToIsNewMapper;
import app.obnotia.ObnoTiaRepository;
import app.offers.source.OffersSource;
import app.offers.ui.OfferActionImpl;
import app.offers.usecase.AcceptRewardVoucherUseCase;
import app.offers.usecase.DayAndHourChecker;
import app.offers.usecase.GetSelectedOffersUseCase;
import app.offers.usecase.GetSelectedSingleItemsUseCase;
import app.offers.usecase.GetShareRewardsDynamicLinkUseCase;
import app.offers.usecase.LastTimeOffersViewedUpdater;
import app.offers.usecase.OfferChannelValidator;
import app.offers.usecase.OfferLocationChecker;
import app.offers.usecase.OffersListUseCase;
import app.offers.usecase.RefreshVouchersUseCase;
import app.offers.usecase.SharableVoucherSelectionUseCase;
import app.offers.usecase.ShareRewardsAndFetchReferralAndShareCodesUseCase;
import app.offers.usecase.ShareTextsBuilder;
import app.offers.usecase.SingleOptInItemFilter;
import app.offers.usecase.VoucherItemEligibility;
import app.offers.usecase.VoucherItemSorter;
import app.offers2.AcceptVouchersRequestMapper;
import app.offers2.ErrorMessageMapper;
import app.offers2.OfferItemMapper;
import app.offers2.OfferListMapper;
import app.offers2.OffersScreenItemsMapper;
import app.offers2.PromotionItemMapper;
import app.offers2.ThrowableToErrorMapper;
import app.offers2.VoucherExpiryMessageMapper;
import app.offers2.VoucherItemFactory;
import app.offers2.VoucherShareRequestMapper;
import app.offers2.VoucherTitleMapper;
import app.onboarding.OnboardingFactory;
import app.resources2.StringProvider;
import app.schedulers.Schedulers;
import app.storage.GiftOnboardingStorage;
import app.storage.LastTimeOffersViewedStorage;
import app.storage.RewardAcceptedNotificationIdsStorage;
import app.timeprovider.TimeProvider;
import app.ui.navigation.ImageLoader;
import app.usecase2.RequestRefreshOffersUseCase;
import app.voucher.VoucherRedeemer;
import dagger.Lazy;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import formatting.PluralStringFormatter;
import icons.IconCategoryToIconFileNameMapper;
import network.CoffeeClubApi;
import schedule.text.OffersActiveChannelsFormatter;
import schedule.text.OffersActiveTimeFormatter;
import storage.ShareRewardsPopupStorage;
import ui.color.ColorResolver;
import uk.co.renmerex.offersmodule.offers.HomeRewardsViewModel;
import uk.co.renmerex.offersmodule.offers.YourOffersItemAdapter;
import usecases.AcceptTermsAndCheckPromoterCodeUseCase;

/**
 * Home's rewards and offers tabs (HomeRewardsFragment): their view model, in the view-model
 * map, its list adapter, and the offers list's collaborators, which no module of the tree provides
 * (their classes take no @Inject); the collect-rewards screen's view-model factory and its sources.
 */
@Module
public final class OffersTabModule {

    /**
     * The constructor is private and never used, because every provider is static.
     */
    private OffersTabModule() {
    }

    /**
     * Each injection gets a new wrapper over whatever SharedPreferences the graph binds, and the
     * popup preferences below work the same way.
     */
    @Provides
    static OffersScreenTimePrefs provideOffersScreenTimePrefs(SharedPreferences sharedPreferences) {
        return new OffersScreenTimePrefs(sharedPreferences);
    }

    @Provides
    static ShareRewardsPopupPreferences provideShareRewardsPopupPreferences(SharedPreferences sharedPreferences) {
        return new ShareRewardsPopupPreferences(sharedPreferences);
    }

    /**
     * The offer and promotion mappers share one time formatter and one channels formatter.
     * OfferChannelValidator, DayAndHourChecker and OfferLocationChecker are created twice, one set
     * per mapper.
     */
    @Provides
    static OffersScreenItemsMapper.Builder provideOffersScreenItemsMapperBuilder(TimeProvider timeProvider,
            StringProvider stringProvider, IconCategoryToIconFileNameMapper iconMapper,
            FirstTimeStoredToIsNewMapper isNewMapper, LastTimeOffersViewedStorage lastTimeOffersViewedStorage) {
        OffersActiveTimeFormatter timeFormatter = new OffersActiveTimeFormatter(stringProvider);
        OffersActiveChannelsFormatter channelsFormatter = new OffersActiveChannelsFormatter(stringProvider);
        // Only the offer mapper receives VoucherTitleMapper and lastTimeOffersViewedStorage; the
        // promotion mapper takes neither.
        OfferItemMapper offerItemMapper = new OfferItemMapper(stringProvider, iconMapper, isNewMapper, timeProvider,
                new VoucherTitleMapper(stringProvider), lastTimeOffersViewedStorage, new OfferChannelValidator(),
                new DayAndHourChecker(), new OfferLocationChecker(), timeFormatter, channelsFormatter);
        PromotionItemMapper promotionItemMapper = new PromotionItemMapper(stringProvider, iconMapper, isNewMapper,
                timeProvider, new OfferChannelValidator(), new DayAndHourChecker(), new OfferLocationChecker(),
                timeFormatter, channelsFormatter);
        // The voucher item factory wraps the offer mapper, while promotions go through their own
        // mapper. GetCollectOffersUseCase receives this builder as itemsMapperFactory.
        return new OffersScreenItemsMapper.Builder(timeProvider, stringProvider,
                new VoucherItemFactory(iconMapper, offerItemMapper), promotionItemMapper);
    }

    /**
     * AcceptVouchersRequestMapper is new for each use case, while the repository and the coroutine
     * contexts come from the graph.
     */
    @Provides
    static AcceptRewardVoucherUseCase provideAcceptRewardVoucherUseCase(ObnoTiaRepository obnoTiaRepository,
            CoroutineContextProvider coroutineContextProvider) {
        return new AcceptRewardVoucherUseCase(obnoTiaRepository, new AcceptVouchersRequestMapper(), coroutineContextProvider);
    }

    @Provides
    static ThrowableToErrorMapper provideThrowableToErrorMapper() {
        return new ThrowableToErrorMapper();
    }

    /**
     * Creates nothing. It returns the graph's GetAboutOffersTextUseCase as the offersabout
     * GetAboutOffersText type, which Java only accepts if the use case is assignable to that type.
     */
    @Provides
    static uk.co.renmerex.offersmodule.offersabout.GetAboutOffersText provideGetAboutOffersText(
            usecase.GetAboutOffersTextUseCase getAboutOffersTextUseCase) {
        return getAboutOffersTextUseCase;
    }

    /** Collect rewards: the view model's factory, for the channels the basket opens the screen with. */
    @Provides
    static CollectRewardsViewModelFactory.CollectRewardsViewModelFactoryCreator provideCollectRewardsViewModelFactoryCreator(
            CompositeAnalyticsTracker compositeAnalyticsTracker, GetCollectOffersUseCase getCollectOffersUseCase,
            Lazy<CollectFlowOffersHelper> collectFlowOffersHelper, GetSelectedOffersUseCase voucherItemSelectionUseCase,
            Lazy<GetSelectedVouchersFromYourOffersItemsUseCase> getSelectedVouchersFromYourOffersItemsUseCase,
            GlobalErrorHandler globalErrorHandler) {
        // Returns a lambda, not a factory: each call with channels and subChannels builds a new
        // CollectRewardsViewModelFactory. Every factory from one creator shares the captured
        // dependencies, so a Lazy resolved by one factory is already resolved for the next.
        return (channels, subChannels) -> new CollectRewardsViewModelFactory(compositeAnalyticsTracker, getCollectOffersUseCase,
                collectFlowOffersHelper, voucherItemSelectionUseCase, getSelectedVouchersFromYourOffersItemsUseCase,
                channels, subChannels, globalErrorHandler);
    }

    @Provides
    static CollectFlowOffersImpl provideCollectFlowOffersImpl(CollectVouchersPrefs selectedCollectVouchersStorage,
            ObnoTiaRepository obnoTiaRepository, TimeProvider timeProvider, CoroutineContextProvider coroutineContextProvider) {
        // CollectOffersCache is built inline from the vouchers prefs, the repository and the
        // clock, so each CollectFlowOffersImpl owns a separate cache.
        return new CollectFlowOffersImpl(new CollectOffersCache(selectedCollectVouchersStorage, obnoTiaRepository, timeProvider),
                coroutineContextProvider);
    }

    /**
     * Takes the builder from provideOffersScreenItemsMapperBuilder above, so collect offers are
     * mapped with the same setup as the offers tab, though in a separate instance.
     */
    @Provides
    static GetCollectOffersUseCase provideGetCollectOffersUseCase(CoroutineContextProvider coroutineContextProvider,
            CollectFlowOffersHelper collectFlowOffersHelper, OffersScreenItemsMapper.Builder itemsMapperFactory) {
        return new GetCollectOffersUseCase(coroutineContextProvider, collectFlowOffersHelper, itemsMapperFactory);
    }

    @Provides
    static GetSelectedVouchersFromYourOffersItemsUseCase provideGetSelectedVouchersFromYourOffersItemsUseCase(
            OfferListMapper offerListMapper) {
        return new GetSelectedVouchersFromYourOffersItemsUseCase(offerListMapper);
    }

    /**
     * Builds both selection helpers inline and takes nothing from the graph. The view model and
     * the collect factory creator each get an independent instance.
     */
    @Provides
    static GetSelectedOffersUseCase provideGetSelectedOffersUseCase() {
        return new GetSelectedOffersUseCase(new GetSelectedSingleItemsUseCase(), new SingleOptInItemFilter());
    }

    /**
     * Has a no-argument constructor. In provideHomeRewardsViewModel, the one injected instance
     * goes both into VoucherItemSorter and straight to the view model.
     */
    @Provides
    static OfferListMapper provideOfferListMapper() {
        return new OfferListMapper();
    }

    /**
     * Unscoped, so the view model and the sharable-selection use case each receive their own
     * instance.
     */
    @Provides
    static VoucherItemEligibility provideVoucherItemEligibility() {
        return new VoucherItemEligibility();
    }

    /**
     * StringProvider and the tracker come as Providers and are resolved only when the use case
     * calls get().
     */
    @Provides
    static SharableVoucherSelectionUseCase provideSharableVoucherSelectionUseCase(VoucherItemEligibility eligibility,
            Provider<StringProvider> stringProvider, Provider<CompositeAnalyticsTracker> compositeAnalyticsTracker) {
        return new SharableVoucherSelectionUseCase(eligibility, stringProvider, compositeAnalyticsTracker);
    }

    @Provides
    static ShareRewardsAndFetchReferralAndShareCodesUseCase provideShareRewardsUseCase(ObnoTiaRepository obnoTiaRepository,
            AcceptTermsAndCheckPromoterCodeUseCase acceptTermsAndCheckPromoterCodeUseCase,
            CoroutineContextProvider coroutineContextProvider) {
        // VoucherShareRequestMapper is created inline, and the view model receives this use case
        // only through a Lazy.
        return new ShareRewardsAndFetchReferralAndShareCodesUseCase(obnoTiaRepository, new VoucherShareRequestMapper(),
                acceptTermsAndCheckPromoterCodeUseCase, coroutineContextProvider);
    }

    @Provides
    static GetShareRewardsDynamicLinkUseCase provideGetShareRewardsDynamicLinkUseCase(CoffeeClubApi createDynamicLink,
            CoroutineContextProvider coroutineContextProvider) {
        // The parameter named createDynamicLink is the CoffeeClubApi binding itself, not a use
        // case.
        return new GetShareRewardsDynamicLinkUseCase(createDynamicLink, coroutineContextProvider);
    }

    @Provides
    static ShareTextsBuilder provideShareTextsBuilder(StringProvider stringProvider, PluralStringFormatter pluralStringFormatter) {
        return new ShareTextsBuilder(stringProvider, pluralStringFormatter);
    }

    @Provides
    static YourOffersItemAdapter provideYourOffersItemAdapter(ImageLoader offerIconRenderer, Schedulers schedulers,
            StringProvider stringProvider, ColorResolver colorResolver) {
        // VoucherExpiryMessageMapper is built inline around the same StringProvider that is also
        // passed as the adapter's last argument.
        return new YourOffersItemAdapter(offerIconRenderer, schedulers, new VoucherExpiryMessageMapper(stringProvider),
                colorResolver, stringProvider);
    }

    /**
     * Registers this provider in the view-model map under HomeRewardsViewModel. Because it is
     * unscoped, each lookup of the entry runs the whole body, so every view model gets a new
     * sorter, updater and error mapper.
     */
    @Provides
    @IntoMap
    @ClassKey(HomeRewardsViewModel.class)
    static ViewModel provideHomeRewardsViewModel(OffersListUseCase getYourOffersItemsFlowUseCase,
            RequestRefreshOffersUseCase requestRefreshOffersUseCase, VoucherRedeemer optInOrOutVouchersUseCase,
            GetSelectedOffersUseCase voucherItemSelectionUseCase, OfferListMapper offerListMapper,
            LastTimeOffersViewedStorage lastTimeOffersViewedStorage, TimeProvider timeProvider,
            CompositeAnalyticsTracker compositeAnalyticsTracker,
            Lazy<ShareRewardsAndFetchReferralAndShareCodesUseCase> shareRewardsUseCase,
            Lazy<SharableVoucherSelectionUseCase> sharableVoucherSelectionUseCase,
            Lazy<GetShareRewardsDynamicLinkUseCase> getShareRewardsDynamicLinkUseCase,
            GiftOnboardingStorage shareGiftOnboardingStorage, OnboardingFactory onboardingFactory,
            Lazy<ShareTextsBuilder> shareTextsBuilder, ShareRewardsPopupStorage rewardsPopupStorage,
            AcceptRewardVoucherUseCase acceptRewardVoucherUseCase, RefreshVouchersUseCase refreshVouchersUseCase,
            RewardAcceptedNotificationIdsStorage rewardAcceptedNotificationIdsStorage,
            NotificationManager notificationManager, ThrowableToErrorMapper throwableToErrorMapper,
            VoucherItemEligibility voucherItemEligibility, Lazy<StringProvider> stringProvider) {
        // SetupType.UK_SETUP and the literal true are fixed positional arguments, so every build
        // uses them. The same OfferListMapper instance is passed twice: once inside
        // VoucherItemSorter and once directly.
        return new HomeRewardsViewModel(getYourOffersItemsFlowUseCase, requestRefreshOffersUseCase,
                optInOrOutVouchersUseCase, voucherItemSelectionUseCase, new VoucherItemSorter(offerListMapper),
                new LastTimeOffersViewedUpdater(lastTimeOffersViewedStorage, timeProvider), compositeAnalyticsTracker,
                new ErrorMessageMapper(), HomeRewardsViewModel.SetupType.UK_SETUP, shareRewardsUseCase,
                sharableVoucherSelectionUseCase, getShareRewardsDynamicLinkUseCase, shareGiftOnboardingStorage,
                onboardingFactory, shareTextsBuilder, rewardsPopupStorage, acceptRewardVoucherUseCase,
                refreshVouchersUseCase, rewardAcceptedNotificationIdsStorage, notificationManager,
                throwableToErrorMapper, true, voucherItemEligibility, offerListMapper, stringProvider);
    }
}
