/*
 * Runs the brarevel flow in a single nav host. The view model's navigation events pick which
 * screen brarevel_navigation starts on and what arguments that screen gets. Three more event
 * streams then move within the graph once it is set. Callbacks from the store finder, overview and
 * your-details screens go straight to the view model, and the activity changes screens only when
 * an observed event fires. Observation starts in onCreate after setContentView, because the nav
 * host fragment is looked up from that layout.
 */
package uk.co.brilevia.costa.costa.features.brarevel

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import brarevel.BrarevelActivityArgs as KerbsideActivityArgs
import theme.base.BaseActivity
import app.ui.binding3.FrameBinding
import app.events.EventObserver
import navigation.R
import app.resources6.StoreFinderActions as StoreFinderFactory
import app.di.overview.OverviewFragmentArgs as OverviewArguments
import storefinder.StoreFinderFragmentArgs as StoreFinderArguments
import uk.co.brilevia.costa.costa.features.home.orders.OrdersFragment
import uk.co.brilevia.costa.costa.features.brarevel.BrarevelViewModel.NavigationEvent
import uk.co.brilevia.costa.costa.features.overview.OverviewFlowType
import uk.co.brilevia.costa.costa.features.overview.OverviewFragment
import uk.co.renmerex.storefindermodule.storefinder.model.SelectionType
import uk.co.renmerex.storefindermodule.storefinder.model.StoreFinderMode
import uk.co.renmerex.storefindermodule.storefinder.presentation.StoreFinderFragment
import javax.inject.Inject

class BrarevelActivity : BaseActivity(), StoreFinderFragment.OnStoreSelectedCallback,
    OverviewFragment.OverviewButtonClickedCallback, BrarevelYourDetailsFragment.BrarevelYourDetailsListener, OrdersFragment.OrdersCallback {
    /**
     * This must be injected before the view model is first read in observeViewModel, because the
     * lazy viewModels delegate builds the view model with this factory.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel: BrarevelViewModel by viewModels { viewModelFactory }

    /**
     * navArgs reads these lazily from the intent extras on first use, which is in
     * shouldShowBackButton.
     */
    private val sharedViewModel: KerbsideActivityArgs by navArgs()

    private lateinit var binding: FrameBinding

    override fun getThemeMode(): BaseActivity.Theme = BaseActivity.Theme.LIGHT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FrameBinding.inflate(layoutInflater)
        setContentView(binding.root)
        observeViewModel()
    }

    private fun observeViewModel() {
        // The cast assumes the layout holds a NavHostFragment with this id, and findFragmentById
        // can only find it after setContentView has run.
        val navController = (supportFragmentManager.findFragmentById(R.id.orderAndPay_navHostFragment) as NavHostFragment).navController
        // The graph is inflated once and captured by the observer below, so every event edits this
        // same graph object.
        val navGraph = navController.navInflater.inflate(R.xml.brarevel_navigation)
        // The emitted event decides the graph's start destination and the arguments it starts with
        viewModel.navigationEvents.observe(this, EventObserver { navigationEvent ->
            when (navigationEvent) {
                NavigationEvent.SELECT_STORE -> {
                    navGraph.setStartDestination(navigationEvent.fragmentId)
                    // The store finder starts in select mode and lists only brarevel stores,
                    // passed as the start destination's arguments.
                    navController.setGraph(
                        navGraph,
                        StoreFinderArguments(StoreFinderMode.SELECT_STORE, SelectionType.BRAREVEL_ONLY).toBundle()
                    )
                }

                NavigationEvent.BRAREVEL_OVERVIEW -> {
                    navGraph.setStartDestination(navigationEvent.fragmentId)
                    navController.setGraph(navGraph, OverviewArguments(OverviewFlowType.ClickAndServe).toBundle())
                }

                // Same as the branch above but with the phase-two flow type. Any other event only
                // changes the start destination on the captured graph and never calls setGraph, so
                // that branch alone shows nothing.
                NavigationEvent.BRAREVEL_PHASE_2_OVERVIEW -> {
                    navGraph.setStartDestination(navigationEvent.fragmentId)
                    navController.setGraph(navGraph, OverviewArguments(OverviewFlowType.ClickAndServePhase2).toBundle())
                }

                else -> navGraph.setStartDestination(navigationEvent.fragmentId)
            }
        })
        // Navigates within whatever graph is already set, using the same select mode and
        // brarevel-only filter as the start branch.
        viewModel.onShowSetupStoreMessage.observe(this, EventObserver {
            // navigate resolves the action from whatever destination is current, so that
            // destination must have this action in the graph or NavController throws.
            navController.navigate(
                StoreFinderFactory.actionCostaStore(
                    StoreFinderMode.SELECT_STORE,
                    SelectionType.BRAREVEL_ONLY
                )
            )
        })
        // This uses the action holder's default action with no arguments, unlike the select-store
        // action above.
        viewModel.onShowYourDetails.observe(this, EventObserver {
            navController.navigate(
                StoreFinderFactory.actionOrdersToYourDetails()
            )
        })
        viewModel.onShowOrder.observe(this, EventObserver {
            // The shopping bag action comes from the graph's generated directions, not from the
            // store finder action holder.
            navController.navigate(BrarevelDirections.shoppingBagAction())
        })
    }

    override fun getRequestCode(): Int = 12

    /**
     * Each screen callback below only forwards to the view model, and any navigation that follows
     * comes back through the events observed above.
     */
    override fun onStoreSelected() = viewModel.onStoreSelected()

    override fun onOverviewButtonClicked() = viewModel.onOverviewButtonClicked()

    /**
     * The back button's visibility follows the flow's cart flag, read through the helper at the
     * end of the file.
     */
    override fun shouldShowBackButton(): Boolean = sharedViewModel.getLinkedToAccountValue()

    /**
     * Here continuing from your-details is handed to the view model, whereas the standalone
     * your-details activity just finishes.
     */
    override fun onContinue() = viewModel.setUpYourDetails()
}

// The select-store and default actions of the store finder's action holder under the names this flow gives them
// (the default action leads from the store finder to the car's details in brarevel_navigation); the flow's
// arguments (BrarevelActivityArgs) carry one flag, whether the cart is started afresh.
private fun StoreFinderFactory.StoreFinderActionsFactory.actionCostaStore(storeFinderMode: StoreFinderMode, selectionType: SelectionType) =
    createSelectStoreAction(storeFinderMode, selectionType)
private fun StoreFinderFactory.StoreFinderActionsFactory.actionOrdersToYourDetails() = createDefaultAction()
private fun KerbsideActivityArgs.getLinkedToAccountValue() = shouldRecreateCart
