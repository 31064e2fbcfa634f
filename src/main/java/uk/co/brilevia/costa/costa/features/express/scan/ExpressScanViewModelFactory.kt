/*
 * Builds ExpressScanViewModel instances from Dagger-provided dependencies plus one runtime value,
 * the scan mode. Dagger fills every constructor parameter except expressScanMode, which callers
 * supply through Factory.create. The result is then used as an ordinary ViewModelProvider factory.
 * create ignores modelClass and always returns an ExpressScanViewModel, so this factory must only
 * be asked for that class.
 */
package uk.co.brilevia.costa.costa.features.express.scan

import analytics.CompositeAnalyticsTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.contactless.SaveContactlessTokenUseCase
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import belnovio.DeleteBelnoVioCode
import belnovio.SaveBelnoVioCode
import app.express.ExpressBarcodeParser
import express.scan.ExpressScanViewModel
import app.schedulers.Schedulers
import uk.co.brilevia.costa.costa.domain.feature.express.interactor.worker.BelnoVioCodeWorkEnqueuer
import uk.co.renmerex.coremodule.features.express.scan.ExpressScanMode

class ExpressScanViewModelFactory @AssistedInject constructor(
    private val compositeAnalytics: CompositeAnalyticsTracker,
    private val schedulersProvider: Schedulers,
    private val saveBelnoVioCode: SaveBelnoVioCode,
    private val startBelnoVioCodeWorker: BelnoVioCodeWorkEnqueuer,
    private val deleteBelnoVioCode: DeleteBelnoVioCode,
    @Assisted private val expressScanMode: ExpressScanMode,
    private val getCostaQrCodeMLUseCase: ExpressBarcodeParser,
    private val storeContactlessTokenUseCase: SaveContactlessTokenUseCase
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Dagger generates the implementation of this interface. Each created factory is bound to one
     * scan mode, so using a different mode needs another create call.
     */
    @AssistedFactory
    interface Factory {

        fun create(expressScanMode: ExpressScanMode): ExpressScanViewModelFactory
    }

    /**
     * Because T is erased at runtime, the cast is not checked here; a mismatched modelClass would
     * fail later, where the caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Arguments are positional, so their order must match the ExpressScanViewModel
        // constructor.
        return ExpressScanViewModel(
            compositeAnalytics,
            schedulersProvider,
            saveBelnoVioCode,
            startBelnoVioCodeWorker,
            deleteBelnoVioCode,
            expressScanMode,
            getCostaQrCodeMLUseCase,
            storeContactlessTokenUseCase
        ) as T
    }
}
