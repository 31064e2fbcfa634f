/*
 * Shows the basket's rewards in a list and forwards container taps to the view model. The fragment
 * inflates a data-bound layout, attaches the injected adapter, then observes three view model
 * streams: hasActiveReward enables or disables the container, rewards fills the list and hides it
 * when empty, and navigationEvent starts CollectRewardsActivity. The binding lives only between
 * onCreateView and onDestroyView, so every view access goes through a null-safe call.
 */
package uk.co.brilevia.costa.costa.features.basket.ui.newbasket.basket.rewards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.adapter.ItemAdapter
import app.base.BaseFragment
import app.basket.rewards.BasketRewardsListViewModel
import app.events.EventObserver
import app.resources6.ResourceIdsPrimary
import app.ui.binding3.BaseContentBinding
import javax.inject.Inject
import uk.co.brilevia.costa.costa.features.offers.collect.CollectRewardsActivity

class BasketRewardsListFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var adapter: ItemAdapter

    private var binding: BaseContentBinding? = null
    /**
     * Resolved lazily through the injected factory, so injection must be done before the first
     * access in onViewCreated.
     */
    private val viewModel: BasketRewardsListViewModel by viewModels { viewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return DataBindingUtil.inflate<BaseContentBinding>(
            inflater,
            ResourceIdsPrimary.fragment_basket_rewards_list,
            container,
            false
        ).also { binding = it }?.root
    }

    override fun onDestroyView() {
        // Cleared so the fragment does not keep the destroyed views; any later binding access
        // through the null-safe calls then does nothing.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            recyclerView.adapter = adapter
            contentContainer.setOnClickListener {
                onButtonClicked(it)
            }
        }
        viewModel.hasActiveReward.observe(viewLifecycleOwner) {
            binding?.contentContainer?.isEnabled = it
        }
        viewModel.rewards.observe(viewLifecycleOwner) {
            setRecyclerVisible(it.isNotEmpty())
            adapter.submitList(it)
        }
        viewModel.navigationEvent.observe(viewLifecycleOwner, EventObserver {
            // Splits the event into an offer choice and a channel type, and each is wrapped in a
            // one-element set for the intent.
            val (offerChoice, channelType) = it
            startActivity(
                CollectRewardsActivity.createIntent(
                    requireContext(),
                    setOf(offerChoice),
                    setOf(channelType)
                )
            )
        })
    }

    private fun setRecyclerVisible(it: Boolean) {
        binding?.recyclerView?.isVisible = it
    }

    private fun onButtonClicked(it: View) {
        viewModel.updateChannelSelection()
    }
}
