/*
 * Hosts a single progress button for basket checkout and turns view-model events into navigation.
 * onCreateView inflates the binding, onViewCreated wires the LiveData observers and the click
 * stream, and onDestroyView clears subscriptions before dropping the binding. One-shot events open
 * the store finder, start device data collection on the host, launch 3DS, open the placed-order
 * screen or show a missed-timeslot dialog. The 3DS outcome returns through onActivityResult to the
 * view model.
 */
package checkout.basket

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import theme.base.ThemedFragment
import app.belbetia.BelbeTiaView
import app.clicks.debouncedClicks
import app.ui.binding3.ProgressButtonRootBinding
import error.ErrorSource
import app.events.EventObserver
import extensions.toActivity
import javax.inject.Inject
import uk.co.brilevia.costa.costa.features.payments.Payment3dsActivity
import uk.co.brilevia.costa.costa.features.payments.ddc.DeviceDataCollectionListener
import uk.co.brilevia.costa.costa.features.placedorder.PlacedOrderActivity
import uk.co.renmerex.storefindermodule.storefinder.model.SelectionType
import uk.co.renmerex.storefindermodule.storefinder.model.StoreFinderMode
import uk.co.renmerex.storefindermodule.storefinder.presentation.StoreFinderActivity
import uk.co.renmerex.uimodule.dialog.createMissedTimeslotDialog
import io.reactivex.rxjava3.disposables.CompositeDisposable

class BasketFragment : ThemedFragment() {

    /**
     * Must be injected before viewModel is first read, since the viewModels delegate asks this
     * factory on first access.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: BasketCheckoutViewModel by viewModels { viewModelFactory }

    private var binding: ProgressButtonRootBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; outside that window requireNotNull throws
     * IllegalArgumentException.
     */
    private val requiredBinding: ProgressButtonRootBinding
        get() = requireNotNull(binding)

    /**
     * Holds the button click subscription. It is cleared, not disposed, in onDestroyView, so the
     * same container can take new subscriptions when the view is recreated.
     */
    private val disposables = CompositeDisposable()

    /**
     * Notifies the first BelbeTiaView among sibling fragments; does nothing when none is
     * attached.
     */
    private fun dismissFromParent() {
        parentFragmentManager.fragments
            .filterIsInstance<BelbeTiaView>()
            .firstOrNull()?.onDismissed()
    }

    private fun onSelectionRequested(type: SelectionType) {
        // SINGLE_TOP keeps a second store finder from stacking if one is already on top.
        startActivity(
            StoreFinderActivity.createIntent(requireContext(), type, StoreFinderMode.SELECT_STORE)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        )
    }

    private fun bindObservers() {
        viewModel.textRes.observe(viewLifecycleOwner) {
            // The same text resource is used for both states, so the label does not change when
            // the button is disabled.
            requiredBinding.basketButton.setTextEnabled(it)
            requiredBinding.basketButton.setTextDisabled(it)
        }
        viewModel.buttonState.observe(viewLifecycleOwner) {
            requiredBinding.basketButton.setState(it)
        }
        viewModel.openPaymentEvent.observe(viewLifecycleOwner, EventObserver {
            dismissFromParent()
        })
        // Each emitted click calls onPlaceOrderClick; the subscription lives in disposables so
        // onDestroyView stops it.
        disposables.add(requiredBinding.basketButton.debouncedClicks().subscribe {
            viewModel.onPlaceOrderClick()
        })
    }

    private fun observeNavigation() {
        viewModel.selectionType.observe(viewLifecycleOwner, EventObserver { type ->
            onSelectionRequested(type)
        })
        viewModel.message.observe(viewLifecycleOwner, EventObserver {
            // The listener is the grandparent fragment when nested, otherwise the hosting activity
            val listener = (parentFragment?.parentFragment ?: requireActivity()) as DeviceDataCollectionListener
            listener.startDeviceDataCollection(it)
        })
        viewModel.warningMessage.observe(
            viewLifecycleOwner,
            EventObserver {
                // The request code ties the result to the RC_PAYMENT_3DS branch of
                // onActivityResult.
                startActivityForResult(Payment3dsActivity.createIntent(requireContext(), it), RC_PAYMENT_3DS)
            }
        )
        viewModel.commerceModel.observe(viewLifecycleOwner, EventObserver {
            requireActivity().run {
                startActivity(
                    PlacedOrderActivity.createIntent(
                        this,
                        it,
                        true,
                        "just_placed_order"
                    )
                )
                // The result code is set on the hosting activity before finish, so whoever started
                // it sees 27 rather than the default.
                setResult(RESULT_PLACING_ORDER)
                finish()
            }
        })
        viewModel.dialogAction.observe(viewLifecycleOwner, EventObserver {
            createMissedTimeslotDialog(requireContext().toActivity(), it).show()
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RC_PAYMENT_3DS) {
            // A non-OK result with no error extra, such as RESULT_CANCELED with null data, makes
            // no view-model call.
            if (resultCode == Activity.RESULT_OK) {
                viewModel.submitPayment()
            } else if (data != null && data.hasExtra(EXTRA_ERROR_3DS)) {
                // valueOf throws IllegalArgumentException if the extra is not the exact name of an
                // ErrorSource constant.
                val errorType = ErrorSource.valueOf(
                    requireNotNull(data.getStringExtra(EXTRA_ERROR_3DS)) { "3DS error cannot be null!" }
                )
                viewModel.onPayment3dsError(errorType)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ProgressButtonRootBinding.inflate(inflater, container, false)
        return requiredBinding.root
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so requiredBinding is set, and observers bound to
        // viewLifecycleOwner stop with the view.
        bindObservers()
        observeNavigation()
    }

    private companion object {
        const val RC_PAYMENT_3DS = 25
        const val RESULT_PLACING_ORDER = 27
        const val EXTRA_ERROR_3DS = "extra_error_3ds"
    }
}
