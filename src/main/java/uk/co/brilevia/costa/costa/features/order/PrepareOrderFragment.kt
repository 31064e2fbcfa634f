/*
 * Shows a loading and error panel while PrepareOrderViewModel gets an order ready, and turns the
 * view model's events into navigation. orderReady opens store selection, storeSelected follows the
 * default action, and ottNavigation opens the OTT overview. The order type comes from the
 * fragment's arguments and is passed to an injected factory the first time viewModel is read.
 * Observers are bound to viewLifecycleOwner, and the binding exists only between onCreateView and
 * onDestroyView. Errors are routed either to a dialog attached to the child fragment manager or to
 * the global error helper.
 */
package uk.co.brilevia.costa.costa.features.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.animation.setAnimationPlaying
import app.base.BaseFragment
import errordialog.ErrorDialogHelper as ErrorDialogManager
import errors2.GlobalErrorDisplayHelper
import app.events.EventObserver
import timber.log.Timber
import app.order.prepare.PrepareOrderViewModel
import app.resources6.ResourceIdsSecondary
import app.ui.binding3.ButtonPanelBinding
import javax.inject.Inject
import uk.co.brilevia.costa.costa.features.overview.OverviewFlowType
import uk.co.renmerex.storefindermodule.storefinder.model.SelectionType
import uk.co.renmerex.storefindermodule.storefinder.model.StoreFinderMode

/**
 * Used for both getting ready to start an OTT order, or to select a store as a part of a COLLECT order.
 */
class PrepareOrderFragment : BaseFragment() {

    /**
     * This is nullable because the view is released in onDestroyView while the fragment itself may
     * stay alive.
     */
    private var binding: ButtonPanelBinding? = null

    /**
     * It must be injected before viewModel is first read, since the factory lambda below uses it.
     */
    @Inject
    lateinit var viewModelFactoryFactory: ViewModelFactory.ViewModelFactoryFactory

    @Inject
    lateinit var globalErrorDisplayHelper: GlobalErrorDisplayHelper

    private val viewModel: PrepareOrderViewModel by viewModels {
        // `as?` turns a missing key or a value of another type into null. That falls back to
        // COLLECT and logs a warning.
        val orderType = (arguments?.getSerializable("orderType") as? OrderType)
            ?: OrderType.COLLECT.also {
                Timber.w("No OrderType provided")
            }

        viewModelFactoryFactory.create(orderType)
    }

    private companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Attaching in onCreate puts the dialog in childFragmentManager before any error event
        // arrives. Without it, find in the error observer returns null and the error is silently
        // dropped.
        ErrorDialogManager.install(childFragmentManager)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ButtonPanelBinding.inflate(inflater)
        return requireBinding().root
    }

    override fun onDestroyView() {
        // The reference is cleared so the released views are not kept alive. After this,
        // requireBinding throws.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding().includeLoading.title.setText(ResourceIdsSecondary.orderTitle)
        // The call-to-action button retries by asking the view model to reload.
        requireBinding().ctaButton.setOnClickListener { viewModel.reload() }

        // Store selection is opened with StoreFinderMode.SELECT_STORE and
        // SelectionType.COLLECT_ONLY as its arguments.
        viewModel.orderReady.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(
                PrepareOrderDirections.actionToSelectStore(
                    StoreFinderMode.SELECT_STORE,
                    SelectionType.COLLECT_ONLY
                )
            )
        })
        viewModel.storeSelected.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(PrepareOrderDirections.createDefaultAction())
        })
        viewModel.ottNavigation.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(PrepareOrderDirections.actionToOverview(OverviewFlowType.Ott))
        })
        viewModel.isSubmitting.observe(viewLifecycleOwner, Observer { isSubmitting ->
            requireBinding().apply {
                // The loading holder is visible, and the animation plays, only while isSubmitting
                // is true.
                loadingHolder.visibility = if (isSubmitting) View.VISIBLE else View.GONE
                includeLoading.loadingTamperAnimation.setAnimationPlaying(isSubmitting)
            }
        })
        viewModel.isLoading.observe(viewLifecycleOwner, Observer { loading ->
            requireBinding().apply {
                // The error image, message and button share one visibility. They are shown when
                // isLoading is true and gone when it is false.
                errorImage.visibility = if (loading) View.VISIBLE else View.GONE
                errorMessage.visibility = if (loading) View.VISIBLE else View.GONE
                ctaButton.visibility = if (loading) View.VISIBLE else View.GONE
            }
        })
        viewModel.error.observe(viewLifecycleOwner, EventObserver { error ->
            ErrorDialogManager.find(childFragmentManager)?.onError(error)
        })
        viewModel.globalError.observe(viewLifecycleOwner, EventObserver { globalError ->
            globalErrorDisplayHelper.display(requireContext(), globalError)
        })
    }

    /**
     * This throws IllegalArgumentException with the message below if called while binding is null.
     */
    private fun requireBinding() =
        requireNotNull(binding) { "Cannot access binding outside of onCreateView & onDestroyView as it will be null" }
}

// ButtonPanelBinding's views under the names this screen gives them (layout prepare_order), and the error
// helpers' members under the names it calls.
private val ButtonPanelBinding.includeLoading get() = this
private val ButtonPanelBinding.title get() = label
/**
 * The animation lives inside the binding's toolbar, not directly on the binding.
 */
private val ButtonPanelBinding.loadingTamperAnimation get() = toolbar.lottieAnimation
private val ButtonPanelBinding.loadingHolder get() = container
private val ButtonPanelBinding.errorImage get() = iconImage
private val ButtonPanelBinding.errorMessage get() = divider
private val ButtonPanelBinding.ctaButton get() = actionButton
/**
 * These wrappers only forward to attach, showError and displayError, adding no behaviour of their
 * own.
 */
private fun ErrorDialogManager.install(fragmentManager: androidx.fragment.app.FragmentManager) = attach(fragmentManager)
private fun errors2.ErrorDialogView.onError(throwable: Throwable) = showError(throwable)
private fun GlobalErrorDisplayHelper.display(context: android.content.Context, globalError: errors2.GlobalError) =
    displayError(context, globalError)
