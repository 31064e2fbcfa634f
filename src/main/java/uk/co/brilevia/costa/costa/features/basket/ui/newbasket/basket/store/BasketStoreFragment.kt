/*
 * Shows the basket's store section by binding a BasketStoreViewModel to the fragment_basket_store
 * layout and turning its one-shot events into navigation. The view model is made in onCreate from
 * the injected factory, the binding is built in onCreateView, and onViewCreated joins the two, so
 * it relies on that lifecycle order. Store-finder events open StoreFinderActivity in select-store
 * mode, pickup events open CsdPickupPointSelectorActivity, and a Boolean flag shows or hides the
 * ready-time row.
 */
package uk.co.brilevia.costa.costa.features.basket.ui.newbasket.basket.store

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import theme.base.ThemedFragment
import app.events.EventObserver
import javax.inject.Inject
import uk.co.brilevia.costa.costa.features.basket.ui.newbasket.basket.store.BasketStoreViewModel
import resources.R
import app.ui.binding3.FragmentBasketStoreBinding
import uk.co.brilevia.costa.costa.features.closedsitedelivery.CsdPickupPointSelectorActivity
import uk.co.renmerex.storefindermodule.storefinder.model.StoreFinderMode
import uk.co.renmerex.storefindermodule.storefinder.presentation.StoreFinderActivity

class BasketStoreFragment : ThemedFragment() {

    /**
     * Must be injected before onCreate runs, because onCreate reads it to build the view model.
     */
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: BasketStoreViewModel
    private lateinit var binding: FragmentBasketStoreBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory).get(BasketStoreViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return DataBindingUtil.inflate<FragmentBasketStoreBinding>(inflater, R.layout.fragment_basket_store, container, false)
            .also { binding = it }
            .root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Lets LiveData used in the layout's binding expressions refresh the views; this passes
        // the fragment itself, while the observers below use viewLifecycleOwner.
        binding.setLifecycleOwner(this)
        binding.setViewModel(viewModel)

        viewModel.storeFinderEvent.observe(viewLifecycleOwner, EventObserver {
            // The event's pair fills two createIntent arguments; FLAG_ACTIVITY_SINGLE_TOP stops a
            // repeated event stacking a second copy while that activity is already on top.
            startActivity(StoreFinderActivity.createIntent(requireContext(), it.first, StoreFinderMode.SELECT_STORE, it.second).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP))
        })

        viewModel.csdPickupEvent.observe(viewLifecycleOwner, EventObserver {
            startActivity(CsdPickupPointSelectorActivity.createIntent(requireContext()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP))
        })

        viewModel.readyTimeVisible.observe(viewLifecycleOwner, Observer { isShowReady ->
            binding.basketReadyTime.visibility = if (isShowReady) View.VISIBLE else View.GONE
        })
    }
}
