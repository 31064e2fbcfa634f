/*
 * Hosts a navigation graph for the Closed Site Delivery flow and moves through it in response to
 * view-model events. Callbacks from the hosted fragments only forward to navigation methods on the
 * shared view model. `setupObservers` then turns the view model's three event streams into
 * actions: `titleResId` sets the graph and its start arguments, `stepEvent` navigates forward, and
 * `homeEvent` finishes the activity. The observers can only be registered once the layout holding
 * the nav host is on screen.
 */
package uk.co.brilevia.costa.costa.features.closedsitedelivery

import theme.base.BaseActivity
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding3.FrameLayoutBinding
import app.events.EventObserver
import javax.inject.Inject
import app.di.overview.OverviewFragmentArgs
import app.resources6.ResourceIdsPrimary as NavigationIds
import app.resources6.StoreFinderActions
import app.resources6.StoreListActions
import app.resources6.ViewIds
import storefinder.StoreFinderFragmentArgs
import uk.co.brilevia.costa.costa.features.closedsitedelivery.CsdOverviewViewModel as CsdActivityViewModel
import uk.co.brilevia.costa.costa.features.closedsitedelivery.CsdOverviewViewModel.CsdOverviewDestination as NavigationTarget
import uk.co.brilevia.costa.costa.features.home.orders.OrdersFragment
import uk.co.brilevia.costa.costa.features.overview.OverviewFlowType
import uk.co.brilevia.costa.costa.features.overview.OverviewFragment
import uk.co.renmerex.storefindermodule.storefinder.model.SelectionType
import uk.co.renmerex.storefindermodule.storefinder.model.StoreFinderMode
import uk.co.renmerex.storefindermodule.storefinder.presentation.StoreFinderFragment

/**
 * This [BaseActivity] orchestrates several fragments to implement the Closed Site Delivery flow
 */
class CsdActivity :
    BaseActivity(),
    StoreFinderFragment.OnStoreSelectedCallback,
    CsdPickupPointSelectorFragment.SubLocationSelectedCallback,
    OverviewFragment.OverviewButtonClickedCallback,
    OrdersFragment.CsdDeletedOrderCallback,
    OrdersFragment.OrdersCallback {

    /**
     * Must be injected before `viewModel` is first read, because the `viewModels` delegate builds
     * the view model lazily from this factory.
     */
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to this activity and created on first access in `setupObservers`.
     */
    private val viewModel by viewModels<CsdActivityViewModel> { viewModelFactory }

    private lateinit var binding: FrameLayoutBinding

    override fun getRequestCode(): Int =
        13

    override fun getThemeMode(): Theme =
        Theme.LIGHT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FrameLayoutBinding.inflate(layoutInflater)
        // Must come before `setupObservers`, because the nav host fragment is looked up by id in
        // this inflated layout.
        setContentView(binding.rootView)
        setupObservers()
    }

    /**
     * The callback methods below only call the view model, and the resulting navigation comes back
     * through `stepEvent` or `homeEvent`. For example, `onCsdOrderDeleted` calls `navigateHome`,
     * which reaches `finish` through `homeEvent`.
     */
    override fun onStoreSelected() = viewModel.navigateToSelectSubLocation()

    override fun onSubLocationConfirmed() = viewModel.navigateToOrders()

    override fun onOverviewButtonClicked() = viewModel.navigateToSelectStore()

    override fun onCsdOrderDeleted() = viewModel.navigateHome()

    // region Setup Observers

    private fun setupObservers() {
        // The cast throws if the layout holds no `NavHostFragment` under this id.
        val navHostFragment =
            supportFragmentManager.findFragmentById(ViewIds.navHost) as NavHostFragment
        val navController = navHostFragment.navController
        // Inflated once here and reused by each `titleResId` emission, which changes its start
        // destination before installing it.
        val navGraph = navController.navInflater.inflate(NavigationIds.csdGraph)

        // The emitted value is used as a destination id. It becomes the start destination and
        // decides which arguments the first screen gets: `ViewIds.overview` starts the overview in
        // the Csd flow type, while any id without a branch gets the graph with no arguments.
        viewModel.titleResId.observe(
            this,
            EventObserver { menuItemId ->
                navGraph.setStartDestination(menuItemId)
                when (menuItemId) {
                    // The store finder starts in store-selection mode and is limited to CSD-only
                    // stores.
                    ViewIds.selectStore -> navController.setGraph(
                        navGraph,
                        StoreFinderFragmentArgs(StoreFinderMode.SELECT_STORE, SelectionType.CSD_ONLY).toBundle(),
                    )
                    ViewIds.overview -> navController.setGraph(
                        navGraph,
                        OverviewFragmentArgs(OverviewFlowType.Csd).toBundle(),
                    )
                    else -> navController.graph = navGraph
                }
            },
        )
        viewModel.homeEvent.observe(this, EventObserver { finish() })
        // Moves forward from the current destination. For example, `onStoreSelected` leads to
        // `SELECT_SUB_LOCATION`, which runs the default store-finder action. Destinations without
        // a branch are ignored.
        viewModel.stepEvent.observe(
            this,
            EventObserver { event ->
                when (event) {
                    NavigationTarget.SELECT_STORE -> navController.navigate(
                        StoreFinderActions.createSelectStoreAction(
                            StoreFinderMode.SELECT_STORE,
                            SelectionType.CSD_ONLY,
                        ),
                    )
                    NavigationTarget.SELECT_SUB_LOCATION -> navController.navigate(
                        StoreFinderActions.createDefaultAction(),
                    )
                    NavigationTarget.ORDERS -> navController.navigate(
                        StoreListActions.toOrders(),
                    )
                    else -> Unit
                }
            },
        )
    }

    // endregion
}
