/*
 * Hosts the rewards and order history screen: a header fragment, a tab bar, and a container that
 * switches between two history fragments. Data flows one way from RewardsHistoryViewModel. Each
 * uiState emission rebuilds the header and the tabs, while screenState delivers ViewAction events
 * that switch fragments or set the title. Tab taps go back to the view model through
 * onTabSelected, which reads the HistoryTab stored as each tab's tag. The starting tab comes from
 * an intent extra written by the companion builders. That extra is read when the view model is
 * first created.
 */
package uk.co.renmerex.yourrewardsmodule.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.events.EventObserver
import app.rewards.beanhistory.BeansStampsHistoryFragment
import app.rewards.history.RewardsHistoryFragment
import app.orderhistory.OrderHistoryFragment
import app.ui.tabs.OnTabSelectedListener
import app.ui2.ScrollFadeMultiplier
import app.ui2.bindFadeOnScroll
import com.google.android.material.tabs.TabLayout
import theme.base.BaseActivity
import theme.base.BaseActivity.Theme
import javax.inject.Inject
import kotlinx.coroutines.launch
import rewards.history.HistoryViewModelFactory
import rewards.tabs.HeaderFragmentDetails
import rewards.tabs.Tab as HistoryTab
import rewards.tabs.TabDetails
import uk.co.renmerex.yourrewardsmodule.R
import uk.co.renmerex.yourrewardsmodule.domain.model.MotivationalHeader
import view.binding.AppBarTabsBinding

class YourRewardsActivity : BaseActivity(), OnTabSelectedListener {

    /**
     * Must be set before viewModel is first read in onCreate, because the factory lambda below
     * uses it.
     */
    @Inject
    lateinit var viewModelFactory: HistoryViewModelFactory.Factory

    private lateinit var binding: AppBarTabsBinding

    override fun getThemeMode(): Theme = Theme.LIGHT
    /**
     * Read once on first access and then cached. It is null when the extra is absent.
     */
    private val historyTab by lazy { intent.getStringExtra(EXTRA_HISTORY_TAB) }

    /**
     * Throws if the activity was started without the extra (requireNotNull), or if the extra is
     * not a HistoryTab name (valueOf). Use ordersIntent or createIntent (rewards) to start this screen.
     */
    private val viewModel: RewardsHistoryViewModel by viewModels {
        viewModelFactory.create(HistoryTab.valueOf(requireNotNull(historyTab)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is assigned before the observers start, because both observers write into
        // it.
        binding = AppBarTabsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.appBar.bindFadeOnScroll(
            view = binding.fragmentContainer,
            fadeMultiplier = ScrollFadeMultiplier.POINTS
        )
        observeViewState()
        observeViewActions()
    }

    // The back key closes the screen
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
        }
        // super still runs after finish, so default key handling also sees the event, and its
        // result is returned.
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, including the first start.
        viewModel.refreshCard()
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        // The cast relies on setupTabs tagging every tab with its HistoryTab key. A tab without
        // that tag would throw here.
        when (tab.tag as HistoryTab) {
            HistoryTab.REWARDS -> viewModel.onRewardsTabSelected()
            HistoryTab.ORDERS -> viewModel.onOrdersTabSelected()
        }
    }

    private fun observeViewActions() {
        // Every ViewAction subtype has a branch. NoOpAction deliberately does nothing.
        viewModel.screenState.observe(this, EventObserver { viewAction ->
            when (viewAction) {
                ViewAction.NoOpAction -> Unit
                ViewAction.ShowRewardsAction -> showRewardsTab()
                ViewAction.ShowOrdersAction -> showOrdersTab()
                is ViewAction.ShowLastRewardsUpdateTimeMessage -> setHeaderText(viewAction.message)
            }
        })
    }

    private fun observeViewState() {
        lifecycleScope.launch {
            // With CREATED, collection runs from creation until destruction, including while the
            // activity is stopped.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.uiState.collect { state ->
                    showHeaderFragment(state.headerFragmentDetails)
                    setupTabs(state.tabDetails)
                }
            }
        }
    }

    private fun showHeaderFragment(headerFragmentDetails: HeaderFragmentDetails) {
        val headerFragment = BeansStampsHistoryFragment.newInstance(
            numberOfBeansOnScheme = headerFragmentDetails.numberOfBeansOnScheme,
            maxBeansPerRow = headerFragmentDetails.maxBeansPerRow,
            motivationalHeader = MotivationalHeader(
                maxBeans = headerFragmentDetails.numberOfBeansOnScheme,
                collectMore = headerFragmentDetails.collectMoreText,
                nextDrinkFree = headerFragmentDetails.nexFreeDrinkText
            )
        )
        // This applies the replace synchronously and tolerates already-saved state. That can occur
        // because collection continues while the activity is stopped.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.header_container, headerFragment, null)
            .commitNowAllowingStateLoss()
    }

    private fun setHeaderText(message: String) {
        binding.titleView.text = message
    }

    private fun setupTabs(tabDetails: TabDetails) {
        val tabs: Map<HistoryTab, Int> = tabDetails.tabs

        // With one tab the bar is hidden, but that tab is still built below.
        if (tabs.size == 1) {
            binding.tabLayout.visibility = View.GONE
        }

        // Clearing first keeps repeated emissions from stacking duplicate tabs.
        binding.tabLayout.removeAllTabs()
        tabs.forEach { tabType ->
            val tab = binding.tabLayout
                .newTab()
                .setTag(tabType.key)
                .setText(tabType.value)

            binding.tabLayout.addTab(tab)
            // addTab selects the first tab added by default, so select() is what moves the
            // selection to selectedTab when that tab is not first.
            if (tabType.key == tabDetails.selectedTab) {
                tab.select()
            }
        }
        binding.tabLayout.addOnTabSelectedListener(this)
    }

    private fun showRewardsTab() {
        toggleFragmentVisibility(
            tagToShow = OrderHistoryFragment.fragTag,
            tagToHide = RewardsHistoryFragment.getTag(),
            fragmentCreationCallback = { OrderHistoryFragment.newInstance() },
        )
    }

    private fun showOrdersTab() {
        toggleFragmentVisibility(
            tagToShow = RewardsHistoryFragment.getTag(),
            tagToHide = OrderHistoryFragment.fragTag,
            fragmentCreationCallback = { RewardsHistoryFragment.newInstance() }
        )
    }

    /**
     * Shows the fragment tagged tagToShow, creating it and adding it to fragmentContainer under
     * that tag only the first time. It then hides the tagToHide fragment if one exists. Fragments
     * are hidden rather than replaced, so each keeps its view between switches.
     */
    private fun toggleFragmentVisibility(
        tagToShow: String,
        tagToHide: String,
        fragmentCreationCallback: () -> Fragment,
    ) {
        // This runs immediately on the main thread, or is posted there from any other thread.
        runOnUiThread {
            val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
            supportFragmentManager.findFragmentByTag(tagToShow)?.let(transaction::show) ?: run {
                transaction.add(R.id.fragmentContainer, fragmentCreationCallback(), tagToShow)
                // The null only completes the elvis expression, and its value is unused.
                null
            }
            supportFragmentManager.findFragmentByTag(tagToHide)?.let(transaction::hide)
            // commit is asynchronous, so the change is applied on a later main-thread pass.
            transaction.commit()
        }
    }

    companion object {

        fun ordersIntent(context: Context): Intent = buildIntent(context, HistoryTab.ORDERS)

        fun createIntent(context: Context): Intent = buildIntent(context, HistoryTab.REWARDS)

        /**
         * The enum name is stored as a string. HistoryTab.valueOf in the view model factory turns
         * it back into a tab.
         */
        private fun buildIntent(context: Context, historyTab: HistoryTab): Intent {
            return Intent(context, YourRewardsActivity::class.java)
                .putExtra(EXTRA_HISTORY_TAB, historyTab.name)
        }
    }
}

/**
 * Shared by the intent builders and the historyTab reader, so both use the same key.
 */
private const val EXTRA_HISTORY_TAB = "extra_history_tab"
