/*
 * Start-an-order screen. Its cards and icons forward clicks to OrderOptionsViewModel, and
 * observeViewModel turns the view model's LiveData back into navigation, custom-tab launches and
 * card visibility. A custom-tabs warmer is bound and warmed with one URL in onCreate and unbound
 * in onDestroy, so it lasts as long as the fragment. The binding, by contrast, only exists between
 * onCreateView and onDestroyView. The view model is built lazily by the injected ViewModelFactory,
 * so that field must be set before viewModel is first read.
 */
package uk.co.brilevia.costa.costa.features.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.events.EventObserver
import app.order.prepare.DeliveryProvider
import app.order.prepare.OrderOptionsViewModel
import app.resources6.ResourceIdsSecondary
import app.browser.CustomTabLauncher
import customtabs.CustomTabsWarmer
import app.ui.binding3.SummaryBinding
import theme.base.ThemedFragment
import viewmodel.ViewModelFactory
import javax.inject.Inject
import uk.co.renmerex.coremodule.features.express.scan.ExpressScanMode

class StartAnOrderFragment : ThemedFragment() {

    private val viewModel: OrderOptionsViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var chromeCustomTabSetup: CustomTabsWarmer

    private var _binding: SummaryBinding? = null

    private val binding: SummaryBinding
        get() = requireNotNull(_binding) { "Cannot access binding outside of onCreateView & onDestroyView as it will be null" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val urls = setOf(getString(ResourceIdsSecondary.startOrderWarmupUrl))
        // Bound before warming up; onDestroy unbinds through requireContext, which still works
        // there because the fragment is still attached.
        chromeCustomTabSetup.bind(requireContext())
        chromeCustomTabSetup.warmUp(urls)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent, so no layout params from container are applied to the root
        // view.
        _binding = SummaryBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            footer.title.setText(ResourceIdsSecondary.startAnOrderTitle)

            // sectionOne asks the view model to go back and sectionTwo to go home; each delivery
            // icon passes its own DeliveryProvider.
            sectionOne.setOnClickListener { viewModel.onBackClicked() }

            sectionTwo.setOnClickListener { viewModel.onHomeClicked() }

            badge.setOnClickListener { viewModel.onDeliveryProviderClicked(DeliveryProvider.UBER_EATS) }

            cardOneIcon.setOnClickListener { viewModel.onDeliveryProviderClicked(DeliveryProvider.DELIVEROO) }

            cardThreeIcon.setOnClickListener { viewModel.onDeliveryProviderClicked(DeliveryProvider.JUST_EAT) }

            brarevelDelivery.setOnClickListener { viewModel.onBrarevelClicked() }

            csd.setOnClickListener { viewModel.onCsdClicked() }
        }

        observeViewModel()
    }

    override fun onDestroy() {
        chromeCustomTabSetup.unbind(requireContext())

        super.onDestroy()
    }

    override fun onDestroyView() {
        // Cleared here because the view is gone while the fragment itself may live on; reading
        // binding then throws until the next onCreateView.
        _binding = null
        super.onDestroyView()
    }

    private fun observeViewModel() {
        // Every observer uses viewLifecycleOwner, so it stops with the view and never reaches the
        // nulled binding.
        viewModel.navigateBack.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(OrderFragmentDirections.Companion.toDefaultOrderFlow())
        })
        viewModel.navigateHome.observe(viewLifecycleOwner, EventObserver {
            // A home event opens express scan in EXPRESS_CONTACTLESS mode rather than a separate
            // home screen.
            findNavController().navigate(OrderFragmentDirections.Companion.toExpressScan(ExpressScanMode.EXPRESS_CONTACTLESS))
        })
        // The csd card is shown only while the trial flag is true; GONE, unlike INVISIBLE, also
        // gives up the card's layout space.
        viewModel.isCsdTrialEnabled.observe(viewLifecycleOwner, Observer { it ->
            binding.csd.visibility = if (it) View.VISIBLE else View.GONE
        })
        viewModel.navigateCsd.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(OrderFragmentDirections.Companion.toAlternateOrderFlow())
        })
        // Each deep-link event opens its URL in a custom tab on the host activity.
        viewModel.deepLink.observe(viewLifecycleOwner, EventObserver { it ->
            CustomTabLauncher.launch(requireActivity(), it)
        })
        viewModel.isBrarevelEnabled.observe(viewLifecycleOwner, Observer { it ->
            binding.brarevelDelivery.visibility = if (it) View.VISIBLE else View.GONE
        })
        // The changed value is passed as the argument of the toBrarevel route.
        viewModel.brarevelChanged.observe(viewLifecycleOwner, EventObserver { it ->
            findNavController().navigate(OrderFragmentDirections.Companion.toBrarevel(it))
        })
    }
}

// SummaryBinding's views under the names this screen gives them (layout start_an_order): the click and serve
// and closed-site delivery options are its second and third cards; the custom tab opener's member under its name.
private val SummaryBinding.brarevelDelivery get() = cardTwo
private val SummaryBinding.csd get() = cardThree
/**
 * This is an expression body, so launch returns whatever openUrl returns.
 */
private fun CustomTabLauncher.launch(activity: android.app.Activity, url: String) = openUrl(activity, url)
