/*
 * Hosts the basket screen. It inflates a container layout, makes its toolbar the action bar with
 * the up arrow hidden, applies a theme to the basket container, and exposes its lifecycle scope
 * for the basket store. Wallet results come back through onActivityResult. An OK result becomes
 * PaymentData and goes to the BasketViewModel, while an error result passes its status code to the
 * same view model.
 */
package uk.co.brilevia.costa.costa.features.basket.ui.newbasket

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import javax.inject.Inject
import basket.BasketViewModel
import theme.base.BaseActivity
import app.resources4.ThemeHelper
import app.resources6.ResourceIdsSecondary as Strings
import app.resources6.ViewIds
import viewmodel.ViewModelFactory
import app.ui.binding3.ContainerBinding

class NewBasketActivity : BaseActivity() {

    private lateinit var binding: ContainerBinding

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Created lazily on first read through the injected factory, so reading it before injection
     * has set viewModelFactory throws UninitializedPropertyAccessException.
     */
    val viewModel by viewModels<BasketViewModel> { viewModelFactory }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, NewBasketActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window?.statusBarColor = Color.TRANSPARENT

        binding = ContainerBinding.inflate(layoutInflater)
        setContentView(binding.content)

        binding.footer.toolbarTitle.text = getString(Strings.basketTitle)
        setSupportActionBar(binding.footer.toolbar)
        // setSupportActionBar has just installed the toolbar, so requireNotNull passes here;
        // without that call it would throw IllegalArgumentException.
        requireNotNull(supportActionBar).setDisplayHomeAsUpEnabled(false)

        ThemeHelper.applyTheme(this, ViewIds.basketContainer)
    }

    /** The scope the basket's store runs in (basket3.BasketModule): it ends with the activity. */
    fun basketScope(): CoroutineScope = lifecycleScope

    private fun submitPaymentData(paymentData: PaymentData) {
        viewModel.submitPaymentData(paymentData)
    }

    /**
     * Only request code 26 is acted on, and within it only RESULT_OK and RESULT_ERROR; a cancelled
     * result or any other code does nothing beyond the super call.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Result of the payment data request
            26 -> when (resultCode) {
                RESULT_OK -> {
                    // An OK result whose intent is null, or from which no PaymentData can be read,
                    // throws instead of submitting.
                    val paymentData = data?.let { PaymentData.getFromIntent(it) } ?: throw IllegalArgumentException("PaymentData must not be null if result was OK!")
                    submitPaymentData(paymentData)
                }
                AutoResolveHelper.RESULT_ERROR -> {
                    // The status, or its code, may be null, and that null is passed straight to
                    // handlePaymentResult.
                    val status = AutoResolveHelper.getStatusFromIntent(data)

                    viewModel.handlePaymentResult(status?.status)
                }
            }
        }
    }
}
