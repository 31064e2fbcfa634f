package uk.co.brilevia.costa.costa.features.home

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import theme.base.BaseActivity
import javax.inject.Inject
import kotlinx.coroutines.launch
import uk.co.brilevia.costa.costa.features.home.orders.OrdersFragment
import uk.co.renmerex.dashboardmodule.dashboard.DashboardFragment
import uk.co.renmerex.storefindermodule.storefinder.presentation.StoreFinderFragment
import analytics.CompositeAnalyticsTracker
import app.events.EventObserver
import app.resources4.DialogImages
import ui.R
import app.rewards2.RewardIconResolver
import app.ui.binding3.BottomNavBinding
import app.ui.navigation.TabIconAnimationFactory
import ui.font.FontLoadListener
import messaging.BrazeContentManager
import messaging.BrazeSessionManager
import viewmodel.HomeViewModel

/**
 * Hosts the bottom-navigation tabs and routes tab, fragment and main-destination events from
 * HomeViewModel into the NavController.
 */
// DashboardFragment.Callback stays out: the dashboard this version builds has no Callback (it tells its host
// through RefreshingListener), so onAccountStateChanged is no override.
class HomeActivity : BaseActivity(), StoreFinderFragment.OnStoreSelectedCallback, OrdersFragment.OrdersCallback,
    /* DashboardFragment.Callback, */ FontLoadListener {


    private val viewModel: HomeViewModel by viewModels {
        viewModelFactory
    }

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var analyticsTracker: CompositeAnalyticsTracker

    @Inject
    internal lateinit var getLottieRewardsTabIconDrawableUseCase: TabIconAnimationFactory

    @Inject
    internal lateinit var brazeSessionManager: BrazeSessionManager


    @Inject
    internal lateinit var brazeContentManager: BrazeContentManager

    lateinit var binding: BottomNavBinding

    private lateinit var navController: NavController
    /**
     * Tab chosen before recreation. When set, it wins over the view's current selection when the
     * menu is rebuilt or the rewards animation starts.
     */
    private var restoredTabId: Int? = null

    override fun getThemeMode(): BaseActivity.Theme {
        return BaseActivity.Theme.LIGHT
    }

    /* override */ fun onAccountStateChanged(inAccount: Boolean) {
        viewModel.onAccountChanged(this)
    }

    override fun onLoaded(loaded: Boolean) {
        // Only the primary fragment of the nav host is told. Any other fragment ignores the load
        // state.
        val fragment = navHostFragment.childFragmentManager.primaryNavigationFragment
        // if (fragment is DashboardFragment) {
        //     fragment.updateLoaded(loaded)
        // }
    }

    override fun getRequestCode(): Int {
        return 13
    }

    override fun onStoreSelected() {
        viewModel.handleStoreSelected()
    }

    /**
     * The argument is a reward count. Above zero it plays the tab animation and then settles on
     * the matching static icon. Zero or less sets that icon at once.
     */
    private fun animateRewardsTab(rewards: Int) {
        viewModel.viewModelScope.launch {
            if (rewards > 0) {
                val listener = object : AnimatorListenerAdapter() {
                    // Runs after the animation, so the animated drawable is replaced by the static
                    // icon for the same count.
                    override fun onAnimationEnd(animation: Animator) {
                        binding.bottomNavigationView.menu.findItem(R.id.rewards_tab)?.let { tabMenuItem ->
                            tabMenuItem.icon = ResourcesCompat.getDrawable(resources, RewardIconResolver().iconForRewardCount(rewards), theme)
                        }
                    }
                }
                // The animation starts from the restored tab, if any, so it begins on the tab the
                // user sees after recreation.
                val animator = getLottieRewardsTabIconDrawableUseCase.createTabAnimation(
                    bottomNavigationView = binding.bottomNavigationView,
                    selectedTabId = restoredTabId ?: getSelectedTabId(),
                    applicationContext = applicationContext,
                    animationListenerAdapter = listener,
                    rewardsMenuId = R.id.rewards_tab
                )
                binding.bottomNavigationView.menu.findItem(R.id.rewards_tab)?.setIcon(animator)
                animator.start()
            } else {
                binding.bottomNavigationView.menu.findItem(R.id.rewards_tab)?.let { tabMenuItem ->
                    tabMenuItem.icon = ResourcesCompat.getDrawable(resources, RewardIconResolver().iconForRewardCount(rewards), theme)
                }
            }
        }
    }

    /**
     * Builds the pop-up options for navigating.
     *
     * Uses the `inclusiveHome` flag for context:
     * - When navigating to the **Home** tab, pops up to it inclusively (`popUpToInclusive = true`).
     * - For all other tabs, builds a standard pop-up option that retains the home destination.
     *
     * @param inclusiveHome `true` if navigating to the home tab, otherwise `false`.
     * @return A `NavOptions` object configured for the current navigation context.
     */
    private fun buildNavOptions(inclusiveHome: Boolean): NavOptions =
        NavOptions.Builder().setPopUpTo(R.id.home_tab, inclusiveHome).build()


    private lateinit var navHostFragment: NavHostFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BottomNavBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // A missing key and a stored zero both count as no restored tab, since zero is never
        // saved.
        val restoredId = savedInstanceState?.getInt("RESTORED_SELECTED_TAB_ID")
        if (restoredId != null && restoredId != 0) {
            restoredTabId = restoredId
        }

        navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        navController = navHostFragment.navController
        // This wires the bottom bar to the NavController. The item listener set below replaces its
        // selection handling, so that order must stay.
        NavigationUI.setupWithNavController(binding.bottomNavigationView, navController)

        observeViewModel()

        // A null tint list draws each tab icon in its own colours rather than one tint.
        binding.bottomNavigationView.itemIconTintList = null
        binding.bottomNavigationView.setOnNavigationItemSelectedListener { menuItem -> onBottomNavItemSelected(menuItem) }
        viewModel.start()
    }

    /**
     * Zero from selectedItemId means nothing is selected. It is mapped to null so callers fall
     * back to the intent or restored tab.
     */
    private fun getSelectedTabId(): Int? {
        val id = binding.bottomNavigationView.selectedItemId
        return if (id == 0) null else id
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Nothing is stored when no tab is selected, which keeps the zero-means-none rule on
        // restore.
        val tabId = getSelectedTabId()
        if (tabId != null) {
            outState.putInt("RESTORED_SELECTED_TAB_ID", tabId)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * Handles intents to determine the target tab and navigation fragment.
     *
     * This method processes the intent to extract the desired tab ID and optional
     * fragment ID, then posts that data to the ViewModel.
     *
     * @param intent The incoming intent. It can be configured to handle different
     *               navigation targets in the following ways:
     *
     * 1.  **Navigate to a specific tab or initial tab**: Pass a tab ID as a value
     *     under the `INITIAL_TAB_ID` extra key. A missing or zero value is passed
     *     on as `null`.
     * 2.  **Navigate to a specific tab and fragment**: Pass a `TabAndFragmentTarget`
     *     object under the `TAB_AND_FRAGMENT_TARGET` extra key. This allows for
     *     directly navigating to a fragment within a specific tab.
     */
    private fun handleIntent(intent: Intent?) {
        // The INITIAL_TAB_ID branch is checked first. If an intent carries both extras, only the
        // initial tab is used.
        when {
            intent != null && intent.hasExtra(INITIAL_TAB_ID) -> {
                viewModel.setInitialTab(
                    intent.getIntExtra(
                        INITIAL_TAB_ID,
                        0
                    ).takeIf { it != 0 })
            }

            intent != null && intent.hasExtra(TAB_AND_FRAGMENT_TARGET) -> {
                // This throws if the extra is present but is not a TabAndFragmentTarget.
                val target = requireNotNull(intent.getParcelableExtra<TabAndFragmentTarget>(TAB_AND_FRAGMENT_TARGET))
                viewModel.setTabAndFragment(target.tabId, target.fragmentId)
            }
        }
    }

    /**
     * prepare and loadMenu run before the observers are attached. Their results reach the
     * observers as one-shot events through EventObserver.
     */
    private fun observeViewModel() = with(viewModel) {
        prepare()
        loadMenu()
        tabIndex.observe(
            this@HomeActivity,
            EventObserver { tabIndex ->
                animateRewardsTab(tabIndex)
            }
        )

        accountIcon.observe(
            this@HomeActivity,
            EventObserver { isLoggedIn ->
                updateAccountIcon(isLoggedIn)
            }
        )

        mainDestination.observe(
            this@HomeActivity,
            EventObserver {
                navigateToMainDestination()
            }
        )

        navigateFragment.observe(
            this@HomeActivity,
            EventObserver { destinationId ->
                navigateToFragment(destinationId)
            }
        )

        tabFragmentPair.observe(
            this@HomeActivity,
            EventObserver { (tabId, fragmentId) ->
                navigateToTabAndFragment(tabId, fragmentId)
            }
        )

        // Rebuilding the menu may in turn read the launch intent, so tab routing from the intent
        // waits for the menu to exist.
        tabMenu.observe(
            this@HomeActivity,
            EventObserver {
                inflateTabMenu(it)
            }
        )
    }

    /**
     * Re-tapping the current tab returns false and does nothing. Any other tab is routed through
     * the view model, which decides the destination.
     */
    private fun onBottomNavItemSelected(menuItem: MenuItem) =
        if (menuItem.itemId == binding.bottomNavigationView.selectedItemId) {
            false
        } else {
            viewModel.selectTab(menuItem.itemId)
            true
        }

    override fun onStart() {
        super.onStart()
        brazeSessionManager.onStart(this)
    }

    override fun onStop() {
        super.onStop()
        brazeSessionManager.onStop(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        brazeSessionManager.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        brazeContentManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        brazeSessionManager.onResume()
    }


    private fun navigateToTabAndFragment(tabId: Int, fragmentId: Int) {
        // When the target tab is home, home itself is popped as well. For other tabs the back
        // stack keeps home underneath.
        navController.navigate(fragmentId, null, buildNavOptions(tabId == R.id.home_tab))
        // The tab must exist in the current menu, because a missing item throws here.
        binding.bottomNavigationView.menu.findItem(tabId).isChecked = true
    }

    private fun navigateToFragment(destinationId: Int) {
        navController.navigate(destinationId, null, buildNavOptions(destinationId == R.id.home_tab))
    }

    private fun inflateTabMenu(menuRes: Int) {
        val tabId = restoredTabId ?: getSelectedTabId()

        binding.bottomNavigationView.apply {
            // Clearing first stops a second inflate from adding duplicate items when the menu is
            // reloaded.
            if (menu.size() != 0) {
                menu.clear()
            }
            inflateMenu(menuRes)
            // With no known tab, the launch intent picks one. Otherwise the previous tab is
            // re-checked without navigating.
            if (tabId == null) handleIntent(intent) else menu.findItem(tabId)?.isChecked = true
        }
    }

    private fun updateAccountIcon(isLoggedIn: Boolean) {
        // This expects the current menu to contain the account tab.
        val accountTab = binding.bottomNavigationView.menu.findItem(R.id.account_tab)
        if (isLoggedIn) {
            accountTab.setIcon(R.drawable.drawable_icon_w)
        } else {
            accountTab.setIcon(DialogImages.DEFAULT_ACC_ICON)

        }
    }


    private fun navigateToMainDestination() {
        navController.navigate(
            R.id.main_destination,
            null,
            NavOptions.Builder().setPopUpTo(R.id.root_destination, true).build()
        )
    }

    companion object Launcher {
        /** Callers reach the intent builders as HomeActivity.launcher. */
        val launcher: Launcher get() = this

        private const val INITIAL_TAB_ID = "INITIAL_TAB_ID"
        private const val TAB_AND_FRAGMENT_TARGET = "TAB_AND_FRAGMENT_TARGET"

        /**
         * The target travels as one Parcelable extra, which handleIntent reads back with the
         * TAB_AND_FRAGMENT_TARGET key.
         */
        fun createTabAndFragmentIntent(
            context: Context,
            tabId: Int,
            fragmentId: Int
        ): Intent {
            val target = TabAndFragmentTarget(tabId, fragmentId)
            return Intent(context, HomeActivity::class.java).apply {
                putExtra(TAB_AND_FRAGMENT_TARGET, target)
            }
        }

        /**
         * Creates an `Intent` that opens the Home screen on a specific tab.
         *
         * @param context The context used to create the intent.
         * @param initialTabId The ID of the tab to open, or `null` for none.
         * @return An `Intent` configured to navigate to the specified tab.
         */
        fun createInitialTabIntent(context: Context, initialTabId: Int? = null) =
            Intent(context, HomeActivity::class.java).apply {
                putExtra(INITIAL_TAB_ID, initialTabId)
            }
    }
}
