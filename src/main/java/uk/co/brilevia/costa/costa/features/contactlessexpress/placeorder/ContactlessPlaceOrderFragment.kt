/*
 * Shows the progress of a contactless order that is placed as soon as the fragment is created, and
 * sends the user elsewhere when the order fails, is retried or needs a rescan. The fragment places
 * the order in onCreate, using the order from the navigation arguments. In onViewCreated it binds
 * each LiveData of the fragment-scoped view model to views. One-shot events move control on, and
 * the order-sent event cancels a timeout held by the activity-scoped contactless view model.
 */
package uk.co.brilevia.costa.costa.features.contactlessexpress.placeorder

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions
import theme.base.ThemedFragment as BaseFragment
import theme.base.ThemedFragment.FragmentThemeMode as ThemeStyle
import com.airbnb.lottie.LottieDrawable
import app.contactless.ContactlessFragment as ContactlessFragmentContract
import app.contactless.ContactlessViewModel
import app.contactless4.ContactlessPlaceOrderFragmentArgs
import app.contactless4.ContactlessPlaceOrderViewModel
import databinding.ScrollContentBinding
import app.events.EventObserver
import app.resources6.ResourceIdsSecondary
import app.resources6.ViewIds
import javax.inject.Inject
import uk.co.brilevia.costa.costa.features.express.scan.ExpressCodeScanActivity
import uk.co.brilevia.costa.costa.features.home.HomeActivity
import uk.co.renmerex.coremodule.features.express.scan.ExpressScanMode

class ContactlessPlaceOrderFragment : BaseFragment(), ContactlessFragmentContract {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var _binding: ScrollContentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; requireNotNull throws if a view is
     * touched outside that window.
     */
    private val binding: ScrollContentBinding get() = requireNotNull(_binding)

    private val navArgs: ContactlessPlaceOrderFragmentArgs by navArgs()
    /**
     * Built through the injected factory, so injection must finish before the first access in
     * onCreate.
     */
    private val placeOrderViewModel: ContactlessPlaceOrderViewModel by viewModels { viewModelFactory }
    /**
     * Scoped to the host activity, so its timeout state outlives this fragment.
     */
    private val contactlessViewModel: ContactlessViewModel by activityViewModels()

    /**
     * Each read asks the view model afresh; nothing is cached here.
     */
    override val isNavigationAllowed
        get() = placeOrderViewModel.getLoyaltyOrder()

    override fun getThemeMode(): ThemeStyle = ThemeStyle.LIGHT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate rather than onViewCreated, so recreating the view alone does not place
        // the order a second time.
        placeOrderViewModel.placeOrder(navArgs.contactlessOrder)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this._binding = ScrollContentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone; any later binding access throws.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.includedLayout.titleText.setText(ResourceIdsSecondary.place_order_title)

        binding.gotItCta.setOnClickListener { placeOrderViewModel.trackOrderStarted() }
        binding.orderAgainCta.setOnClickListener { placeOrderViewModel.trackOrderCancelled() }

        // Loops this animation forever, while a subtitle emission swaps in a one-shot animation,
        // so whichever arrives last is the one on screen.
        placeOrderViewModel.title.observe(viewLifecycleOwner) { title ->
            binding.animationView.setAnimation(title)
            binding.animationView.repeatCount = LottieDrawable.INFINITE
            binding.animationView.playAnimation()
        }

        placeOrderViewModel.subtitle.observe(viewLifecycleOwner) { subtitle ->
            binding.animationView.setAnimation(subtitle)
            binding.animationView.repeatCount = 0
            binding.animationView.playAnimation()
        }

        placeOrderViewModel.message.observe(viewLifecycleOwner) { message ->
            binding.captionText.setText(message)
        }

        placeOrderViewModel.loading.observe(viewLifecycleOwner) { value ->
            binding.orderStatusSubtitle.isVisible = value
        }

        // Both buttons share one flag and always show or hide together.
        placeOrderViewModel.buttonEnabled.observe(viewLifecycleOwner) { value ->
            binding.gotItCta.isVisible = value
            binding.orderAgainCta.isVisible = value
        }

        placeOrderViewModel.showRetry.observe(viewLifecycleOwner) { value ->
            binding.loyaltySection.isVisible = value
        }

        placeOrderViewModel.errorEvent.observe(viewLifecycleOwner, EventObserver { error ->
            findNavController().navigate(
                PlaceOrderActions.create(error),
                navOptions {
                    // Removes this destination too, so Back from the error screen does not return
                    // to the order in progress.
                    popUpTo(ViewIds.place_order_destination) { inclusive = true }
                }
            )
        })

        placeOrderViewModel.retryEvent.observe(viewLifecycleOwner, EventObserver {
            val activity = requireActivity()
            activity.finish()
            // Clearing the task leaves the new home activity, opened on the home tab, as the only
            // activity in it.
            activity.startActivity(
                HomeActivity.launcher.createInitialTabIntent(requireActivity(), ViewIds.home_tab)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            )
        })

        placeOrderViewModel.navigateEvent.observe(viewLifecycleOwner, EventObserver {
            // Finishes the current activity before opening the scanner in contactless mode, so
            // Back from the scanner does not come here.
            requireActivity().finish()
            startActivity(ExpressCodeScanActivity.createIntent(requireActivity(), ExpressScanMode.EXPRESS_CONTACTLESS))
        })

        placeOrderViewModel.orderSentEvent.observe(viewLifecycleOwner, EventObserver {
            // The order has been sent, so the shared timeout no longer applies.
            contactlessViewModel.cancelTimeout()
        })
    }
}
