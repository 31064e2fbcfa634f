/*
 * Runs the basket screen. It inflates a progress-button layout and watches many BasketViewModel
 * streams, turning each into a navigation, dialog, toast, activity launch or activity result.
 * Observers set in onCreate use the fragment as owner, while those set in onViewCreated use
 * viewLifecycleOwner and end with the view; held dialogs are dismissed in onDestroyView. Answers
 * from dialogs, the options menu, the store confirmation callbacks and the price-change observer
 * go back to the view model as calls. The device data collection child fragment is added in
 * onResult and removed in onFinished, both through the child fragment manager.
 */
package uk.co.brilevia.costa.costa.features.basket.ui.newbasket.basket

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import theme.base.ThemedFragment
import basket.BasketViewModel
import checkout.dismissCheckoutModal
import checkout.showCheckoutModal
import app.ui.binding3.ProgressFragmentBinding
import delegate.DdcDialogDelegateFragment
import app.events.EventObserver
import extensions.toActivity
import errors2.GlobalErrorDisplayHelper
import javax.inject.Inject
import resources.R
import app.melterio.ConfirmStoreDialog
import app.melterio.MelteRioDialogCallback
import uk.co.brilevia.costa.costa.domain.feature.commerce.interactor.store.PriceChangeLifecycleObserver
import uk.co.brilevia.costa.costa.features.brarevel.BrarevelYourDetailsActivity
import uk.co.brilevia.costa.costa.features.payments.ddc.DeviceDataCollectionFragment
import uk.co.brilevia.costa.costa.features.payments.ddc.DeviceDataCollectionListener
import uk.co.renmerex.coremodule.model.OrderStore
import uk.co.renmerex.coremodule.onboarding.Onboarding
import uk.co.renmerex.storefindermodule.storefinder.model.SelectionType
import uk.co.renmerex.storefindermodule.storefinder.model.StoreFinderMode
import uk.co.renmerex.storefindermodule.storefinder.presentation.StoreFinderActivity
import uk.co.renmerex.uimodule.dialog.DialogConfig
import uk.co.renmerex.uimodule.dialog.DialogConfigFragment
import uk.co.renmerex.uimodule.dialog.createPriceChangeDialog
import uk.co.renmerex.uimodule.dialog.createStoreDoesNotOfferPreOrderDialog
import uk.co.renmerex.welcomemodule.onboarding.OnboardingActivity

/**
 * Implements three callback interfaces so the price-change observer, device data collection and
 * store confirmation dialog can report back here. Each report is forwarded to the view model or
 * the child fragment manager.
 */
class BasketFragment :
    ThemedFragment(),
    PriceChangeLifecycleObserver.PriceChangeView,
    DeviceDataCollectionListener,
    MelteRioDialogCallback {

    companion object

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var priceChangeLifecycleObserver: PriceChangeLifecycleObserver

    @Inject
    lateinit var globalErrorDisplayHelper: GlobalErrorDisplayHelper

    /**
     * Resolved lazily on first access, which happens in onCreate, so viewModelFactory must already
     * be injected by then.
     */
    private val viewModel: BasketViewModel by viewModels { viewModelFactory }

    private var _binding: ProgressFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is only non-null
     * between those two calls.
     */
    private val binding get() = requireNotNull(_binding)

    private var storeDoesNotOfferDialog: AlertDialog? = null
    private var miscDialog: AlertDialog? = null
    private var infoDialog: AlertDialog? = null
    private var checkoutDialog: AlertDialog? = null
    private var priceChangeDialog: AlertDialog? = null
    /**
     * Holds the last showCollectBanner value for onPrepareOptionsMenu. It starts false, so the
     * sign-in item stays disabled until the first emission.
     */
    private var checkoutEnabled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called on the child manager before any observer runs, which is the same manager that
        // findErrorHandler searches when errorEvent fires.
        DdcDialogDelegateFragment.getInstance(childFragmentManager)
        // These observers use the fragment itself as owner, so they stay active across view
        // recreation, unlike the ones registered in onViewCreated.
        viewModel.messageRes.observe(this, Observer {
            // Navigates to the emitted destination id and pops the back stack up to and including
            // basketFragment, so the basket is not left behind it.
            findNavController().navigate(it, null, NavOptions.Builder().setPopUpTo(R.id.basketFragment, true).build())
        })
        viewModel.signInEvent.observe(this, EventObserver {
            showCheckoutDialog()
        })
        viewModel.priceChangeEvent.observe(this, EventObserver {
            showPriceChangeDialog()
        })

        viewModel.showCollectBanner.observe(this, Observer {
            checkoutEnabled = it
            // Makes the menu run onPrepareOptionsMenu again so the sign-in item picks up the new
            // checkoutEnabled value.
            requireActivity().invalidateOptionsMenu()
        })
        viewModel.showFulfilment.observe(this, Observer {
            // requireNotNull throws if no child fragment has this id when the flag emits, so the
            // layout must contain it.
            val fulfilmentFragment = requireNotNull(childFragmentManager.findFragmentById(R.id.fulfilmentFragment))
            val transaction = childFragmentManager.beginTransaction()
            if (it) {
                transaction.show(fulfilmentFragment)
            } else {
                transaction.hide(fulfilmentFragment)
            }
            transaction.commit()
        })
        // Ties the price-change observer to this fragment's lifecycle; it reports back through
        // onPriceChanged.
        lifecycle.addObserver(priceChangeLifecycleObserver)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.basket_options, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ProgressFragmentBinding.inflate(inflater, container, false)
        // Without this call, onCreateOptionsMenu and onPrepareOptionsMenu would not be invoked for
        // this fragment.
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onDestroyView() {
        // Dismisses and nulls four held dialogs, so the next show call builds each one again
        // against the current context.
        infoDialog?.dismiss()
        infoDialog = null
        checkoutDialog?.dismiss()
        checkoutDialog = null
        storeDoesNotOfferDialog?.dismiss()
        storeDoesNotOfferDialog = null
        miscDialog?.dismiss()
        miscDialog = null
        super.onDestroyView()
        // Cleared after super, so any later binding access throws until the next onCreateView.
        _binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        // Returning true consumes the sign-in item; any other id is passed to the superclass.
        R.id.menuactionsignin -> {
            viewModel.onSignInRequested()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // findItem returns null if basket_options lacks this id, and setting isEnabled would then
        // throw.
        menu.findItem(R.id.menuactionsignin).isEnabled = checkoutEnabled
        super.onPrepareOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after creation and each return from a
        // launched activity such as the store finder.
        viewModel.onRetryRequested()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.noticeRes.observe(viewLifecycleOwner, Observer {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        })
        viewModel.errorDialog.observe(viewLifecycleOwner, Observer { event ->
            event.getContent()?.let {
                showErrorDialog(it.first, it.second)
            }
        })
        viewModel.infoDialog.observe(viewLifecycleOwner, EventObserver {
            showMessageDialog(it.first, it.second)
        })
        viewModel.errorEvent.observe(viewLifecycleOwner, EventObserver { throwable ->
            DdcDialogDelegateFragment.findErrorHandler(childFragmentManager)?.handle(throwable)
        })
        viewModel.navigateEvent.observe(viewLifecycleOwner, Observer { event ->
            if (event.getContent() != null) {
                showStoreNotOfferDialog()
            }
        })
        viewModel.dismissEvent.observe(viewLifecycleOwner, Observer { event ->
            if (event.getContent() != null) {
                showInfoDialog()
            }
        })
        viewModel.amendEvent.observe(viewLifecycleOwner, EventObserver {
            showCheckoutModal(childFragmentManager)
        })
        binding.progressButton.setOnClickListener {
            viewModel.onVehicleDetailsRequested()
        }
        viewModel.badgeCount.observe(viewLifecycleOwner, Observer {
            // The same count is set as both disabled and enabled text, so the button shows it in
            // either state.
            binding.progressButton.setTextDisabled(it)
            binding.progressButton.setTextEnabled(it)
        })
        viewModel.buttonState.observe(viewLifecycleOwner, Observer {
            binding.progressButton.setState(it)
        })
        viewModel.vehicleEvent.observe(viewLifecycleOwner, EventObserver {
            openBrarevelDetails()
        })
        viewModel.onboarding.observe(viewLifecycleOwner, EventObserver {
            openOnboarding(it)
        })
        viewModel.unusedRewards.observe(viewLifecycleOwner, Observer {
            showUnusedVouchersDialog(it)
        })
        viewModel.unusedVoucherCategories.observe(viewLifecycleOwner, EventObserver {
            // Finishes the activity with result code 28. The single category is passed only when
            // exactly one exists; for example [A] passes A, while [] or [A, B] passes an empty
            // string.
            requireActivity().setResult(28, Intent().putExtra("EXTRA_UNUSED_REWARD_PRODUCT_CODE", if (it.size == 1) it[0] else ""))
            requireActivity().finish()
        })
        viewModel.orderStore.observe(viewLifecycleOwner, EventObserver {
            showConfirmStoreDialog(it)
        })
        viewModel.selection.observe(viewLifecycleOwner, EventObserver { (type, fromCheckout) ->
            openStoreFinder(type, fromCheckout)
        })
        viewModel.paymentNav.observe(viewLifecycleOwner, EventObserver {
            (childFragmentManager.findFragmentByTag("CONFIRM_STORE_DIALOG_TAG") as ConfirmStoreDialog?)?.dismiss()
        })
        viewModel.refreshEvent.observe(viewLifecycleOwner, EventObserver {
            // Finishes with result code 31 and no data, leaving the caller to react to the code.
            requireActivity().setResult(31)
            requireActivity().finish()
        })
        viewModel.costaError.observe(viewLifecycleOwner, EventObserver {
            globalErrorDisplayHelper.show(requireContext(), it)
        })
    }

    override fun onPriceChanged() {
        // A price change reported by the lifecycle observer is handled as a request to continue.
        viewModel.onContinueRequested()
    }

    private fun openBrarevelDetails() {
        startActivity(BrarevelYourDetailsActivity.createIntent(requireContext()))
    }

    private fun openStoreFinder(type: SelectionType, fromCheckout: Boolean) {
        // FLAG_ACTIVITY_SINGLE_TOP reuses a store finder already at the top of the task instead of
        // stacking a second one.
        startActivity(
            StoreFinderActivity.createIntent(
                requireContext(),
                type,
                StoreFinderMode.SELECT_STORE,
                fromCheckout,
            ).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        )
    }

    private fun openOnboarding(onboarding: Onboarding) {
        startActivity(OnboardingActivity.newIntent(requireContext(), onboarding))
    }

    private fun showConfirmStoreDialog(orderStore: OrderStore) {
        // The tag is what the paymentNav observer looks up in order to dismiss this dialog.
        ConfirmStoreDialog.Factory.create(orderStore).show(childFragmentManager, "CONFIRM_STORE_DIALOG_TAG")
    }

    @SuppressLint("SyntheticAccessor")
    private fun showUnusedVouchersDialog(unusedRewards: List<Pair<DialogConfigFragment.DialogItem, String>>) {
        // Only the first value of each pair is shown. The second values stay in the callback
        // closure and are sent as categories on a secondary click.
        val items = unusedRewards.map { it.first }
        // Shown on the activity's fragment manager rather than the child manager, and the
        // callbacks call the view model directly.
        DialogConfigFragment.FACTORY.create(DialogConfig.UNUSED_VOUCHERS_DIALOG, items).apply {
            dialogCallback = object : DialogConfigFragment.DialogCallback {
                override fun onPrimaryClick() {
                    viewModel.onUnusedVouchersDismissed()
                }

                override fun onSecondaryClick() {
                    viewModel.onUnusedVoucherCategories(unusedRewards.map { it.second })
                }
            }
        }.show(requireActivity().supportFragmentManager, DialogConfigFragment::class.java.canonicalName)
    }

    override fun onStoreDeclined(dialog: ConfirmStoreDialog) {
        // Declining the store asks the view model for a selection type; store finder launches come
        // through the selection observer.
        viewModel.onSelectionTypeRequested()
    }

    @SuppressLint("CommitTransaction")
    override fun onFinished() {
        // Removes the fragment that onResult added to the container. A null lookup means there is
        // nothing to remove.
        val ddc = childFragmentManager.findFragmentById(R.id.modalDdcCollectionContainer)
        ddc?.let {
            childFragmentManager.beginTransaction().remove(it).commit()
        }
    }

    override fun onStoreConfirmed(dialog: ConfirmStoreDialog) {
        // The view model is told the error was dismissed before the dialog closes itself.
        viewModel.onErrorDismissed()
        dialog.dismiss()
    }

    @SuppressLint("CommitTransaction")
    override fun onResult(html: String) {
        // Builds a collection fragment from the html, tags it with its class's simple name and
        // adds it to the container; onFinished later finds it by container id.
        childFragmentManager.beginTransaction().add(R.id.modalDdcCollectionContainer, DeviceDataCollectionFragment.newInstance(html), DeviceDataCollectionFragment::class.java.simpleName).commit()
    }

    private fun showCheckoutDialog() {
        checkoutDialog?.dismiss()
        // Dismisses any current instance and then reuses it, or builds one on first use, so a
        // single checkout dialog instance is kept. Only the positive button calls
        // onCheckoutClicked.
        checkoutDialog = checkoutDialog ?: AlertDialog.Builder(requireContext())
            .setTitle(R.string.payment_amount_title)
            .setMessage(R.string.payment_amount_message)
            .setPositiveButton(R.string.payment_amount_title) { dialog, _ ->
                viewModel.onCheckoutClicked()
                dialog.dismiss()
            }
            .setNegativeButton(R.string.payment_amount_negative) { dialog, _ ->
                dialog.dismiss()
            }
            .create()
        // Cannot be null here, because the previous line assigns either the existing dialog or a
        // new one.
        checkoutDialog!!.show()
    }

    private fun showErrorDialog(@StringRes title: Int, @StringRes message: Int) {
        // Not held in a field, so onDestroyView does not dismiss it; the same applies to
        // showMessageDialog.
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(uiresources.R.string.button_positive) { dialog, _ -> dialog.dismiss() }
            .create()
            .show()
    }

    private fun showMessageDialog(title: String, message: String) {
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(uiresources.R.string.button_positive) { dialog, _ -> dialog.dismiss() }
            .create()
            .show()
    }

    private fun showPriceChangeDialog() {
        priceChangeDialog?.dismiss()
        // Built once against the hosting activity, then dismissed and shown again on later events.
        priceChangeDialog = priceChangeDialog ?: createPriceChangeDialog(requireContext().toActivity())
        priceChangeDialog!!.show()
    }

    private fun showStoreNotOfferDialog() {
        // The factory may return null; in that case nothing is shown and the field becomes null.
        // Positive places the order, and cancel closes the checkout modal in the child manager.
        storeDoesNotOfferDialog = createStoreDoesNotOfferPreOrderDialog(
            requireContext().toActivity(),
            onPositiveClicked = {
                viewModel.placeOrder()
            },
            onCancelClicked = {
                dismissCheckoutModal(childFragmentManager)
            }
        )?.apply { show() }
    }

    private fun showInfoDialog() {
        infoDialog?.dismiss()
        // Follows the same dismiss-then-reuse pattern as showCheckoutDialog, with a single dismiss
        // button.
        infoDialog = infoDialog ?: AlertDialog.Builder(requireContext())
            .setTitle(R.string.order_info_title)
            .setMessage(R.string.order_info_message)
            .setPositiveButton(uiresources.R.string.button_positive) { dialog, _ -> dialog.dismiss() }
            .create()
        infoDialog!!.show()
    }
}
