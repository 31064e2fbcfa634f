package app.offers.di;

import android.app.NotificationManager;

import analytics.CompositeAnalyticsTracker;
import app.offers.usecase.AcceptRewardVoucherUseCase;
import app.offers.usecase.GetSelectedOffersUseCase;
import app.offers.usecase.GetShareRewardsDynamicLinkUseCase;
import app.offers.usecase.LastTimeOffersViewedUpdater;
import app.offers.usecase.OffersListUseCase;
import app.offers.usecase.RefreshVouchersUseCase;
import app.offers.usecase.SharableVoucherSelectionUseCase;
import app.offers.usecase.ShareRewardsAndFetchReferralAndShareCodesUseCase;
import app.offers.usecase.ShareTextsBuilder;
import app.offers.usecase.VoucherItemEligibility;
import app.offers.usecase.VoucherItemSorter;
import app.offers2.ErrorMessageMapper;
import app.offers2.OfferListMapper;
import app.offers2.ThrowableToErrorMapper;
import app.onboarding.OnboardingFactory;
import app.resources2.StringProvider;
import app.voucher.VoucherRedeemer;
import offersrefresh.RequestRefreshOffersUseCase;
import offersstate.GlobalErrorHandlerFactory;
import offersstate.OffersStorage;
import offersstate.ViewState;
import uk.co.renmerex.offersmodule.offers.HomeRewardsViewModel;
import vm.a_2;

/**
 * Holds one provider per dependency and resolves them only when a presenter is built. Each
 * createPresenter call calls get() on every provider again.
 */
public final class OffersPresenterFactory {
    private final a_2<AcceptRewardVoucherUseCase> acceptRewardVoucherUseCaseProvider;
    private final a_2<CompositeAnalyticsTracker> compositeAnalyticsTrackerProvider;
    private final a_2<ErrorMessageMapper> errorMessageMapperProvider;
    private final a_2<GetShareRewardsDynamicLinkUseCase> getShareRewardsDynamicLinkUseCaseProvider;
    private final a_2<GlobalErrorHandlerFactory> globalErrorHandlerFactoryProvider;
    private final a_2<LastTimeOffersViewedUpdater> lastTimeOffersViewedUpdaterProvider;
    private final a_2<NotificationManager> notificationManagerProvider;
    private final a_2<OffersListUseCase> offersListUseCaseProvider;
    private final a_2<OffersStorage> offersStorageProvider;
    private final a_2<OnboardingFactory> onboardingFactoryProvider;
    private final a_2<OfferListMapper> offerListMapperProvider;
    private final a_2<RequestRefreshOffersUseCase> requestRefreshOffersUseCaseProvider;
    private final a_2<RefreshVouchersUseCase> refreshVouchersUseCaseProvider;

    private final a_2<StringProvider> stringProvider;

    private final a_2<GetSelectedOffersUseCase> selectedOffersUseCaseProvider;
    private final a_2<ShareRewardsAndFetchReferralAndShareCodesUseCase> shareRewardsUseCaseProvider;
    private final a_2<ShareTextsBuilder> shareTextsBuilderProvider;
    private final a_2<SharableVoucherSelectionUseCase> sharableVoucherSelectionUseCaseProvider;
    private final a_2<ThrowableToErrorMapper> throwableToErrorMapperProvider;
    private final a_2<ViewState> viewStateProvider;
    private final a_2<VoucherItemEligibility> voucherItemEligibilityProvider;
    private final a_2<VoucherItemSorter> voucherItemSorterProvider;
    private final a_2<VoucherRedeemer> voucherRedeemerProvider;

    /**
     * The parameter order here, in create and in newInstance must stay aligned. The types mostly
     * catch a mismatch, but each list must be edited in step with the others.
     */
    public OffersPresenterFactory(a_2<OffersListUseCase> offersListUseCaseProvider, a_2<RequestRefreshOffersUseCase> requestRefreshOffersUseCaseProvider, a_2<VoucherRedeemer> voucherRedeemerProvider, a_2<GetSelectedOffersUseCase> selectedOffersUseCaseProvider, a_2<VoucherItemSorter> voucherItemSorterProvider, a_2<LastTimeOffersViewedUpdater> lastTimeOffersViewedUpdaterProvider, a_2<CompositeAnalyticsTracker> compositeAnalyticsTrackerProvider, a_2<ErrorMessageMapper> errorMessageMapperProvider, a_2<ShareRewardsAndFetchReferralAndShareCodesUseCase> shareRewardsUseCaseProvider, a_2<SharableVoucherSelectionUseCase> sharableVoucherSelectionUseCaseProvider, a_2<GetShareRewardsDynamicLinkUseCase> getShareRewardsDynamicLinkUseCaseProvider, a_2<OffersStorage> offersStorageProvider, a_2<OnboardingFactory> onboardingFactoryProvider, a_2<ShareTextsBuilder> shareTextsBuilderProvider, a_2<ViewState> viewStateProvider, a_2<AcceptRewardVoucherUseCase> acceptRewardVoucherUseCaseProvider, a_2<RefreshVouchersUseCase> refreshVouchersUseCaseProvider, a_2<GlobalErrorHandlerFactory> globalErrorHandlerFactoryProvider, a_2<NotificationManager> notificationManagerProvider, a_2<ThrowableToErrorMapper> throwableToErrorMapperProvider, a_2<VoucherItemEligibility> voucherItemEligibilityProvider, a_2<OfferListMapper> offerListMapperProvider, a_2<StringProvider> stringProvider) {
        this.offersListUseCaseProvider = offersListUseCaseProvider;
        this.requestRefreshOffersUseCaseProvider = requestRefreshOffersUseCaseProvider;
        this.voucherRedeemerProvider = voucherRedeemerProvider;
        this.selectedOffersUseCaseProvider = selectedOffersUseCaseProvider;
        this.voucherItemSorterProvider = voucherItemSorterProvider;
        this.lastTimeOffersViewedUpdaterProvider = lastTimeOffersViewedUpdaterProvider;
        this.compositeAnalyticsTrackerProvider = compositeAnalyticsTrackerProvider;
        this.errorMessageMapperProvider = errorMessageMapperProvider;
        this.shareRewardsUseCaseProvider = shareRewardsUseCaseProvider;
        this.sharableVoucherSelectionUseCaseProvider = sharableVoucherSelectionUseCaseProvider;
        this.getShareRewardsDynamicLinkUseCaseProvider = getShareRewardsDynamicLinkUseCaseProvider;
        this.offersStorageProvider = offersStorageProvider;
        this.onboardingFactoryProvider = onboardingFactoryProvider;
        this.shareTextsBuilderProvider = shareTextsBuilderProvider;
        this.viewStateProvider = viewStateProvider;
        this.acceptRewardVoucherUseCaseProvider = acceptRewardVoucherUseCaseProvider;
        this.refreshVouchersUseCaseProvider = refreshVouchersUseCaseProvider;
        this.globalErrorHandlerFactoryProvider = globalErrorHandlerFactoryProvider;
        this.notificationManagerProvider = notificationManagerProvider;
        this.throwableToErrorMapperProvider = throwableToErrorMapperProvider;
        this.voucherItemEligibilityProvider = voucherItemEligibilityProvider;
        this.offerListMapperProvider = offerListMapperProvider;
        this.stringProvider = stringProvider;
    }

    /**
     * Static entry point that takes the same providers in the same order as the constructor.
     */
    public static OffersPresenterFactory create(a_2<OffersListUseCase> offersListUseCaseProvider, a_2<RequestRefreshOffersUseCase> requestRefreshOffersUseCaseProvider, a_2<VoucherRedeemer> voucherRedeemerProvider, a_2<GetSelectedOffersUseCase> selectedOffersUseCaseProvider, a_2<VoucherItemSorter> voucherItemSorterProvider, a_2<LastTimeOffersViewedUpdater> lastTimeOffersViewedUpdaterProvider, a_2<CompositeAnalyticsTracker> compositeAnalyticsTrackerProvider, a_2<ErrorMessageMapper> errorMessageMapperProvider, a_2<ShareRewardsAndFetchReferralAndShareCodesUseCase> shareRewardsUseCaseProvider, a_2<SharableVoucherSelectionUseCase> sharableVoucherSelectionUseCaseProvider, a_2<GetShareRewardsDynamicLinkUseCase> getShareRewardsDynamicLinkUseCaseProvider, a_2<OffersStorage> offersStorageProvider, a_2<OnboardingFactory> onboardingFactoryProvider, a_2<ShareTextsBuilder> shareTextsBuilderProvider, a_2<ViewState> viewStateProvider, a_2<AcceptRewardVoucherUseCase> acceptRewardVoucherUseCaseProvider, a_2<RefreshVouchersUseCase> refreshVouchersUseCaseProvider, a_2<GlobalErrorHandlerFactory> globalErrorHandlerFactoryProvider, a_2<NotificationManager> notificationManagerProvider, a_2<ThrowableToErrorMapper> throwableToErrorMapperProvider, a_2<VoucherItemEligibility> voucherItemEligibilityProvider, a_2<OfferListMapper> offerListMapperProvider, a_2<StringProvider> stringProvider) {
        return new OffersPresenterFactory(offersListUseCaseProvider, requestRefreshOffersUseCaseProvider, voucherRedeemerProvider, selectedOffersUseCaseProvider, voucherItemSorterProvider, lastTimeOffersViewedUpdaterProvider, compositeAnalyticsTrackerProvider, errorMessageMapperProvider, shareRewardsUseCaseProvider, sharableVoucherSelectionUseCaseProvider, getShareRewardsDynamicLinkUseCaseProvider, offersStorageProvider, onboardingFactoryProvider, shareTextsBuilderProvider, viewStateProvider, acceptRewardVoucherUseCaseProvider, refreshVouchersUseCaseProvider, globalErrorHandlerFactoryProvider, notificationManagerProvider, throwableToErrorMapperProvider, voucherItemEligibilityProvider, offerListMapperProvider, stringProvider);
    }

    /**
     * setupType and flag sit at fixed positions within the dependency list. Keep them in step with
     * the OffersPresenter constructor, which takes the same order.
     */
    public static OffersPresenter newInstance(OffersListUseCase offersListUseCase, RequestRefreshOffersUseCase requestRefreshOffersUseCase, VoucherRedeemer voucherRedeemer, GetSelectedOffersUseCase getSelectedOffersUseCase, VoucherItemSorter voucherItemSorter, LastTimeOffersViewedUpdater lastTimeOffersViewedUpdater, CompositeAnalyticsTracker compositeAnalyticsTracker, ErrorMessageMapper errorMessageMapper, HomeRewardsViewModel.SetupType setupType, cl.a_2<ShareRewardsAndFetchReferralAndShareCodesUseCase> shareRewardsUseCase, cl.a_2<SharableVoucherSelectionUseCase> sharableVoucherSelectionUseCase, cl.a_2<GetShareRewardsDynamicLinkUseCase> getShareRewardsDynamicLinkUseCase, OffersStorage offersStorage, OnboardingFactory onboardingFactory, cl.a_2<ShareTextsBuilder> shareTextsBuilder, ViewState viewState, AcceptRewardVoucherUseCase acceptRewardVoucherUseCase, RefreshVouchersUseCase refreshVouchersUseCase, GlobalErrorHandlerFactory globalErrorHandlerFactory, NotificationManager notificationManager, ThrowableToErrorMapper throwableToErrorMapper, boolean flag, VoucherItemEligibility voucherItemEligibility, OfferListMapper offerListMapper, StringProvider stringProvider) {
        return new OffersPresenter(offersListUseCase, requestRefreshOffersUseCase, voucherRedeemer, getSelectedOffersUseCase, voucherItemSorter, lastTimeOffersViewedUpdater, compositeAnalyticsTracker, errorMessageMapper, setupType, shareRewardsUseCase, sharableVoucherSelectionUseCase, getShareRewardsDynamicLinkUseCase, offersStorage, onboardingFactory, shareTextsBuilder, viewState, acceptRewardVoucherUseCase, refreshVouchersUseCase, globalErrorHandlerFactory, notificationManager, throwableToErrorMapper, flag, voucherItemEligibility, offerListMapper, stringProvider);
    }

    /**
     * Only setupType and flag vary per call; everything else comes from the stored providers.
     */
    public OffersPresenter createPresenter(HomeRewardsViewModel.SetupType setupType, boolean flag) {
        // Four dependencies are passed wrapped by fl.c_2.a instead of being resolved with get(),
        // because newInstance declares those parameters as cl.a_2 rather than as the plain type.
        return newInstance(this.offersListUseCaseProvider.get(), this.requestRefreshOffersUseCaseProvider.get(), this.voucherRedeemerProvider.get(), this.selectedOffersUseCaseProvider.get(), this.voucherItemSorterProvider.get(), this.lastTimeOffersViewedUpdaterProvider.get(), this.compositeAnalyticsTrackerProvider.get(), this.errorMessageMapperProvider.get(), setupType, fl.c_2.a(this.shareRewardsUseCaseProvider), fl.c_2.a(this.sharableVoucherSelectionUseCaseProvider), fl.c_2.a(this.getShareRewardsDynamicLinkUseCaseProvider), this.offersStorageProvider.get(), this.onboardingFactoryProvider.get(), fl.c_2.a(this.shareTextsBuilderProvider), this.viewStateProvider.get(), this.acceptRewardVoucherUseCaseProvider.get(), this.refreshVouchersUseCaseProvider.get(), this.globalErrorHandlerFactoryProvider.get(), this.notificationManagerProvider.get(), this.throwableToErrorMapperProvider.get(), flag, this.voucherItemEligibilityProvider.get(), this.offerListMapperProvider.get(), this.stringProvider.get());
    }
}
