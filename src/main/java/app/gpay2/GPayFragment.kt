/*
 * Shows the Google Pay button with a loading overlay and wires it to CheckoutViewModel: a click
 * asks for the basket total, which returns through payment and starts a Google Pay payment data
 * request. Token, status and error events from the activity-scoped BasketViewModel are forwarded
 * into CheckoutViewModel, which turns them into Store actions. Once an order is placed, the
 * fragment opens the placed order screen and finishes the activity, possibly after a
 * missed-timeslot dialog runs the deferred step.
 */
package app.gpay2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.clicks.debouncedClicks
import basket.BasketViewModel
import app.events.EventObserver
import extensions.toActivity
import app.ui.binding3.LoadingBinding
import theme.base.ThemedFragment
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.math.BigDecimal
import javax.inject.Inject
import uk.co.brilevia.costa.costa.features.placedorder.PlacedOrderActivity
import uk.co.renmerex.uimodule.dialog.createMissedTimeslotDialog
import viewmodel.ViewModelFactory
import wallet.payment.GooglePayRequestFactory

class GPayFragment : ThemedFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Shared with the host activity, where the payment result arrives, while the checkout view
     * model is scoped to this fragment.
     */
    private val viewModel: BasketViewModel by activityViewModels { viewModelFactory }

    private val checkoutViewModel: CheckoutViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var paymentUtil: GooglePayRequestFactory

    @Inject
    lateinit var paymentsClient: PaymentsClient

    private val compositeDisposable = CompositeDisposable()

    private fun requestPaymentFor(totalPrice: BigDecimal) {
        val paymentDataJson = paymentUtil.paymentDataRequest(totalPrice)
        // A missing request JSON is treated as a hard failure rather than skipped.
        if (!paymentDataJson.isPresent) {
            throw IllegalStateException("Payment request JSON must be present!")
        }
        val paymentDataRequest = PaymentDataRequest.fromJson(paymentDataJson.get().toString())
        // loadPaymentData returns a Task, and resolveTask shows any needed UI and routes the
        // outcome to the activity rather than to this fragment.
        val task = paymentsClient.loadPaymentData(paymentDataRequest)
        // 26 is the request code the activity receives the payment result with
        AutoResolveHelper.resolveTask(task, requireActivity(), 26)
    }

    /**
     * Null outside the view's lifetime, so requireBinding throws if it is used then.
     */
    private var binding: LoadingBinding? = null
    private val requireBinding: LoadingBinding
        get() = binding ?: throw IllegalArgumentException("This property is only valid between onCreateView and onDestroyView.")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LoadingBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These observers are tied to viewLifecycleOwner, so they stop delivering once the view is
        // destroyed.
        viewModel.tokenEvent.observe(viewLifecycleOwner, EventObserver(checkoutViewModel::onTokenReceived))
        viewModel.statusEvent.observe(viewLifecycleOwner, EventObserver(checkoutViewModel::onGPayRequestFailed))
        viewModel.errorEvent.observe(viewLifecycleOwner, EventObserver(checkoutViewModel::onResponseError))

        checkoutViewModel.payment.observe(viewLifecycleOwner, EventObserver(::requestPaymentFor))

        // While loading, the spinner is shown and the root view is disabled.
        checkoutViewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            requireBinding.loading.visibility = if (isLoading) View.VISIBLE else View.GONE
            requireBinding.root.isEnabled = !isLoading
        }

        // The click subscription is held in compositeDisposable rather than in a lifecycle
        // observer.
        compositeDisposable.add(
            requireBinding.gPayButton.debouncedClicks()
                .subscribe { checkoutViewModel.onGooglePayClicked() }
        )

        checkoutViewModel.order.observe(viewLifecycleOwner) {
            // When the order is placed, open the placed order screen and finish checkout
            it.getContentIfNotHandled()?.let { order ->
                requireActivity().run {
                    startActivity(PlacedOrderActivity.intentFactory.createIntent(this, order, true, "just_placed_order"))
                    finish()
                }
            }
        }

        // The action is the deferred order publish from CheckoutViewModel, so navigation happens
        // only after the dialog invokes it.
        checkoutViewModel.gpayEvent.observe(viewLifecycleOwner, EventObserver { action ->
            requireContext().toActivity().createMissedTimeslotDialog(action).show()
        })
    }
}
