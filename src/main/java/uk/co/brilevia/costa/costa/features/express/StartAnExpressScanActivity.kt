/*
 * Shows a panel of three rows, each leading to a different express scan mode, and sends every tap
 * through the view model instead of opening the scanner directly. A row click calls the matching
 * request method on ExpressViewModel. The activity observes that view model's event for the same
 * mode and starts ExpressCodeScanActivity only when the event is delivered. The injected factory
 * must be set before viewModel is first read, which happens in onCreate.
 */
package uk.co.brilevia.costa.costa.features.express

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import theme.base.BaseActivity
import theme.base.BaseActivity.Theme
import app.ui.binding3.DetailPanelBinding
import app.events.EventObserver
import javax.inject.Inject
import uk.co.brilevia.costa.costa.features.express.scan.ExpressCodeScanActivity
import uk.co.renmerex.coremodule.features.express.scan.ExpressScanMode
import viewmodel.ExpressViewModel

class StartAnExpressScanActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Built lazily on first access with the injected factory, so it must not be read before
     * injection fills viewModelFactory.
     */
    private val viewModel by viewModels<ExpressViewModel> { viewModelFactory }
    private lateinit var binding: DetailPanelBinding

    private fun onContactlessButtonClick(view: View) {
        viewModel.requestContactlessScan()
    }

    private fun onMachineButtonClick(view: View) {
        viewModel.requestMachineScan()
    }

    private fun onDeliveryButtonClick(view: View) {
        viewModel.requestDeliveryScan()
    }

    override val screenTheme: Theme
        get() = Theme.LIGHT

    private fun startContactlessScan() {
        startActivity(ExpressCodeScanActivity.createIntent(this, ExpressScanMode.EXPRESS_CONTACTLESS))
    }

    private fun startMachineScan() {
        startActivity(ExpressCodeScanActivity.createIntent(this, ExpressScanMode.EXPRESS_MACHINE))
    }

    private fun startDeliveryScan() {
        startActivity(ExpressCodeScanActivity.createIntent(this, ExpressScanMode.DELIVERY))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DetailPanelBinding.inflate(layoutInflater)
            .apply { setContentView(root) }

        // Rows map in reverse order: row three is contactless, row two is machine and row one is
        // delivery.
        binding.rowThree.setOnClickListener { onContactlessButtonClick(it) }
        binding.rowTwo.setOnClickListener { onMachineButtonClick(it) }
        binding.rowOne.setOnClickListener { onDeliveryButtonClick(it) }

        // Each observer opens the scanner in the mode that matches the row whose request raised
        // the event.
        viewModel.contactlessScanEvent()
            .observe(this, EventObserver{ startContactlessScan() })
        viewModel.machineScanEvent()
            .observe(this, EventObserver{ startMachineScan() })
        viewModel.deliveryScanEvent()
            .observe(this, EventObserver{ startDeliveryScan() })
    }
}
