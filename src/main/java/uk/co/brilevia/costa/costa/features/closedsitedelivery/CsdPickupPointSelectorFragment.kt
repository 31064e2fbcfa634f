/*
 * Shows a store's sub-locations in a list and lets the user pick one, with the view model making
 * each decision. A click on a row is passed to the view model rather than acted on here. The view
 * model then emits `subLocationSelectedEvent`, which calls the host's `onSubLocationConfirmed`.
 * Loading state switches between a loading layout and the list, and errors are shown in one of two
 * ways depending on their type. The host activity must implement `SubLocationSelectedCallback`,
 * and this is checked when the fragment attaches.
 */
package uk.co.brilevia.costa.costa.features.closedsitedelivery

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import app.animation.setAnimationPlaying
import app.ui.binding3.FrameRecyclerBinding
import errors2.GlobalErrorDisplayHelper
import errors2.GlobalErrorHandler
import app.errors.GlobalErrorHandlerFactory
import app.events.EventObserver
import theme.base.ThemedFragment
import javax.inject.Inject
import logging.Logger
import app.resources6.ResourceIdsSecondary as StringIds
import uk.co.brilevia.costa.costa.features.closedsitedelivery.CsdPickupPointAdapter as Adapter
import uk.co.renmerex.coremodule.domain.exception.CostaException
import uk.co.renmerex.coremodule.storefinder.model.CsdStores

/**
 * This [Fragment] displays a list of sub locations belonging to a csd store and allows the
 * user to select one
 */
class CsdPickupPointSelectorFragment :
    ThemedFragment(),
    Adapter.SubLocationClickListener {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var adapter: Adapter
    @Inject lateinit var globalErrorHandlerFactory: GlobalErrorHandlerFactory
    @Inject lateinit var globalErrorDisplayHelper: GlobalErrorDisplayHelper
    @Inject lateinit var globalErrorHandler: GlobalErrorHandler

    private val viewModel by viewModels<CsdPickupPointSelectorViewModel> { viewModelFactory }

    private var _binding: FrameRecyclerBinding? = null
    /**
     * Non-null only between `onCreateView` and `onDestroyView`, and outside that window it fails
     * with the given message.
     */
    private val binding
        get() = requireNotNull(_binding) {
            "Cannot access binding outside of onCreateView & onDestroyView as it will be null"
        }

    /**
     * Set in `onAttach` from the host context and used only when the view model confirms a
     * selection.
     */
    private lateinit var subLocationSelectedCallback: SubLocationSelectedCallback

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that does not implement the callback is logged and the cast error rethrown,
            // so the failure happens at attach time rather than at the first selection.
            subLocationSelectedCallback = requireContext() as SubLocationSelectedCallback
        } catch (e: ClassCastException) {
            Logger.error(e, "Activity must implement the interface.")
            throw e
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FrameRecyclerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        // Detaching the listener means the injected adapter no longer calls back into this
        // fragment once its view is gone.
        adapter.setListener(null)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Paired with the reset in `onDestroyView`, so row clicks reach `onSubLocationSelected`
        // only while a view exists.
        adapter.setListener(this)

        binding.footerBinding.title.setText(StringIds.csd_sub_location_info)

        binding.recyclerView.apply {
            addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
            // The qualifier is needed because inside `apply`, `adapter` would refer to the
            // RecyclerView's own property.
            adapter = this@CsdPickupPointSelectorFragment.adapter
        }

        // Each observer is tied to `viewLifecycleOwner`, so it stops with the view and is
        // registered afresh when the view is recreated.
        viewModel.pickupPoints.observe(viewLifecycleOwner) { subLocations ->
            adapter.submitList(subLocations)
        }
        // The host is notified only when the view model emits this event, not directly on a click.
        viewModel.subLocationSelectedEvent.observe(
            viewLifecycleOwner,
            EventObserver { subLocationSelectedCallback.onSubLocationConfirmed() },
        )

        // `true` shows the loading layout, plays the animation and hides the list, and `false`
        // reverses all three.
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            binding.streetDetailsLayout.isVisible = loading
            binding.headerBinding.loadingTamperAnimation.setAnimationPlaying(loading)
            binding.recyclerView.isGone = loading
        }

        viewModel.error.observe(
            viewLifecycleOwner,
            EventObserver { throwable ->
                handleError(throwable)
            },
        )
    }

    private fun handleError(throwable: Throwable) {
        // A `CostaException` is converted to a global error and displayed through the helper.
        // Other errors go to a dialog on the child fragment manager, and nothing is shown if
        // `createErrorDialog` returns null.
        if (throwable is CostaException) {
            globalErrorDisplayHelper.displayError(
                requireContext(),
                globalErrorHandler.toGlobalError(throwable),
            )
        } else {
            globalErrorHandlerFactory
                .createErrorDialog(childFragmentManager)
                ?.showError(throwable)
        }
    }

    override fun onSubLocationSelected(subLocation: CsdStores.CsdStore.SubLocation) {
        // The view model decides what happens, and any confirmation comes back through
        // `subLocationSelectedEvent`.
        viewModel.onSubLocationClicked(subLocation)
    }

    /**
     * The Activity that uses this [Fragment] must implement this listener
     */
    interface SubLocationSelectedCallback {
        fun onSubLocationConfirmed()
    }

    companion object {
        /**
         * Takes no arguments, so the fragment gets all its data from the view model.
         */
        fun newInstance(): CsdPickupPointSelectorFragment =
            CsdPickupPointSelectorFragment()
    }
}
