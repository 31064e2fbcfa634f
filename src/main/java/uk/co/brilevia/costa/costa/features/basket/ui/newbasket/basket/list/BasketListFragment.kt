/*
 * Shows the basket's lines in a recycler view and links them to BasketViewModel in both
 * directions. Adapter callbacks arrive through BasketListener and are passed on as view model
 * calls. LiveData observers registered in onViewCreated push the lines, the selected line and the
 * loading flag into the adapter, and handle removal, navigation and store-selection events. The
 * adapter listener is set in onViewCreated and cleared in onDestroyView.
 */
package uk.co.brilevia.costa.costa.features.basket.ui.newbasket.basket.list

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearSmoothScroller
import theme.base.ThemedFragment
import basket2.BasketAdapter
import basket2.BasketListener
import app.ui.binding3.RecyclerViewDataBinding
import app.basket.model.BasketLineItem
import app.basket.model.LineItemBase
import resources.R
import uk.co.brilevia.costa.costa.features.customisation.presentation.CustomisationActivity
import app.basket2.BasketViewModel
import app.events.content
import javax.inject.Inject

class BasketListFragment : ThemedFragment(), BasketListener {
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var adapter: BasketAdapter
    private lateinit var binding: RecyclerViewDataBinding
    /**
     * Resolved lazily on first access, so viewModelFactory must be injected before then; reading
     * viewModel earlier fails on the uninitialised lateinit factory.
     */
    private val viewModel: BasketViewModel by viewModels { viewModelFactory }

    /**
     * A single dialog is kept and reused across removals, and it is set to null in onDestroyView.
     */
    private var dialog: AlertDialog? = null
    private val handler = Handler(Looper.getMainLooper())

    private fun createLineItemDialog(): AlertDialog {
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.pl_confirm_remove)
            .setMessage(R.string.pl_confirm_remove_message)
            .create()
    }

    /**
     * Rebinds both buttons and the dismiss listener to the given line on each call, so the reused
     * dialog acts on the latest line.
     */
    private fun showLineItemDialog(basketLineItem: BasketLineItem) {
        // If the kept dialog is showing, dismissing it runs its current dismiss listener for the
        // line it was bound to before.
        dialog?.dismiss()
        (dialog ?: createLineItemDialog()).apply {
            setButton(
                DialogInterface.BUTTON_POSITIVE,
                getString(R.string.pl_confirm_remove_confirmation)
            ) { _, _ ->
                viewModel.toggleLineSelected(basketLineItem)
            }
            setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel)) { dialog, _ ->
                dialog.cancel()
                viewModel.removeItem(basketLineItem)
            }
            setOnDismissListener {
                it.cancel()
                viewModel.removeItem(basketLineItem)
            }
            dialog = this
            show()
        }
    }

    override fun onEditClicked(basketLineItem: BasketLineItem) = viewModel.openLineDetails(basketLineItem)
    override fun onQuantityChanged(basketLineItem: BasketLineItem, quantity: Int) = viewModel.updateQuantity(basketLineItem, quantity)
    /**
     * Posted to the main looper, so selectItem runs after the current adapter callback returns
     * rather than inside it.
     */
    override fun onItemSelected(lineItem: LineItemBase?) { handler.post { viewModel.selectItem(lineItem) } }
    override fun onRedeemToggled(isChecked: Boolean) = viewModel.setEatIn(isChecked)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.ss_recyclerview,
            container,
            false
        )

        return binding.root
    }

    /**
     * The injected adapter holds this fragment as its listener, and clearing it drops that
     * reference together with the view.
     */
    override fun onDestroyView() {
        adapter.listener = null
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.listener = this

        binding.recyclerView.adapter = adapter

        // These observers use viewLifecycleOwner, so they detach when the view is destroyed and
        // are registered again on each onViewCreated.
        viewModel.basketLines.observe(viewLifecycleOwner) { adapter.submitList(it) }
        // Acts only when the event's content is non-null; that line is then shown in the removal
        // dialog.
        viewModel.removedLine.observe(viewLifecycleOwner) { event ->
            event.content?.let { showLineItemDialog(it) }
        }
        viewModel.eatInEnabled.observe(viewLifecycleOwner) { adapter.loading = it }
        viewModel.selectedLine.observe(viewLifecycleOwner) { adapter.selectedItem = it }

        viewModel.navigation.observe(viewLifecycleOwner) { event ->
            event.content?.let {
                // Opens the customisation screen for the navigation target, passing an empty
                // string as the third argument.
                startActivity(
                    CustomisationActivity.factory.createIntent(
                        requireActivity(),
                        it,
                        "")
                )
            }
        }

        viewModel.storeSelectedEvent.observe(viewLifecycleOwner) { event ->
            if(event.content != null) {
                adapter.refreshRedemptionItem()
            }
        }

        val smoothScroller = object : LinearSmoothScroller(view.context) {
            override fun getVerticalSnapPreference(): Int = SNAP_TO_START
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
                super.calculateSpeedPerPixel(displayMetrics) * 8
        }

    }

    companion object
}
