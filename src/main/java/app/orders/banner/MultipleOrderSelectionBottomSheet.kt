package app.orders.banner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.events.EventObserver
import app.ui.binding3.ListWithHeaderBinding
import app.ui.sheet.BaseBottomSheet
import javax.inject.Inject
import uk.co.brilevia.costa.costa.features.order.banner.botomsheet.adapter.MultipleOrderSelectionBottomSheetAdapter
import uk.co.brilevia.costa.costa.features.placedorder.PlacedOrderActivity

/**
 * Prompts the user to select an order from a queue of in flight orders and opens its details
 */
class MultipleOrderSelectionBottomSheet : BaseBottomSheet() {

    companion object {
        const val MAX_VISIBLE_ITEMS = 8

        fun newInstance() = MultipleOrderSelectionBottomSheet()
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var ordersAdapter: MultipleOrderSelectionBottomSheetAdapter

    private val viewModel: MultipleOrderSelectionBottomSheetViewModel by viewModels { viewModelFactory }

    private var _binding: ListWithHeaderBinding? = null

    /**
     * Throws outside the view lifecycle instead of returning null, so a late callback fails loudly
     * rather than touching a destroyed view.
     */
    private val binding: ListWithHeaderBinding
        get() = _binding ?: throw IllegalArgumentException(
            "binding can only be accessed between onCreateView and onDestroyView or it'll be null"
        )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = ListWithHeaderBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Clearing the binding and the adapter's click handler drops references to the view and to the
     * view model's method, since the injected adapter can outlive this view.
     */
    override fun onDestroyView() {
        _binding = null
        ordersAdapter.setItemClickHandler(null)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupToolbar()
        observeViewModel()
    }

    private fun setupRecyclerView() {
        // Clicks go through the view model, which emits an event that the observer below turns
        // into navigation.
        ordersAdapter.setItemClickHandler(viewModel::orderItemClicked)
        binding.itemsList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = ordersAdapter
        }
    }

    private fun setupToolbar() {
        binding.avatarImage.setOnClickListener(::onCloseButtonClicked)
    }

    private fun observeViewModel() {
        // The list is read without consuming its Event, so a view recreated after rotation (with a
        // newly injected adapter) gets the list again.
        viewModel.orders.observe(viewLifecycleOwner) { ordersAdapter.submitList(it.peekContent()) }
        viewModel.closeEvent.observe(viewLifecycleOwner, EventObserver {
            dismiss()
        })
        // Opens the chosen order's details from the activity; isLastOrder is false: the order is
        // one chosen from those in flight, not the order just placed.
        viewModel.orderItemClickEvent.observe(viewLifecycleOwner, EventObserver { order ->
            requireActivity().startActivity(
                PlacedOrderActivity.create(
                    context = requireActivity(),
                    placedOrder = order,
                    isLastOrder = false
                )
            )
        })
    }

    /**
     * The clicked view is unused; the signature only has to match a click listener so it can be
     * passed as a method reference.
     */
    private fun onCloseButtonClicked(view: View) {
        viewModel.onCloseClicked()
    }
}
