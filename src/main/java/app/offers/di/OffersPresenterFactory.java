/*
 * Factory for OffersPresenter that keeps 23 Dagger providers and combines their values with two
 * per-call arguments, a HomeRewardsViewModel.SetupType and a boolean flag. createPresenter
 * resolves 19 of the providers at once, wraps the other four in dagger.Lazy so the presenter
 * fetches them only on its first get(), and passes everything to the static newInstance, which
 * calls the OffersPresenter constructor. OffersPresenterProviderFactory puts this class behind the
 * OffersPresenter.PresenterProvider interface.
 */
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
import javax.inject.Provider;

/**
 * Holds no state besides the providers set in the constructor, so one instance can serve any
 * number of createPresenter calls, each returning a separate presenter.
 */
public final class OffersPresenterFactory {
    /**
     * The provider fields are declared in a different order from the constructor parameters; the
     * order that matters is newInstance's parameter list, where this one feeds the 17th argument.
     */
    private final Provider<AcceptRewardVoucherUseCase> acceptRewardVoucherUseCaseProvider;
    /**
     * Feeds the 7th argument and is resolved eagerly, like every provider except the four lazy
     * ones.
     */
    private final Provider<CompositeAnalyticsTracker> compositeAnalyticsTrackerProvider;
    private final Provider<ErrorMessageMapper> errorMessageMapperProvider;
    /**
     * One of the four lazy dependencies: createPresenter never calls get() on it, but wraps it
     * with DoubleCheck.lazy for the 12th argument.
     */
    private final Provider<GetShareRewardsDynamicLinkUseCase> getShareRewardsDynamicLinkUseCaseProvider;
    private final Provider<GlobalErrorHandlerFactory> globalErrorHandlerFactoryProvider;
    private final Provider<LastTimeOffersViewedUpdater> lastTimeOffersViewedUpdaterProvider;
    /**
     * Resolved on every createPresenter call like any other eager dependency; it feeds the 20th
     * argument.
     */
    private final Provider<NotificationManager> notificationManagerProvider;
    private final Provider<OffersListUseCase> offersListUseCaseProvider;
    /**
     * Resolved eagerly, 13th argument.
     */
    private final Provider<OffersStorage> offersStorageProvider;
    private final Provider<OnboardingFactory> onboardingFactoryProvider;
    private final Provider<OfferListMapper> offerListMapperProvider;
    private final Provider<RequestRefreshOffersUseCase> requestRefreshOffersUseCaseProvider;
    /**
     * refreshVouchersUseCaseProvider and requestRefreshOffersUseCaseProvider are distinct
     * providers with similar names; they feed the 18th and 2nd arguments.
     */
    private final Provider<RefreshVouchersUseCase> refreshVouchersUseCaseProvider;

    /**
     * Holds a Provider whose get() yields the StringProvider passed as the 25th and last argument.
     */
    private final Provider<StringProvider> stringProvider;

    /**
     * Feeds the getSelectedOffersUseCase parameter, the 4th argument, although the field name
     * leaves out get.
     */
    private final Provider<GetSelectedOffersUseCase> selectedOffersUseCaseProvider;
    /**
     * Lazy, 10th argument: each presenter gets its own wrapper, so this provider is asked at most
     * once per presenter.
     */
    private final Provider<ShareRewardsAndFetchReferralAndShareCodesUseCase> shareRewardsUseCaseProvider;
    /**
     * Lazy, 15th argument.
     */
    private final Provider<ShareTextsBuilder> shareTextsBuilderProvider;
    /**
     * Lazy, 11th argument.
     */
    private final Provider<SharableVoucherSelectionUseCase> sharableVoucherSelectionUseCaseProvider;
    private final Provider<ThrowableToErrorMapper> throwableToErrorMapperProvider;
    /**
     * Resolved eagerly, 16th argument.
     */
    private final Provider<ViewState> viewStateProvider;
    private final Provider<VoucherItemEligibility> voucherItemEligibilityProvider;
    /**
     * Resolved eagerly, 5th argument.
     */
    private final Provider<VoucherItemSorter> voucherItemSorterProvider;
    private final Provider<VoucherRedeemer> voucherRedeemerProvider;

    /**
     * Only stores the providers and calls none of them, so building the factory creates no
     * dependency. Parameters follow newInstance's dependency order, with setupType and flag absent
     * since those come per call.
     */
    public OffersPresenterFactory(Provider<OffersListUseCase> offersListUseCaseProvider, Provider<RequestRefreshOffersUseCase> requestRefreshOffersUseCaseProvider, Provider<VoucherRedeemer> voucherRedeemerProvider, Provider<GetSelectedOffersUseCase> selectedOffersUseCaseProvider, Provider<VoucherItemSorter> voucherItemSorterProvider, Provider<LastTimeOffersViewedUpdater> lastTimeOffersViewedUpdaterProvider, Provider<CompositeAnalyticsTracker> compositeAnalyticsTrackerProvider, Provider<ErrorMessageMapper> errorMessageMapperProvider, Provider<ShareRewardsAndFetchReferralAndShareCodesUseCase> shareRewardsUseCaseProvider, Provider<SharableVoucherSelectionUseCase> sharableVoucherSelectionUseCaseProvider, Provider<GetShareRewardsDynamicLinkUseCase> getShareRewardsDynamicLinkUseCaseProvider, Provider<OffersStorage> offersStorageProvider, Provider<OnboardingFactory> onboardingFactoryProvider, Provider<ShareTextsBuilder> shareTextsBuilderProvider, Provider<ViewState> viewStateProvider, Provider<AcceptRewardVoucherUseCase> acceptRewardVoucherUseCaseProvider, Provider<RefreshVouchersUseCase> refreshVouchersUseCaseProvider, Provider<GlobalErrorHandlerFactory> globalErrorHandlerFactoryProvider, Provider<NotificationManager> notificationManagerProvider, Provider<ThrowableToErrorMapper> throwableToErrorMapperProvider, Provider<VoucherItemEligibility> voucherItemEligibilityProvider, Provider<OfferListMapper> offerListMapperProvider, Provider<StringProvider> stringProvider) {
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
     * Static counterpart of the constructor with the same 23 parameters in the same order; each
     * call returns a new factory holding exactly these providers.
     */
    public static OffersPresenterFactory create(Provider<OffersListUseCase> offersListUseCaseProvider, Provider<RequestRefreshOffersUseCase> requestRefreshOffersUseCaseProvider, Provider<VoucherRedeemer> voucherRedeemerProvider, Provider<GetSelectedOffersUseCase> selectedOffersUseCaseProvider, Provider<VoucherItemSorter> voucherItemSorterProvider, Provider<LastTimeOffersViewedUpdater> lastTimeOffersViewedUpdaterProvider, Provider<CompositeAnalyticsTracker> compositeAnalyticsTrackerProvider, Provider<ErrorMessageMapper> errorMessageMapperProvider, Provider<ShareRewardsAndFetchReferralAndShareCodesUseCase> shareRewardsUseCaseProvider, Provider<SharableVoucherSelectionUseCase> sharableVoucherSelectionUseCaseProvider, Provider<GetShareRewardsDynamicLinkUseCase> getShareRewardsDynamicLinkUseCaseProvider, Provider<OffersStorage> offersStorageProvider, Provider<OnboardingFactory> onboardingFactoryProvider, Provider<ShareTextsBuilder> shareTextsBuilderProvider, Provider<ViewState> viewStateProvider, Provider<AcceptRewardVoucherUseCase> acceptRewardVoucherUseCaseProvider, Provider<RefreshVouchersUseCase> refreshVouchersUseCaseProvider, Provider<GlobalErrorHandlerFactory> globalErrorHandlerFactoryProvider, Provider<NotificationManager> notificationManagerProvider, Provider<ThrowableToErrorMapper> throwableToErrorMapperProvider, Provider<VoucherItemEligibility> voucherItemEligibilityProvider, Provider<OfferListMapper> offerListMapperProvider, Provider<StringProvider> stringProvider) {
        return new OffersPresenterFactory(offersListUseCaseProvider, requestRefreshOffersUseCaseProvider, voucherRedeemerProvider, selectedOffersUseCaseProvider, voucherItemSorterProvider, lastTimeOffersViewedUpdaterProvider, compositeAnalyticsTrackerProvider, errorMessageMapperProvider, shareRewardsUseCaseProvider, sharableVoucherSelectionUseCaseProvider, getShareRewardsDynamicLinkUseCaseProvider, offersStorageProvider, onboardingFactoryProvider, shareTextsBuilderProvider, viewStateProvider, acceptRewardVoucherUseCaseProvider, refreshVouchersUseCaseProvider, globalErrorHandlerFactoryProvider, notificationManagerProvider, throwableToErrorMapperProvider, voucherItemEligibilityProvider, offerListMapperProvider, stringProvider);
    }

    /**
     * Builds a presenter from already resolved dependencies, so it works without any provider. Its
     * 25 parameters are the 23 dependencies in constructor order with setupType inserted 9th and
     * flag 22nd; shareRewardsUseCase, sharableVoucherSelectionUseCase,
     * getShareRewardsDynamicLinkUseCase and shareTextsBuilder are taken as dagger.Lazy.
     */
    public static OffersPresenter newInstance(OffersListUseCase offersListUseCase, RequestRefreshOffersUseCase requestRefreshOffersUseCase, VoucherRedeemer voucherRedeemer, GetSelectedOffersUseCase getSelectedOffersUseCase, VoucherItemSorter voucherItemSorter, LastTimeOffersViewedUpdater lastTimeOffersViewedUpdater, CompositeAnalyticsTracker compositeAnalyticsTracker, ErrorMessageMapper errorMessageMapper, HomeRewardsViewModel.SetupType setupType, dagger.Lazy<ShareRewardsAndFetchReferralAndShareCodesUseCase> shareRewardsUseCase, dagger.Lazy<SharableVoucherSelectionUseCase> sharableVoucherSelectionUseCase, dagger.Lazy<GetShareRewardsDynamicLinkUseCase> getShareRewardsDynamicLinkUseCase, OffersStorage offersStorage, OnboardingFactory onboardingFactory, dagger.Lazy<ShareTextsBuilder> shareTextsBuilder, ViewState viewState, AcceptRewardVoucherUseCase acceptRewardVoucherUseCase, RefreshVouchersUseCase refreshVouchersUseCase, GlobalErrorHandlerFactory globalErrorHandlerFactory, NotificationManager notificationManager, ThrowableToErrorMapper throwableToErrorMapper, boolean flag, VoucherItemEligibility voucherItemEligibility, OfferListMapper offerListMapper, StringProvider stringProvider) {
        // Forwards all 25 values unchanged and in the same order, building a new OffersPresenter
        // on every call.
        return new OffersPresenter(offersListUseCase, requestRefreshOffersUseCase, voucherRedeemer, getSelectedOffersUseCase, voucherItemSorter, lastTimeOffersViewedUpdater, compositeAnalyticsTracker, errorMessageMapper, setupType, shareRewardsUseCase, sharableVoucherSelectionUseCase, getShareRewardsDynamicLinkUseCase, offersStorage, onboardingFactory, shareTextsBuilder, viewState, acceptRewardVoucherUseCase, refreshVouchersUseCase, globalErrorHandlerFactory, notificationManager, throwableToErrorMapper, flag, voucherItemEligibility, offerListMapper, stringProvider);
    }

    /**
     * Each call yields a new presenter. The 19 eager providers are called here, left to right as
     * Java evaluates arguments, so a provider that throws stops the build and the providers after
     * it are not called. The four Lazy wrappers are created anew each time: two calls give two
     * wrappers around shareRewardsUseCaseProvider, so that provider is asked at most twice, once
     * by each presenter on its first get(), and never if neither presenter calls get().
     */
    public OffersPresenter createPresenter(HomeRewardsViewModel.SetupType setupType, boolean flag) {
        // Four dependencies are passed wrapped by dagger.internal.DoubleCheck.lazy instead of being resolved with get(),
        // because newInstance declares those parameters as dagger.Lazy rather than as the plain type.
        return newInstance(this.offersListUseCaseProvider.get(), this.requestRefreshOffersUseCaseProvider.get(), this.voucherRedeemerProvider.get(), this.selectedOffersUseCaseProvider.get(), this.voucherItemSorterProvider.get(), this.lastTimeOffersViewedUpdaterProvider.get(), this.compositeAnalyticsTrackerProvider.get(), this.errorMessageMapperProvider.get(), setupType, dagger.internal.DoubleCheck.lazy(this.shareRewardsUseCaseProvider), dagger.internal.DoubleCheck.lazy(this.sharableVoucherSelectionUseCaseProvider), dagger.internal.DoubleCheck.lazy(this.getShareRewardsDynamicLinkUseCaseProvider), this.offersStorageProvider.get(), this.onboardingFactoryProvider.get(), dagger.internal.DoubleCheck.lazy(this.shareTextsBuilderProvider), this.viewStateProvider.get(), this.acceptRewardVoucherUseCaseProvider.get(), this.refreshVouchersUseCaseProvider.get(), this.globalErrorHandlerFactoryProvider.get(), this.notificationManagerProvider.get(), this.throwableToErrorMapperProvider.get(), flag, this.voucherItemEligibilityProvider.get(), this.offerListMapperProvider.get(), this.stringProvider.get());
    }
}
