package uk.co.brilevia.costa.costa.features.home.orders

import adapters.MenuAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import theme.base.ThemedFragment as BaseFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import core.R
import app.ui.binding3.HomeBinding
import design.R as DesignR
import errordialog.ErrorDialogHelper as ErrorDialogFragment
import errors2.GlobalError
import errors2.GlobalErrorDisplayHelper
import app.events.EventObserver
import extensions.toActivity
import kotlinx.coroutines.launch
import logging.Logger
import app.menu.MenuPage
import app.di.providers.OrderFlow
import app.di.providers.PreviousOrderFlowStorage
import app.ui.tabs.OnTabSelectedListener
import uk.co.brilevia.costa.costa.domain.feature.commerce.interactor.store.PriceChangeLifecycleObserver
import uk.co.brilevia.costa.costa.features.basket.ui.newbasket.NewBasketActivity
import uk.co.brilevia.costa.costa.features.closedsitedelivery.CsdPickupPointSelectorActivity
import uk.co.brilevia.costa.costa.features.home.orders.OrdersViewModel.OrdersViewAction.GoToSelectStoreScreen
import uk.co.brilevia.costa.costa.features.home.orders.OrdersViewModel.OrdersViewAction.JumpToMenuPage
import uk.co.brilevia.costa.costa.features.home.orders.OrdersViewModel.OrdersViewAction.OpenCheckout as OpenCsdPickupSelector
import uk.co.brilevia.costa.costa.features.home.orders.OrdersViewModel.OrdersViewAction.NavigateBack as OpenNewBasket
import uk.co.brilevia.costa.costa.features.home.orders.OrdersViewModel.OrdersViewAction.OpenProductSearch
import uk.co.brilevia.costa.costa.features.ordertotable.selecttable.OttSelectTableActivity
import uk.co.brilevia.costa.costa.features.placedorder.PlacedOrderActivity
import uk.co.renmerex.coremodule.commerce.model.PlacedOrder
import uk.co.renmerex.storefindermodule.storefinder.model.SelectionType
import uk.co.renmerex.storefindermodule.storefinder.model.StoreFinderMode
import uk.co.renmerex.storefindermodule.storefinder.presentation.StoreFinderActivity
import uk.co.renmerex.uimodule.dialog.createPriceChangeDialog
import com.jakewharton.rxbinding4.view.clicks
import android.widget.TextView
import app.resources6.ViewIds
import javax.inject.Inject

/**
 * Fragment showing the orders menu
 */
class OrdersFragment : BaseFragment(), OnTabSelectedListener, TabLayoutMediator.TabConfigurationStrategy,
    PriceChangeLifecycleObserver.PriceChangeView {

    /**
     * View binding, only set between onCreateView and onDestroyView
     */
    private var _binding: HomeBinding? = null

    private val binding: HomeBinding
        get() = requireNotNull(_binding) {
            "Cannot access binding outside of onCreateView & onDestroyView as it will be null"
        }

    private lateinit var adapter: MenuAdapter

    /**
     * TabLayoutMediator to attach tabs with adapter (pages)
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    @Inject
    lateinit var menuFragmentAdapterProvider: javax.inject.Provider<MenuAdapter>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var priceChangeLifecycleObserver: PriceChangeLifecycleObserver

    @Inject
    lateinit var previousOrderFlowStorage: PreviousOrderFlowStorage

    @Inject
    lateinit var globalErrorDisplayHelper: GlobalErrorDisplayHelper

    private val viewModel: OrdersViewModel by viewModels { viewModelFactory }

    private lateinit var ordersCallback: OrdersCallback

    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    private var dialog: AlertDialog? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // Fails fast: a host that does not implement OrdersCallback gets the
            // ClassCastException rethrown after it is logged.
            ordersCallback = requireContext() as OrdersCallback
        } catch (classCastException: ClassCastException) {
            Logger.error(classCastException, "Parent context must implement the interface.")
            throw classCastException
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ErrorDialogFragment.attach(childFragmentManager)
        // Added in onCreate rather than a view callback, so the observer is registered once per
        // fragment instance and is not repeated when the view is recreated.
        lifecycle.addObserver(priceChangeLifecycleObserver)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = HomeBinding.inflate(inflater, container, false)
        observeViewState()
        return binding.root
    }

    /**
     * Nullifies view binding so we don't leak instances of any ui components
     * including the view itself and also un-subscribe to any observables so we don't leak any Rxjava callbacks
     */
    override fun onDestroyView() {
        // Stop the banner animation before the binding is cleared, so its end actions
        // (hideBannerDelayed, hideBanner) never run against a null binding.
        binding.subtitle.animate().cancel()
        // Detach the mediator while the views still exist, so it drops its references to the tab
        // layout and pager.
        tabLayoutMediator?.detach()
        _binding = null
        disposables.clear()
        super.onDestroyView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.bindStreams()
        binding.basketIcon.clicks().subscribe {
            viewModel.onNavigateBack()
        }

        binding.changeSelectedStore.clicks().subscribe {
            viewModel.onCheckoutClicked()
        }

        binding.menuRetryButton.clicks().subscribe {
            viewModel.clearSkipCache()
        }

        binding.loadingLayout.loadingMessageTextView.setText(R.string.loading_message)

        binding.menuTabs.addOnTabSelectedListener(this)
        adapter = menuFragmentAdapterProvider.get()
        binding.menuViewPager.adapter = adapter
        tabLayoutMediator = TabLayoutMediator(binding.menuTabs, binding.menuViewPager, this)
        // The mediator builds the tabs from the adapter, so the adapter must be set before attach.
        tabLayoutMediator!!.attach()
    }

    override fun onStart() {
        super.onStart()
        // Asks for fresh data every time the fragment becomes visible.
        viewModel.requestRefresh()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 22275 is the one openStoreFinder uses, so a successful store selection
        // reloads the menu.
        when (requestCode) {
            1 -> {
                if (resultCode == Activity.RESULT_OK) {
                    showBanner()
                }
            }
            22275 -> {
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.reloadMenu()
                }
            }
            // For these requests, the result code decides the action, and any other result code is
            // ignored.
            12 -> when (resultCode) {
                27 -> requireActivity().finish()
                28 -> applyUnusedReward(data)
            }
            13 -> when (resultCode) {
                28 -> applyUnusedReward(data)
                31 -> onCsdOrderDeleted()
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onPriceChanged() {
        // Dismisses any earlier price-change dialog so only one is shown at a time.
        dialog?.dismiss()
        val localDialog = requireActivity().toActivity().createPriceChangeDialog()
        localDialog.show()
        dialog = localDialog
    }

    /**
     * Updates the menu pages and tabs.
     * Layout properties are modified based on number of tabs so we can always apply the default margin
     * between every tab and the last trailing tab is spaced the same as the margin to the margin
     */
    private fun updateMenuTabs(menuPages: List<MenuPage>) {
        // An empty list leaves the current pages and tabs as they are.
        if (menuPages.isNotEmpty()) {
            // Detach before swapping the pages and attach again afterwards, so the tabs are
            // rebuilt through onConfigureTab from the new page list.
            tabLayoutMediator?.detach()
            val menuPagesArray = ArrayList<MenuPage>()
            menuPagesArray.addAll(menuPages)
            // In any flow other than COLLECT, the "Picked for you" page is dropped by an exact
            // title match. The loop reads menuPages and removes from the copy, so the list being
            // iterated is never changed.
            if (previousOrderFlowStorage.getOrderFlow() != OrderFlow.COLLECT) {
                // since we are adding tab only in COLLECT flow
                for (appMenuPage in menuPages) {
                    if (appMenuPage.title == "Picked for you") {
                        menuPagesArray.remove(appMenuPage)
                    }
                }
            }
            adapter.pages = menuPagesArray
            // Runs only once per cache enable, because the flag is cleared just below. When a
            // "Picked for you" page exists, the second tab (index 1) is selected whatever that
            // page's own position is.
            if (previousOrderFlowStorage.getOrderFlow() == OrderFlow.COLLECT && viewModel.isMenuCacheEnabled()) {
                for (appMenuPage in menuPages) {
                    if (appMenuPage.title == "Picked for you") {
                        binding.menuTabs.selectTab(binding.menuTabs.getTabAt(1))
                        // Jumps straight to the page with no scroll animation, so the pager and
                        // the selected tab agree at once.
                        binding.menuViewPager.setCurrentItem(1, false)
                    }
                }
                viewModel.setMenuCacheEnabled(false)
            }
            tabLayoutMediator?.attach()
            //Sets the margins between every tab
            val marginInPx = resources.getDimension(DesignR.dimen.tab_margin).toInt()
            //Obtains linear tab layout view from the parent tabs layout view
            val linearTabLayout = binding.menuTabs.getChildAt(0) as ViewGroup

            // Counts the child position so it can be compared with tabCount; it relies on the
            // strip's children matching the tabs one to one.
            var index = 0
            //Iterates through the tabs and alters relevant layout properties
            linearTabLayout.children
                    .forEach { tabView ->
                        //obtains layout properties of the tab
                        val layoutParams = tabView.layoutParams
                        //Safe cast in case the view hierarchy changes and a tab view doesn't have margin layout parameters anymore
                        val marginLayoutParams = layoutParams as? ViewGroup.MarginLayoutParams
                        // The last tab gets a trailing margin as well as a leading one, so the end
                        // spacing matches the gaps. With 3 tabs: index 0 and 1 get (margin, 0, 0,
                        // 0) and index 2 gets (margin, 0, margin, 0).
                        if (index == binding.menuTabs.tabCount - 1) {
                            marginLayoutParams?.setMargins(marginInPx, 0, marginInPx, 0)
                        } else {
                            marginLayoutParams?.setMargins(marginInPx, 0, 0, 0)
                        }
                        //Perform requestLayout to make changes e.g. margins the tab takes place
                        tabView.requestLayout()
                        index += 1

                    }
        }
    }

    /**
     * Enables or disables the visibility of the menu tabs
     *
     * @param visible Will turn on menu tab visibility if true, otherwise the menu tab visibility will be turned off
     */
    private fun setMenuTabsVisible(visible: Boolean) {
        binding.menuTabs.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Turns on or off the loading tamper animation view and corresponding text view
     *
     * @param loading Will render the loading tamper animation and text if true,
     * otherwise the loading tamper animation and text will be hidden
     */
    fun setLoading(loading: Boolean) {
        binding.loadingLayout.loadingTamperAnimation.visibility = if (loading) View.VISIBLE else View.GONE
        binding.loadingLayout.loadingMessageTextView.visibility = if (loading) View.VISIBLE else View.GONE
        if (loading) {
            binding.loadingLayout.loadingTamperAnimation.playAnimation()
        } else {
            binding.loadingLayout.loadingTamperAnimation.cancelAnimation()
        }
    }

    /**
     * Renders the error screen with the given string resource ids for the error title and error message,
     * only when both are set.
     */
    fun showErrorScreen(errorTitleRes: Int?, errorMessageRes: Int?) {
        // If either resource is null, the error group's visibility and text are left unchanged.
        if (errorTitleRes != null && errorMessageRes != null) {
            binding.errorScreenGroup.visibility = View.VISIBLE
            binding.hint.setText(errorTitleRes)
            binding.label.setText(errorMessageRes)
        }
    }

    /**
     * Sets the store name & text res id into title and caption TextViews
     */
    private fun setStoreName(name: String?, changeStoreTextRes: Int?) {
        // A null name or null res id leaves both text views unchanged.
        if (name != null && changeStoreTextRes != null) {
            binding.caption.text = name
            // A res id of -1 keeps the current icon and updates only the caption.
            if (changeStoreTextRes != -1) {
                binding.icon.setImageResource(changeStoreTextRes)
            }
        }
    }

    /**
     * Sets the number of items in the basket
     *
     */
    private fun updateBasketCount(itemCount: Int) {
        // The count label is shown only when there is at least one item, so a count of 0 is
        // hidden.
        binding.basketIcon.setLabel(itemCount.toString(), itemCount > 0)
    }

    /**
     * Sets the secondary label for basket icon
     */
    private fun setBasketLabel(text: String, itemCount: Int) {
        binding.basketIcon.setSecondaryLabel(text, itemCount > 0)
    }

    /**
     * Sets the basket icon as loading
     */
    private fun setBasketIconLoading(loading: Boolean) {
        if (loading) {
            binding.basketIcon.hideCount()
        } else {
            binding.basketIcon.showCount()
        }
    }

    /**
     * Determines wether the menu should be visible or not
     */
    private fun setMenuVisible(visible: Boolean) {
        binding.menuViewPager.visibility = if (visible) View.VISIBLE else View.GONE
    }


    /**
     * Shows the placed order layout and the button click
     */
    fun showPlacedOrder(placedOrder: PlacedOrder) {
        binding.footer.visibility = View.VISIBLE
        // The listener is replaced on every state that has a placed order, so the click always
        // opens the latest order.
        binding.button.setOnClickListener {
            requireActivity().startActivity(
                    PlacedOrderActivity.create(requireActivity(), placedOrder, true)
            )
        }
    }

    /**
     * Hides placed order layout
     */
    private fun hidePlacedOrderGroup() {
        binding.footer.visibility = View.GONE
    }

    /**
     * Hides error screen layout
     */
    private fun hideErrorScreen() {
        binding.errorScreenGroup.visibility = View.GONE
    }

    /**
     * Slides the banner in, then hides it again after a delay.
     */
    private fun showBanner() {
        // Starts the banner one full height above its resting place. If the view has not been laid
        // out yet, its height is 0 and the banner appears without sliding.
        binding.subtitle.translationY = -binding.subtitle.height.toFloat()
        binding.subtitle.visibility = View.VISIBLE
        // Cancels any slide that is already running, including a pending hide, so repeated calls
        // restart the banner from the top.
        binding.subtitle.animate().cancel()
        // The ViewPropertyAnimator keeps the start delay from its last use, so the 2000ms delay
        // set by hideBannerDelayed must be reset to 0 here.
        binding.subtitle.animate().setStartDelay(0L) //instantaneous
                .translationY(0f)
                .setDuration(500L)
                .withEndAction { hideBannerDelayed() }
                .start()
    }

    /**
     * Starts the animation to hide the banner after 2 seconds
     */
    private fun hideBannerDelayed() {
        // Waits 2s, then slides back up by the view's height over 500ms, and hides the view once
        // that finishes.
        binding.subtitle.animate().setStartDelay(2000L)
                .translationY(-binding.subtitle.height.toFloat())
                .setDuration(500L)
                .withEndAction { hideBanner() }
                .start()
    }

    /**
     * Hides the banner .
     */
    private fun hideBanner() {
        binding.subtitle.visibility = View.GONE
    }

    /**
     * Subscribes to OrdersViewModel events and dispatch any new changes
     */

    private fun observeViewState() {
        lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts on each return
            // to STARTED, so every binding access here happens while the view exists.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.viewState.collect { viewState ->
                    setLoading(viewState.isLoading)
                    setBasketIconLoading(viewState.isBasketLoading)
                    updateBasketCount(viewState.basketItemCount)
                    setBasketLabel(viewState.basketLabel, viewState.basketItemCount)
                    setStoreName(viewState.storeName, viewState.changeStoreTextRes)
                    setMenuTabsVisible(viewState.isMenuTabsVisible)
                    setMenuVisible(viewState.isMenuVisible)
                    // Called on every state emission, so a non-empty page list rebuilds the tabs
                    // and margins each time.
                    updateMenuTabs(viewState.menuPages)
                    if (viewState.isErrorScreenVisible) {
                        showErrorScreen(viewState.errorTitleRes, viewState.errorMessageRes)
                    } else {
                        hideErrorScreen()
                    }
                    val placedOrder = viewState.placedOrder
                    if (placedOrder != null) {
                        showPlacedOrder(placedOrder)
                    } else {
                        hidePlacedOrderGroup()
                    }
                    // Errors are shown each time a state that carries them is emitted.
                    viewState.globalError?.let { showGlobalError(it) }
                    viewState.error?.let { showErrorDialog(it) }
                }
            }
        }
        // Tied to viewLifecycleOwner so that actions stop reaching a destroyed view.
        viewModel.viewActions.observe(viewLifecycleOwner, EventObserver { viewAction ->
            when (viewAction) {
                is OpenNewBasket -> openNewBasket()
                is OpenCsdPickupSelector -> openCsdPickupSelector()
                is GoToSelectStoreScreen -> openStoreFinder(viewAction.selectionType)
                is JumpToMenuPage -> selectMenuTab(viewAction.position)
                is OpenProductSearch -> openOttSelectTable()
                else -> {
                }
            }
        })
    }


    /**
     * Opens StoreFinder screen
     */
    private fun openStoreFinder(selectionType: SelectionType) {
        startActivityForResult(
                StoreFinderActivity.createIntent(requireActivity(), selectionType,
                        StoreFinderMode.SELECT_STORE),
                22275
        )
    }

    /**
     * Opens NewBasket screen
     */
    private fun openNewBasket() {
        val intent = NewBasketActivity.createIntent(requireActivity())
        // The request code comes from the host, so the basket's result is handled under whichever
        // code the host returns.
        startActivityForResult(intent, ordersCallback.getRequestCode())
    }

    /**
     * Called when a CSD order is deleted, notifies the parent context
     */
    private fun onCsdOrderDeleted() {
        // Same contract as onAttach: the host must implement CsdDeletedOrderCallback or this
        // throws.
        try {
            (requireContext() as CsdDeletedOrderCallback).onCsdOrderDeleted()
        } catch (classCastException: ClassCastException) {
            Logger.error(classCastException, "Parent context must implement the interface.")
            throw classCastException
        }
    }

    /**
     * Opens order_to_table landing page
     */
    private fun openOttSelectTable() {
        startActivity(
            OttSelectTableActivity.createIntent(requireContext())
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        )
    }

    /**
     * Opens PickupSelector screen
     */
    private fun openCsdPickupSelector() {
        startActivity(
                CsdPickupPointSelectorActivity.createIntent(requireContext())
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        )
    }
    /**
     * Maps GlobalError to a dialog
     */
    private fun showGlobalError(globalError: GlobalError) {
       globalErrorDisplayHelper.displayError(requireContext(), globalError)
    }

    /**
     * Open Error Dialog for the specified throwable
     */
    private fun showErrorDialog(throwable: Throwable) {
        // Does nothing if no ErrorDialogFragment is in the child manager; onCreate installs one.
        ErrorDialogFragment.find(childFragmentManager)?.showError(throwable)
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        val selectedPosition = tab.position
        // The tab position indexes adapter.pages, so the tabs must be built from that same list.
        viewModel.logCategorySelected(adapter.pages[selectedPosition].title)
    }

    /**
     * @param tab: [TabLayout.Tab] Tab Object.
     * @param position: Position of the tab.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = adapter.getPageTitle(position)
    }

    private fun applyUnusedReward(data: Intent?) {
        // The product code is null when no result data came back, and it is passed on as null.
        val productCode = data?.getStringExtra("EXTRA_UNUSED_REWARD_PRODUCT_CODE")
        viewModel.scrollToCategory(productCode, adapter.pages)
    }

    private fun selectMenuTab(position: Int) {
        binding.menuViewPager.setCurrentItem(position, false)
    }

    companion object

    /**
     * A callback interface that all activities containing this fragment must
     * implement to determine the data to be transmitted.
     */
    interface OrdersCallback {
        fun getRequestCode(): Int
    }

    /**
     * A callback interface that all activities containing this fragment must
     * implement to be notified when a CSD order is deleted.
     */
    interface CsdDeletedOrderCallback {
        fun onCsdOrderDeleted()
    }
}

// HomeBinding's views under the names this screen gives them (layout home).
private val HomeBinding.menuTabs get() = tabs
private val HomeBinding.menuViewPager get() = pager
private val HomeBinding.errorScreenGroup get() = group
private val HomeBinding.menuRetryButton get() = actionButton
private val HomeBinding.changeSelectedStore get() = content
private val HomeBinding.loadingLayout get() = this
private val HomeBinding.loadingTamperAnimation get() = header.lottieAnimation
private val HomeBinding.loadingMessageTextView: TextView get() = root.findViewById(ViewIds.home_loading_message)
