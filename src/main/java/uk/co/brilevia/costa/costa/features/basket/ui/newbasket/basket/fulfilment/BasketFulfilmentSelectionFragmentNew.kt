/*
 * Shows the available fulfilment methods in a recycler list and passes the user's choice to a
 * FulfilmentSelectionViewModel scoped to this fragment. That view model drives the screen through
 * observed streams. Item lists go to the adapter. Events reset a view model shared with the host
 * activity, open BrarevelYourDetailsActivity, navigate, or select a time slot. All observers use
 * viewLifecycleOwner, and the binding is set in onCreateView and cleared in onDestroy.
 */
package uk.co.brilevia.costa.costa.features.basket.ui.newbasket.basket.fulfilment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.base.BaseFragment
import app.basket.BasketState
import app.di.fulfilment.TimeSlotIndexViewModel
import app.events.EventObserver
import app.resources6.ResourceIdsSecondary
import app.ui.binding3.RecyclerPanelBinding
import viewmodel.ViewModelFactory
import basket.fulfilment.selection.FulfilmentMethodAdapter
import basket.fulfilment.selection.FulfilmentSelectionViewModel
import javax.inject.Inject
import uk.co.brilevia.costa.costa.features.brarevel.BrarevelYourDetailsActivity

/**
 * Utilisé pour sélectionner la méthode d'exécution pour le panier.
 */
class BasketFulfilmentSelectionFragmentNew : BaseFragment(), FulfilmentMethodAdapter.SelectionListener {
  companion object {
    private val TAG = BasketFulfilmentSelectionFragmentNew::class.java.simpleName
  }

  @Inject
  lateinit var viewModelFactory: ViewModelFactory

  @Inject
  lateinit var adapter: FulfilmentMethodAdapter

  private var _binding: RecyclerPanelBinding? = null

  /**
   * requireNotNull throws IllegalArgumentException while _binding is null, so read this only after
   * onCreateView has run.
   */
  private val binding
    get() = requireNotNull(_binding)

  private val basketViewModel: FulfilmentSelectionViewModel by viewModels { viewModelFactory }

  /**
   * Scoped to the host activity rather than this fragment, so its time-slot state is shared with
   * other fragments of the same activity and outlives this one.
   */
  private val fulfilmentViewModel: TimeSlotIndexViewModel by activityViewModels { viewModelFactory }

  /**
   * Reached from the adapter only because onViewCreated registers this fragment as its listener.
   */
  override fun onFulfilmentMethodSelected(fulfilmentMethod: BasketState.FulfilmentMethod) {
    basketViewModel.onFulfilmentMethodSelected(fulfilmentMethod)
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    _binding = RecyclerPanelBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroy() {
    _binding = null
    super.onDestroy()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // The listener is set before the adapter is attached and before any list is submitted, so taps
    // on the first items are forwarded.
    adapter.listener = this
    binding.recyclerView.adapter = adapter

    basketViewModel.items.observe(viewLifecycleOwner) { items ->
      adapter.submitList(items)
    }

    basketViewModel.closeEvent.observe(viewLifecycleOwner, EventObserver {
      fulfilmentViewModel.reset()
    })

    basketViewModel.showTimeSlotEvent.observe(viewLifecycleOwner, EventObserver {
      with(requireActivity()) {
        startActivity(BrarevelYourDetailsActivity.createIntent(this))
      }
    })

    // The loading view is hidden while collect is selected and shown for any other selection.
    basketViewModel.isCollectSelected.observe(viewLifecycleOwner) { isSelected ->
      binding.loading.isVisible = !isSelected
    }

    basketViewModel.showPreorderWarning.observe(viewLifecycleOwner, EventObserver {
      findNavController().navigate(
        FulfilmentFactory.createRepository()
      )
    })

    basketViewModel.scrollPosition.observe(viewLifecycleOwner, EventObserver {
      // The emitted position is ignored; a fixed target is always selected.
      fulfilmentViewModel.selectTimeSlot(ResourceIdsSecondary.scrollTarget)

    })
  }
}
