/*
 * Builds a QrCodeViewModelFactory from thirteen injected providers plus an image size known only
 * at call time, which is why it exposes createModule(int) instead of implementing Factory.
 * Construct it with create, then call createModule once per needed size; each call pulls a fresh
 * value from every provider and hands them, with the size, to newInstance. Providers are matched
 * to arguments purely by position and type: the Boolean providers enabledProvider, debugProvider
 * and verboseProvider feed isGooglePaymentsEnabled, showUserCardNumber and showNoOffersView, in
 * that order.
 */
package app.di3;

import analytics.CompositeAnalyticsTracker;
import app.di3.QrCodeGenerator;
import javax.inject.Provider;
import offers.IsOffersEnabledUseCase;
import offers.RequestRefreshOffersUseCase;
import app.usecase.OrderFlowUseCase;
import app.schedulers.Schedulers;
import uk.co.renmerex.qrcodemodule.QrCodeViewModelFactory;
import app.voucher.VoucherRemover;

public final class QrCodeFactory {
    private final Provider<Schedulers> configProvider;
    private final Provider<CompositeAnalyticsTracker> scannerProvider;
    private final Provider<ViewState> moduleProvider;
    private final Provider<RequestRefreshOffersUseCase> sourceProvider;
    private final Provider<QrCodeNetworkStatus> networkProvider;
    private final Provider<IsOffersEnabledUseCase> reportProvider;
    private final Provider<QrCodeGenerator> storageProvider;
    /**
     * Supplies isGooglePaymentsEnabled, the eighth argument of newInstance; it is unboxed at that
     * call, so a null value throws NullPointerException there.
     */
    private final Provider<Boolean> enabledProvider;
    private final Provider<GetStoredActiveOffersUseCase> cacheProvider;
    private final Provider<OrderFlowUseCase> clockProvider;
    private final Provider<VoucherRemover> resourceProvider;
    /**
     * Supplies showUserCardNumber, the twelfth argument of newInstance.
     */
    private final Provider<Boolean> debugProvider;
    /**
     * Supplies showNoOffersView, the thirteenth argument of newInstance.
     */
    private final Provider<Boolean> verboseProvider;

    /**
     * Only stores the providers; nothing is fetched until createModule, so dependencies are
     * resolved per call rather than at construction.
     */
    public QrCodeFactory(Provider<Schedulers> configProvider, Provider<CompositeAnalyticsTracker> scannerProvider, Provider<ViewState> moduleProvider,
                         Provider<RequestRefreshOffersUseCase> sourceProvider, Provider<QrCodeNetworkStatus> networkProvider, Provider<IsOffersEnabledUseCase> reportProvider,
                         Provider<QrCodeGenerator> storageProvider, Provider<Boolean> enabledProvider, Provider<GetStoredActiveOffersUseCase> cacheProvider,
                         Provider<OrderFlowUseCase> clockProvider, Provider<VoucherRemover> resourceProvider, Provider<Boolean> debugProvider,
                         Provider<Boolean> verboseProvider) {
        this.configProvider = configProvider;
        this.scannerProvider = scannerProvider;
        this.moduleProvider = moduleProvider;
        this.sourceProvider = sourceProvider;
        this.networkProvider = networkProvider;
        this.reportProvider = reportProvider;
        this.storageProvider = storageProvider;
        this.enabledProvider = enabledProvider;
        this.cacheProvider = cacheProvider;
        this.clockProvider = clockProvider;
        this.resourceProvider = resourceProvider;
        this.debugProvider = debugProvider;
        this.verboseProvider = verboseProvider;
    }

    /**
     * Static entry point that takes the same providers, in the same order, as the constructor.
     */
    public static QrCodeFactory create(Provider<Schedulers> configProvider, Provider<CompositeAnalyticsTracker> scannerProvider, Provider<ViewState> moduleProvider, Provider<RequestRefreshOffersUseCase> sourceProvider, Provider<QrCodeNetworkStatus> networkProvider, Provider<IsOffersEnabledUseCase> reportProvider, Provider<QrCodeGenerator> storageProvider, Provider<Boolean> enabledProvider, Provider<GetStoredActiveOffersUseCase> cacheProvider, Provider<OrderFlowUseCase> clockProvider, Provider<VoucherRemover> resourceProvider, Provider<Boolean> debugProvider, Provider<Boolean> verboseProvider) {
        return new QrCodeFactory(configProvider, scannerProvider, moduleProvider, sourceProvider, networkProvider, reportProvider, storageProvider, enabledProvider, cacheProvider, clockProvider, resourceProvider, debugProvider, verboseProvider);
    }

    /**
     * Builds the view-model factory from already resolved values; qrCodeSize is the last argument
     * and receives createModule's imageSize.
     */
    public static QrCodeViewModelFactory newInstance(Schedulers schedulers, CompositeAnalyticsTracker compositeAnalyticsTracker, ViewState viewState, RequestRefreshOffersUseCase requestRefreshOffersUseCase, QrCodeNetworkStatus networkStatus, IsOffersEnabledUseCase isOffersEnabledUseCase, QrCodeGenerator qrCodeGenerator, boolean isGooglePaymentsEnabled, GetStoredActiveOffersUseCase getStoredActiveOffersUseCase, OrderFlowUseCase orderFlowUseCase, VoucherRemover voucherRemover, boolean showUserCardNumber, boolean showNoOffersView, int qrCodeSize) {
        return new QrCodeViewModelFactory(schedulers, compositeAnalyticsTracker, viewState, requestRefreshOffersUseCase, networkStatus, isOffersEnabledUseCase, qrCodeGenerator, isGooglePaymentsEnabled, getStoredActiveOffersUseCase, orderFlowUseCase, voucherRemover, showUserCardNumber, showNoOffersView, qrCodeSize);
    }

    /**
     * Resolves every provider in declared field order and forwards the results by position; for
     * example, createModule(300) passes 300 as qrCodeSize. The local variable names do not match
     * their types, so rely on the types.
     */
    public QrCodeViewModelFactory createModule(int imageSize) {
        Schedulers appTrackerConfig = this.configProvider.get();
        CompositeAnalyticsTracker positioningConfig = this.scannerProvider.get();
        ViewState voiceAction = this.moduleProvider.get();
        RequestRefreshOffersUseCase analyticsClient = this.sourceProvider.get();
        QrCodeNetworkStatus qrCodeNetworkStatus = this.networkProvider.get();
        IsOffersEnabledUseCase parallelExtensions = this.reportProvider.get();
        QrCodeGenerator applicationCallbacks = this.storageProvider.get();
        // Kept boxed here and unboxed only when passed to newInstance.
        Boolean verboseLogging = this.enabledProvider.get();
        GetStoredActiveOffersUseCase dispatcherInternal = this.cacheProvider.get();
        OrderFlowUseCase contentRetriever = this.clockProvider.get();
        VoucherRemover compositeErrorListener = this.resourceProvider.get();
        // Assigning to a primitive unboxes at once, so a null from debugProvider throws
        // NullPointerException here; the value becomes showUserCardNumber.
        boolean shouldBeDispatching = this.debugProvider.get();
        // Unboxed the same way; the value becomes showNoOffersView.
        boolean offline = this.verboseProvider.get();
        return newInstance(appTrackerConfig, positioningConfig, voiceAction, analyticsClient, qrCodeNetworkStatus, parallelExtensions, applicationCallbacks, verboseLogging, dispatcherInternal, contentRetriever, compositeErrorListener, shouldBeDispatching, offline, imageSize);
    }
}
