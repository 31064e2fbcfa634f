/*
 * Builds QRCodeViewModel instances for the QR code screen. Dagger fills every constructor
 * parameter from the graph except qrCodeSize, which the caller passes through
 * AssistedInterface.create. create ignores the class it is asked for and returns a new
 * QRCodeViewModel cast to T. So this factory should only be used where a QRCodeViewModel is
 * requested; for any other class the unchecked cast surfaces later, where the result is used as
 * that type.
 */
package uk.co.renmerex.qrcodemodule

import analytics.CompositeAnalyticsTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.usecase.OrderFlowUseCase
import app.storage.SessionStorage as CardNumberStorage
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import app.usecase2.IsOffersEnabledUseCase
import app.usecase2.RequestRefreshOffersUseCase
import app.di3.ActiveOffersSource
import app.di3.AsyncStringSource
import app.di3.QrCodeGenerator
import app.schedulers.Schedulers
import app.voucher.VoucherRemover

/**
 * Several parameters share the type Boolean, so their annotations are what tell the three flags
 * apart when they are injected.
 */
class QrCodeViewModelFactory @AssistedInject constructor(
    private val schedulersProvider: Schedulers,
    private val compositeAnalyticsTracker: CompositeAnalyticsTracker,
    private val qrCodeGenerator: QrCodeGenerator,
    private val requestRefreshOffersUseCase: RequestRefreshOffersUseCase,
    private val getStoredActiveOffersUseCase: ActiveOffersSource,
    private val isOffersEnabledUseCase: IsOffersEnabledUseCase,
    private val cardNumberStorage: CardNumberStorage,
    @ShowUserCardNumber private val showUserCardNumber: Boolean,
    private val getQRCodeContentUseCase: AsyncStringSource,
    private val nonOptedInFooterBannerVouchersUseCase: OrderFlowUseCase,
    private val optInVoucherUseCase: VoucherRemover,
    @EnableGooglePayments private val isGooglePaymentsEnabled: Boolean,
    @ShowNoOffersView private val showNoOffersView: Boolean,
    @Assisted private val qrCodeSize: Int,
): ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Each call builds a fresh view model, passing the stored dependencies along by name, with
        // the tracker and the sizing value fixed for this factory's lifetime.
        return QRCodeViewModel(
            schedulersProvider = schedulersProvider,
            tracker = compositeAnalyticsTracker,
            qrCodeGenerator = qrCodeGenerator,
            requestRefreshOffersUseCase = requestRefreshOffersUseCase,
            getStoredActiveOffersUseCase = getStoredActiveOffersUseCase,
            isOffersEnabledUseCase = isOffersEnabledUseCase,
            nonOptedInFooterBannerVouchersUseCase = nonOptedInFooterBannerVouchersUseCase,
            optInVoucherUseCase = optInVoucherUseCase,
            cardNumberStorage = cardNumberStorage,
            showUserCardNumber = showUserCardNumber,
            getQRCodeContentUseCase = getQRCodeContentUseCase,
            isGooglePaymentsEnabled = isGooglePaymentsEnabled,
            showNoOffersView = showNoOffersView,
            qrCodeSize = qrCodeSize,
        ) as T

    }

    /**
     * Dagger generates the implementation, so a caller needs only a size, for example create(512),
     * to get a factory whose other dependencies are already injected.
     */
    @AssistedFactory
    interface AssistedInterface {
        fun create(qrCodeSize: Int): QrCodeViewModelFactory
    }

}
