/*
 * Lists tables and passes a selection on to the hosting activity. A click in the adapter goes to
 * the view model, which later emits a store event. This fragment forwards that event through
 * OnTableSelectedCallback, which the host activity must implement. UI state is collected from the
 * view model while the view is started, and it drives the list contents, the loading animation and
 * which panel is shown. The binding and the adapter's click handler exist only between
 * onCreateView and onDestroyView.
 */
package uk.co.brilevia.costa.costa.features.ordertotable.selecttable

import javax.inject.Inject
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DividerItemDecoration
import app.animation.setAnimationPlaying
import app.ui.binding3.ListBinding
import app.events.EventObserver
import theme.base.ThemedFragment as BaseFragment
import kotlinx.coroutines.launch
import logging.Logger
import app.resources6.ResourceIdsSecondary

/**
 * Shows the list of tables for Order to Table. The selection here is live: as soon as a table is
 * chosen it is dispatched to the viewModel.
 */

class OttSelectTableFragment : BaseFragment() {

    /**
     * Both hosting activities implement this, and each one decides what a chosen table leads to.
     */
    interface OnTableSelectedCallback {
        fun onTableSelected()
    }

    companion object {
        fun newInstance(): OttSelectTableFragment {
            return OttSelectTableFragment()
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var adapter: TableItemAdapter

    private var binding: ListBinding? = null
    private lateinit var onTableSelectedCallback: OnTableSelectedCallback

    /**
     * First method called in the fragment's lifecycle, where the activity and fragment are attached.
     * Here, the activity should be cast to the interface, so its methods can be called when needed.
     *
     * @param context The context (the activity) that the fragment should be attached to.
     */
    override fun onAttach(context: Context) {
        // A failed cast is logged rather than rethrown, and onTableSelectedCallback then stays
        // uninitialised.
        super.onAttach(context)
        try {
            onTableSelectedCallback = requireContext() as OnTableSelectedCallback
        } catch (e: ClassCastException) {
            Logger.error(e, "Activity must implement the interface.")
        }
    }

    /**
     * Scoped to this fragment and built through the injected factory on first access.
     */
    private val viewModel by viewModels<OttSelectTableViewModel> { viewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = ListBinding.inflate(inflater, container, false)

        // Only the table number is passed to the view model, not the whole item.
        adapter.onTableClick = { table ->
            viewModel.selectTable(table.number)
        }

        requireBinding().footer.title.setText(ResourceIdsSecondary.selectTableFooter)
        requireBinding().list.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL,
            ),
        )
        requireBinding().list.adapter = adapter

        // repeatOnLifecycle on the view lifecycle stops collecting when the view stops and starts
        // again on each return to STARTED.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getUiState().collect { uiState ->
                    adapter.submitList(uiState.tableItems)
                    // isLoading switches all three views together: when true, content is GONE, the
                    // animation plays and emptyState is VISIBLE; when false, each of these is
                    // reversed.
                    requireBinding().content.visibility = if (uiState.isLoading) View.GONE else View.VISIBLE
                    requireBinding().header.lottieAnimation.setAnimationPlaying(uiState.isLoading)
                    requireBinding().emptyState.visibility = if (uiState.isLoading) View.VISIBLE else View.GONE
                }
            }
        }

        return requireBinding().root
    }

    /**
     * Throws when called before onCreateView sets the binding or after onDestroyView clears it.
     */
    private fun requireBinding(): ListBinding =
        binding ?: throw IllegalArgumentException("Cannot access binding outside of onCreateView & onDestroyView as it will be null")

    override fun onDestroyView() {
        // Clearing the binding and the click lambda drops references into the destroyed view,
        // while the injected adapter itself remains a field of the fragment.
        binding = null
        adapter.onTableClick = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Asks the view model to clear its selection on every resume, including when returning
        // from a later screen.
        viewModel.clearSelection()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The event content is ignored, and each store event triggers the host's onTableSelected
        // once.
        viewModel.storeEvents.observe(
            viewLifecycleOwner,
            EventObserver {
                onTableSelectedCallback.onTableSelected()
            },
        )
    }
}
