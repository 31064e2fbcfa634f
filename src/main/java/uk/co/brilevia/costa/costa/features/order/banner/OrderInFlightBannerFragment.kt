/*
 * Shows the in-flight order banner and turns the view model's three streams into UI work: banner
 * state sets visibility, text, icon and animation, a placed order opens PlacedOrderActivity, and a
 * selection request replaces the multiple-order bottom sheet. A tap on the action button goes back
 * to the view model, which decides what follows. The view binding exists only between onCreateView
 * and onDestroyView, and every observer is tied to viewLifecycleOwner, so none fires after the
 * binding is cleared.
 */
package uk.co.brilevia.costa.costa.features.order.banner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import theme.base.ThemedFragment as BaseFragment
import app.ui.binding3.LottieBinding
import app.events.EventObserver
import javax.inject.Inject
import app.orders.banner.MultipleOrderSelectionBottomSheet
import uk.co.brilevia.costa.costa.features.placedorder.PlacedOrderActivity
import viewmodel.OrderInFlightBannerViewModel

class OrderInFlightBannerFragment : BaseFragment() {
    /**
     * Created lazily on first access, so viewModelFactory must be injected before viewModel is
     * first read.
     */
    val viewModel by viewModels<OrderInFlightBannerViewModel> { viewModelFactory }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private var binding: LottieBinding? = null

    private fun binding() =
        binding ?: throw IllegalArgumentException("binding can only be accessed between onCreateView and onDestroyView or it'll be null")

    // Drops any sheet that is already shown before showing a fresh one.
    private fun replaceOrderSelectionSheet() {
        // Both the removal and the new sheet go through the manager that holds this fragment,
        // which is the source fragment's child manager when the banner is added through
        // OrderInFlightBannerLauncher.
        val fm = parentFragmentManager
        fm.findFragmentByTag("MULTIPLE_ORDER_SELECTION_BOTTOM_SHEET_TAG")?.let {
            fm.beginTransaction().remove(it).commit()
        }
        MultipleOrderSelectionBottomSheet
            .newInstance()
            .show(fm, "MULTIPLE_ORDER_SELECTION_BOTTOM_SHEET_TAG")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = LottieBinding.inflate(inflater, container, false)
        return binding().root
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment holds no views once its view is gone, and any later
        // binding() call throws.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A plain Observer reads the state without consuming it, so a view recreated after
        // rotation replays the last banner update.
        viewModel.bannerState().observe(viewLifecycleOwner, Observer { event ->
            val bannerState = event.peekContent()
            binding().root.isVisible = bannerState.isVisible
            binding().messageText.text = bannerState.text

            // A null icon or animation leaves the view's earlier content in place. When both are
            // present, the animation is set after the icon and is started each time an update
            // carries one.
            bannerState.iconRes?.let { binding().animationView.setImageResource(it) }
            bannerState.animationRes?.let { binding().animationView.apply {
                setAnimation(it)
                playAnimation()
            }}
        })

        viewModel.placedOrder().observe(viewLifecycleOwner, EventObserver { order ->
            requireActivity().startActivity(
                PlacedOrderActivity.create(
                    requireActivity(),
                    order,
                    false
                )
            )
        })

        viewModel.orderSelectionRequests().observe(viewLifecycleOwner, EventObserver {
            replaceOrderSelectionSheet()
        })

        binding().actionButton.setOnClickListener {
            viewModel.onBannerTapped()
        }
    }

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            containerViewId: Int
        ) {
            fragmentManager.apply {
                // Adds a banner only when the container holds no fragment, so repeated calls do
                // not stack banners.
                if (findFragmentById(containerViewId) == null) {
                    beginTransaction()
                        .add(containerViewId, OrderInFlightBannerFragment())
                        .commit()
                }
            }
        }
    }
}
