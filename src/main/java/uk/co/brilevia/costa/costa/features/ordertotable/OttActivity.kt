/*
 * Runs the Order to Table flow inside a navigation host. On creation it loads the flow's graph and
 * then routes between screens in response to the shared view model. The callbacks from child
 * fragments (the overview button and table selection) only tell the view model what to show next.
 * The view model answers with a destination event, which this activity turns into a navigate call.
 * Any message event from the view model closes the activity.
 */
package uk.co.brilevia.costa.costa.features.ordertotable

import theme.base.BaseActivity
import theme.base.BaseActivity.Theme
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding3.FragmentHostBinding3
import app.events.EventObserver
import javax.inject.Inject
import app.di.overview.OverviewFragmentArgs
import orders.OrderDestination as NavigationTarget
import orders.OrderViewModel as OttViewModel
import app.resources6.ResourceIdsGroupTwo
import app.resources6.StoreListActions
import app.resources6.ViewIds
import uk.co.brilevia.costa.costa.features.home.orders.OrdersFragment
import uk.co.brilevia.costa.costa.features.ordertotable.selecttable.OttSelectTableFragment
import uk.co.brilevia.costa.costa.features.overview.OverviewFlowType
import uk.co.brilevia.costa.costa.features.overview.OverviewFragment

class OttActivity :
    BaseActivity(),
    OverviewFragment.OverviewButtonClickedCallback,
    OttSelectTableFragment.OnTableSelectedCallback,
    OrdersFragment.OrdersCallback {
    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, OttActivity::class.java)
        }
    }

    override fun getThemeMode(): Theme = Theme.LIGHT

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var binding: FragmentHostBinding3
    /**
     * Created lazily through the injected factory, so viewModelFactory must already be injected
     * when viewModel is first read.
     */
    private val viewModel by viewModels<OttViewModel> { viewModelFactory }
    override fun getRequestCode(): Int = 13

    override fun onOverviewButtonClicked() {
        viewModel.showSelectTable()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentHostBinding3.inflate(layoutInflater)
        setContentView(binding.root)
        val navHostFragment =
            supportFragmentManager.findFragmentById(ViewIds.navHostFragment) as NavHostFragment
        val navController = navHostFragment.navController

        // The graph is built from the Ott graph resource, and its start destination receives
        // OverviewFragmentArgs carrying the Ott flow type as its arguments.
        navController.setGraph(
            navController.navInflater.inflate(ResourceIdsGroupTwo.ottNavGraph),
            OverviewFragmentArgs(OverviewFlowType.Ott).toBundle(),
        )

        observeViewModel(navController)
        // Called on every onCreate, so it runs again whenever the activity is recreated, for
        // example after rotation.
        viewModel.trackOttSession()
    }

    private fun observeViewModel(navController: NavController) {
        // The message content is ignored, and any message event ends the activity.
        viewModel.messages.observe(this, EventObserver { finish() })
        viewModel.events.observe(
            this,
            EventObserver { target ->
                when (target) {
                    NavigationTarget.SELECT_TABLE -> navController.navigate(
                        directions = StoreListActions.toSelectTable(),
                    )
                    NavigationTarget.ORDERS -> navController.navigate(
                        directions = StoreListActions.toOrders(),
                    )
                }
            },
        )
    }

    /**
     * Called by the select-table fragment once a table has been chosen; it moves the flow on to
     * the orders screen through the view model.
     */
    override fun onTableSelected() {
        viewModel.showOrders()
    }
}
