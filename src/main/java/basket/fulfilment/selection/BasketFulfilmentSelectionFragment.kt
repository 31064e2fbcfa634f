/*
 * Shows the fulfilment choices as a list in a bottom sheet and passes taps to
 * FulfilmentSelectionViewModel, which decides what happens next. The fragment only reacts to the
 * view model's LiveData: item lists go to the adapter, close events dismiss the sheet, the
 * time-slot event opens BrarevelYourDetailsActivity, and the isCollectSelected flag toggles the
 * loading view.
 */
package basket.fulfilment.selection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.basket.BasketState
import app.events.EventObserver
import app.ui.binding3.ScreenRecyclerBinding
import app.ui.sheet.BaseBottomSheet
import javax.inject.Inject
import uk.co.brilevia.costa.costa.features.brarevel.BrarevelYourDetailsActivity
import viewmodel.ViewModelFactory

class BasketFulfilmentSelectionFragment : BaseBottomSheet(), FulfilmentMethodAdapter.SelectionListener {

    @Inject lateinit var adapter: FulfilmentMethodAdapter
    @Inject lateinit var viewModelFactory: ViewModelFactory

    /**
     * Built through the injected factory, so viewModelFactory must be injected before viewModel is
     * first read in onViewCreated.
     */
    private val viewModel: FulfilmentSelectionViewModel by viewModels { viewModelFactory }

    private var _binding: ScreenRecyclerBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = requireNotNull(_binding)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ScreenRecyclerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fragment is the adapter's listener and hands each row tap straight to the view
        // model.
        adapter.listener = this
        binding.recyclerView.adapter = adapter
        binding.menuButton.setOnClickListener { viewModel.requestClose() }
        viewModel.items.observe(viewLifecycleOwner) { adapter.submitList(it) }
        viewModel.closeEvent.observe(viewLifecycleOwner, EventObserver {
            closeSheet()
        })
        viewModel.showTimeSlotEvent.observe(viewLifecycleOwner, EventObserver {
            with(requireActivity()) {
                startActivity(BrarevelYourDetailsActivity.createIntent(this))
            }
        })
        // The loading view shows while the flag is false.
        viewModel.isCollectSelected.observe(viewLifecycleOwner) {
            binding.loading.isVisible = !it
        }
    }

    override fun onFulfilmentMethodSelected(fulfilmentMethod: BasketState.FulfilmentMethod) {
        viewModel.onFulfilmentMethodSelected(fulfilmentMethod)
    }

    companion object {

        private val TAG = BasketFulfilmentSelectionFragment::class.java.simpleName

        val tag: String get() = TAG

        fun newInstance() = BasketFulfilmentSelectionFragment()
    }
}
