/*
 * Shows one placed order. It reads the order, a boolean flag and a referrer from the intent extras
 * and builds its view model from them. It renders the view model's live data into a two-tab
 * layout: a status tab with a map, and a details tab with items and totals. A footer offers
 * directions, reorder and check-in actions. In onCreate the binding is inflated and the footer
 * link is set up, then observers are registered, the map is tied to the lifecycle, and tabs are
 * created last. Tab changes pass through onTabSelected, which tells the view model and swaps
 * section visibility, delaying some changes until the footer's layout transition ends. The
 * companion builds intents with the same extra keys the activity reads.
 */
package uk.co.brilevia.costa.costa.features.placedorder

import android.animation.LayoutTransition
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import appresources.R
import theme.base.BaseActivity
import app.browser.CustomTabLauncher
import customtabs.CustomTabsWarmer
import com.google.android.material.tabs.TabLayout
import com.jakewharton.rxbinding4.view.clicks
import app.ui.binding3.PlacedOrderBinding
import errordialog.ErrorDialogHelper
import errors2.GlobalErrorDisplayHelper
import app.events.EventObserver
import app.support.applyLabelFont
import formatting.PluralStringFormatter
import app.ui2.canHandleIntent
import java.math.BigDecimal
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.util.toMapLatLng
import app.navigation.intents.mapsIntent
import app.orderdetails.OrderInformation
import reviewprompt.RequestReviewPromptHandler
import app.ui.tabs.OnTabSelectedListener
import tracking.ScreenTracker.ViewModelFactoryProvider
import uiresources.R as UiR
import uk.co.brilevia.costa.costa.features.basket.ui.newbasket.NewBasketActivity
import uk.co.brilevia.costa.costa.features.home.HomeActivity
import uk.co.brilevia.costa.costa.features.receipt.ReceiptActivity
import uk.co.renmerex.coremodule.commerce.model.PlacedOrder
import uk.co.renmerex.uimodule.dialog.DialogConfigFragment
import uk.co.renmerex.uimodule.dialog.DialogConfigFragment.DialogCallback
import uk.co.renmerex.welcomemodule.onboarding.OnboardingActivity
import viewmodel.ViewModelAssistedFactory

class PlacedOrderActivity : BaseActivity(), OnTabSelectedListener, ViewModelFactoryProvider {

    /**
     * Created lazily on first access, which is observeViewModel during onCreate. The factory reads
     * the extras: the flag defaults to false and the referrer to an empty string. The order extra
     * must be present, or requireNotNull throws; if it is not a PlacedOrder, the cast throws.
     */
    val viewModel: PlacedOrderViewModel by viewModels {
        viewModelFactoryFactory.create(
            intent.getBooleanExtra(IS_LAST_ORDER_BOOLEAN, false),
            requireNotNull(intent.getParcelableExtra<Parcelable>(ORDER_SUBMITTED_KEY)) as PlacedOrder,
            intent.getStringExtra(REFERRER) ?: ""
        )
    }

    /**
     * These lateinit fields must be set before onCreate runs, because onCreate calls
     * chromeCustomTabSetup.bind and the observers use the others. Reading one that is still unset
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactoryFactory: ViewModelAssistedFactory.Factory
    @Inject
    lateinit var pluralStringFormatter: PluralStringFormatter
    @Inject
    lateinit var chromeCustomTabSetup: CustomTabsWarmer
    @Inject
    lateinit var globalErrorDisplayHelper: GlobalErrorDisplayHelper
    @Inject
    lateinit var placedOrderAdapterFactory: CartItemsAdapter.CartItemsAdapterFactory
    @Inject
    lateinit var requestReviewPromptHandler: RequestReviewPromptHandler

    /**
     * Stays null until presentOrder runs, and is replaced by a new adapter for every order
     * information event.
     */
    private var cartAdapter: CartItemsAdapter? = null

    /**
     * Assigned in onCreate from the same order extra the view model uses. getId reads it, so
     * calling getId before that assignment throws.
     */
    private lateinit var orderNumber: String
    /**
     * Not read from the IS_LAST_ORDER_BOOLEAN extra. It is written only by the second
     * isCompleteStateLiveData observer and read only when the details tab is selected.
     */
    private var isLastOrder: Boolean = false

    /**
     * Written only when tab 1 is selected: it becomes true if the secondary directions button is
     * visible at that moment. It keeps that value through later selections of tab 0, and
     * runAfterTransitions uses it to choose between running an action later or at once.
     */
    private var tabSelectedOnce = false

    private lateinit var binding: PlacedOrderBinding

    /**
     * Returns the order number read from the intent in onCreate.
     */
    override fun getId() = orderNumber

    /**
     * removeAllTabs comes first so the two tabs always sit at positions 0 and 1, which
     * onTabSelected's when branches rely on. The listener is added only after the tabs exist, so
     * selecting the first tab as it is added does not reach onTabSelected. Each call registers the
     * listener and all four click subscriptions again.
     */
    fun setupTabs() {
        with(binding.tabs) {
            removeAllTabs()
            addTab(newTab().setText(R.string.placed_order_status_tab))
            addTab(newTab().setText(R.string.placed_order_details_tab))
        }
        binding.tabs.addOnTabSelectedListener(this@PlacedOrderActivity)
        // Both directions buttons start the same check-in flow in the view model. The reorder
        // button asks it to retry.
        binding.placedOrderFooterLayout.footerDirectionsPrimaryButton.clicks().subscribe { viewModel.triggerCheckIn() }
        binding.placedOrderFooterLayout.footerDirectionsSecondaryButton.clicks().subscribe { viewModel.triggerCheckIn() }
        binding.placedOrderFooterLayout.footerReorderButton.clicks().subscribe { viewModel.triggerRetry() }
        // The check-in button asks for confirmation before checking in.
        binding.placedOrderFooterLayout.footerCheckInButton.clicks().subscribe { showCancelDialog() }
    }

    /**
     * Runs for every user or programmatic tab change. Each branch hides one tab's sections at once
     * and shows the other tab's sections either at once or after the footer transition, as
     * runAfterTransitions decides.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        if (tab.position == 1) {
            // Records the secondary button's visibility before the listeners are cleared, so the
            // runAfterTransitions call below already sees the new value.
            tabSelectedOnce = binding.placedOrderFooterLayout.footerDirectionsSecondaryButton.visibility == View.VISIBLE
            binding.placedOrderFooterLayout.footerLayout.layoutTransition.apply {
                // Drops any pending listeners from earlier tab switches so a deferred action from
                // a previous selection cannot fire after this one. Each listener of a copy of the
                // list is removed through the transition itself (the list changes as they go).
                transitionListeners.toList().forEach(this::removeTransitionListener)
            }
        }
        // The view model learns the tab before visibility changes. The selectedTabLiveData
        // observer skips reselection when the position already matches.
        viewModel.setSelectedTab(tab.position)
        when (tab.position) {
            0 -> {
                // Only the map waits for the transition. The info block is shown, and the bottom
                // bar, items, totals and receipt button are hidden, straight away.
                runAfterTransitions {
                    binding.placedOrderMapView.visibility = View.VISIBLE
                }
                binding.orderDetailsInfoConstraintLayout.visibility = View.VISIBLE
                binding.bottomBar.visibility = View.GONE
                binding.orderItemsHeader.visibility = View.GONE
                binding.itemsRecycler.visibility = View.GONE
                binding.placedOrderTotalPriceView.root.isVisible = false
                binding.placedOrderViewReceiptView.viewReceiptBtn.isVisible = false
            }
            1 -> {
                runAfterTransitions {
                    binding.bottomBar.visibility = View.VISIBLE
                    binding.itemsRecycler.visibility = View.VISIBLE
                    binding.orderItemsHeader.visibility = View.VISIBLE
                }
                binding.placedOrderMapView.visibility = View.GONE
                // On the details tab the info block shows only while the view model reports the
                // order as cancellable.
                binding.orderDetailsInfoConstraintLayout.isVisible = viewModel.isOrderCancellable()
                binding.placedOrderTotalPriceView.root.isVisible = true
                // isLastOrder follows the last value isCompleteStateLiveData emitted, so the receipt
                // button appears on this tab only for a completed order.
                binding.placedOrderViewReceiptView.viewReceiptBtn.isVisible = isLastOrder
            }
        }
    }

    /**
     * Order matters here. The error dialog helper is attached before observers that look it up.
     * The content view is set before observers write into the binding. The map is added as a
     * lifecycle observer before initMap gets the saved state. setupTabs runs last, once the
     * observers exist.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ErrorDialogHelper.attach(supportFragmentManager)
        val binding = PlacedOrderBinding.inflate(layoutInflater)
        this.binding = binding
        chromeCustomTabSetup.bind(this)
        setContentView(binding.root)
        setupFooterLinks()
        observeViewModel()
        lifecycle.addObserver(binding.placedOrderMapView)
        binding.placedOrderMapView.initMap(savedInstanceState)
        // With disappearing animations off for both containers, hiding a section is instant. Only
        // the appearing animations are switched on and off later, in runAfterTransitions.
        with(binding.orderDetailsContainer.layoutTransition) {
            disableTransitionType(LayoutTransition.DISAPPEARING)
            disableTransitionType(LayoutTransition.CHANGE_DISAPPEARING)
        }
        with(binding.bottomBar.layoutTransition) {
            disableTransitionType(LayoutTransition.DISAPPEARING)
            disableTransitionType(LayoutTransition.CHANGE_DISAPPEARING)
        }

        // Reads the same extra as the view model factory. A missing extra throws here as well.
        orderNumber = (requireNotNull(intent.getParcelableExtra<Parcelable>(ORDER_SUBMITTED_KEY)) as PlacedOrder).orderNumber

        setupTabs()
    }

    override fun getThemeMode() = BaseActivity.Theme.LIGHT

    /**
     * Pairs with the bind call in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        chromeCustomTabSetup.unbind(this)
    }

    /**
     * Passed to the map view before super, since the lifecycle observer does not deliver
     * low-memory calls.
     */
    override fun onLowMemory() {
        binding.placedOrderMapView.onLowMemory()
        super.onLowMemory()
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackOrderView()
    }

    /**
     * The map view writes its own state into the bundle before super saves the activity state.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        binding.placedOrderMapView.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    /**
     * requireNotNull throws if the intent has no extras at all. A missing referrer reads as "" and
     * so leads to HomeActivity. For example, an intent from create() has no referrer, so back goes
     * home, while "ORDER_HISTORY" matches case-insensitively and goes back normally. With
     * CLEAR_TOP|SINGLE_TOP, an existing HomeActivity in the task is brought forward and the
     * activities above it are removed.
     */
    override fun onBackPressed() {
        val referrer = requireNotNull(intent.extras).getString(REFERRER, "")
        if (referrer.equals("order_history", ignoreCase = true)) {
            super.onBackPressed()
        } else {
            val intent = Intent(this, HomeActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivity(intent)
        }
    }

    // Runs the action once the footer's layout transition has ended when the secondary directions button was showing.
    private fun runAfterTransitions(action: () -> Unit) {
        // When true, the action is held in a listener on the footer's layout transition. If that
        // transition never runs again, the action stays pending until onTabSelected clears the
        // listeners on a later tab 1 selection. When false, appearing animations are turned off on
        // both containers so the change shows at once.
        if (tabSelectedOnce) {
            binding.placedOrderFooterLayout.footerLayout.layoutTransition.addTransitionListener(object : LayoutTransition.TransitionListener {
                override fun startTransition(transition: LayoutTransition?, container: ViewGroup?, view: View?, transitionType: Int) { }

                override fun endTransition(transition: LayoutTransition, container: ViewGroup?, view: View?, transitionType: Int) {
                    // endTransition fires once per animated child and transition type. Removing
                    // the listener first makes the action run only once, at the first end.
                    transition.removeTransitionListener(this)
                    with(binding.orderDetailsContainer.layoutTransition) {
                        enableTransitionType(LayoutTransition.APPEARING)
                        enableTransitionType(LayoutTransition.CHANGE_APPEARING)
                    }
                    with(binding.bottomBar.layoutTransition) {
                        enableTransitionType(LayoutTransition.APPEARING)
                        enableTransitionType(LayoutTransition.CHANGE_APPEARING)
                    }
                    action()
                }
            })
        } else {
            // Turning appearing animations off here means a later deferred call must turn them
            // back on, which the listener above does before its action.
            with(binding.orderDetailsContainer.layoutTransition) {
                disableTransitionType(LayoutTransition.APPEARING)
                disableTransitionType(LayoutTransition.CHANGE_APPEARING)
            }
            with(binding.bottomBar.layoutTransition) {
                disableTransitionType(LayoutTransition.APPEARING)
                disableTransitionType(LayoutTransition.CHANGE_APPEARING)
            }

            action()
        }
    }

    /**
     * Every observer is bound to this activity's lifecycle, so updates are delivered only while it
     * is at least started.
     */
    private fun observeViewModel() {
        viewModel.storeLocationLiveData.observe(this) { (latLng, label) ->
            val mapIntent = mapsIntent(latLng, label)
            // Checking that some app can handle the maps intent avoids ActivityNotFoundException.
            // When none can, a toast is shown instead.
            if (canHandleIntent(mapIntent)) {
                startActivity(mapIntent)
            } else {
                Toast.makeText(this, UiR.string.no_maps_app, Toast.LENGTH_SHORT).show()
            }
        }

        viewModel.buttonStateLiveData.observe(this) { state ->
            binding.placedOrderFooterLayout.footerReorderButton.setState(state)
        }

        // The order is finished (completed, cancelled, or a table or click-and-serve order no
        // longer active): its ready time is no longer shown.
        viewModel.completeLiveData.observe(this) {
            binding.readyPreorderContainer.visibility = View.GONE
        }

        viewModel.reviewLiveData.observe(this, EventObserver {
            // The review request runs in lifecycleScope and is cancelled if the activity is
            // destroyed first.
            lifecycleScope.launch { requestReviewPromptHandler.request(this@PlacedOrderActivity) }
        })

        viewModel.orderInfo.observe(this, EventObserver(::presentOrder))

        viewModel.footerStateLiveData.observe(this, ::applyFooterState)

        viewModel.globalErrorLiveData.observe(this, EventObserver {
            globalErrorDisplayHelper.displayError(this, it)
        })

        viewModel.errorLiveData.observe(this, EventObserver {
            // If find returns no helper fragment, the error is dropped without any display.
            ErrorDialogHelper.find(supportFragmentManager)?.showError(it)
        })

        viewModel.errorDataLiveData.observe(this) {
            Toast.makeText(this, R.string.placed_order_error, Toast.LENGTH_LONG).show()
        }

        // A completed order shows its details alone, without the tabs.
        viewModel.isCompleteStateLiveData.observe(this) {
            // isCompleteStateLiveData has two observers; both run on every emission, this one for
            // the tab bar and the later one for the receipt button.
            binding.tabsConstraintLayout.isVisible = !it
        }

        viewModel.collectionInfoLiveData.observe(this, EventObserver {
            binding.placedOrderFooterLayout.footerCollectionInfoTextView.setText(it.text)
            binding.storeDetailsText.setText(it.icon)
        })

        viewModel.selectedTabLiveData.observe(this, EventObserver {
            // Selecting a tab calls onTabSelected, which calls setSelectedTab again. Comparing
            // positions first means a value equal to the current tab causes no reselection.
            if (binding.tabs.selectedTabPosition != it) {
                binding.tabs.selectTab(binding.tabs.getTabAt(it))
            }
        })

        viewModel.statusTextLiveData.observe(this, EventObserver {
            binding.placedOrderStatusText.setText(it)
        })

        viewModel.orderStateLiveData.observe(this, EventObserver { placedOrder ->
            startActivity(ReceiptActivity.createIntent(this, placedOrder))
        })

        // The receipt is offered for a completed order (a cancelled one has none).
        viewModel.isCompleteStateLiveData.observe(this) { visible ->
            isLastOrder = visible

            binding.placedOrderViewReceiptView.run {
                viewReceiptBtn.isVisible = visible
                viewReceiptBtn.setOnClickListener { onViewReceipt(it) }
            }
        }

        // A reorder filled the basket (the view model's reorder success): the basket opens.
        viewModel.orderInfoLiveData.observe(this) {
            // Finishing means that pressing back in the basket does not return to this order.
            startActivity(NewBasketActivity.createIntent(this))
            finish()
        }

        viewModel.priceLiveData.observe(this) {
            binding.placedOrderTotalPriceView.run {
                totalPriceGroup.visibility = View.VISIBLE
                totalPriceText.text = it
            }
        }

        viewModel.priceLabelLiveData.observe(this) {
            binding.placedOrderTotalPriceView.run {
                // The pair holds the subtotal text first and whether its group is visible second.
                subtotalGroup.isVisible = it.second
                subtotalText.text = it.first
            }
        }

        viewModel.pointsRedeemedLiveData.observe(this) {
            binding.placedOrderTotalPriceView.pointsUsedGroup.isVisible = it
        }

        viewModel.pointsTextLiveData.observe(this) {
            binding.placedOrderTotalPriceView.run {
                // The pair holds a string resource and its single format argument.
                pointsUsedText.text = getString(it.first, it.second)
            }
        }

        viewModel.pointsRedeemedTextPair.observe(this) {
            binding.placedOrderTotalPriceView.run {
                pointsValueText.text = getString(it.first, it.second)
            }
        }

        viewModel.orderTotal.observe(this) {
            binding.placedOrderTotalPriceView.run {
                // The group shows only for an amount above zero. BigDecimal's > uses compareTo, so
                // 0.00 counts as zero and hides it, while 0.50 shows it.
                discountAppliedGroup.isVisible = it.first > BigDecimal.ZERO
                discountText.text = getString(it.second, it.first)
            }
        }

        viewModel.infoAlertLiveData.observe(this) {
            binding.placedOrderTotalPriceView.apply {
                alertGroup.visibility = View.VISIBLE
                alertIcon.setImageResource(it.icon)
                alertText.setText(it.text)
                alertText.setTextColor(ContextCompat.getColor(this@PlacedOrderActivity, it.textColor))
            }
        }

        // The plural-formatted count is inserted into the header, and the same text is passed on
        // separately so applyLabelFont can style that part of the header.
        viewModel.beansEarnedLiveData.observe(this) { alert ->
            val formatted = pluralStringFormatter.format(alert.beansEarned, R.plurals.beans)
            val header = getString(R.string.beans_earned_alert, formatted)
            observeOrderUpdates(alert, formatted, header)
        }

        viewModel.pendingBeansEarnedLiveData.observe(this) { alert ->
            val formatted = pluralStringFormatter.format(alert.potentialBeansEarned, R.plurals.beans)
            val header = getString(R.string.potential_beans_alert, formatted)
            observeOrderUpdates(alert, formatted, header)
        }

        viewModel.onboardingLiveData.observe(this, EventObserver { onboarding ->
            val intent = OnboardingActivity.newIntent(this, onboarding)
            startActivity(intent)
        })

        viewModel.dialogLiveData.observe(this, EventObserver { dialog ->
            DialogConfigFragment.create(dialog).also { fragment ->
                fragment.dialogCallback = NoOpDialogListener()
                // The class canonical name is used as the fragment tag.
                fragment.show(supportFragmentManager, DialogConfigFragment::class.java.canonicalName)
            }
        })
    }

    /**
     * Sets the alert group and icon, then hands the header, wrapped in a SpannableString, to
     * applyAlertText for styling and colour.
     */
    private fun observeOrderUpdates(alert: PlacedOrderViewModel.Alert, beans: String, text: String) {
        binding.placedOrderTotalPriceView.alertGroup.visibility = View.VISIBLE
        binding.placedOrderTotalPriceView.alertIcon.setImageResource(alert.icon)

        with(SpannableString(text)) {
            applyAlertText(beans, this, alert)
        }
    }

    private fun presentOrder(order: OrderInformation) {
        // A new adapter is built from each order's items and absolute discount amount and assigned
        // to the recycler below.
        cartAdapter = placedOrderAdapterFactory.create(order.items, order.discountAmountAbs)
        with(binding) {
            placedOrderOrderNumber.text = order.orderNumber
            // The sub-location label is used when present; otherwise the fulfillment location name
            // is shown.
            placedOrderSubLocation.text = order.subLocation?.label ?: order.fulfillmentLocationName
            placedOrderTotalPrice.text = order.totalPrice
            setReadyTime(order.orderPlacedText, order.showTimeInfo, order.showPreorder)
            placedOrderMapView.moveToLocation(order.storeLatLng.toMapLatLng())
            placedOrderMapView.addMapMarkers(order.mapMarkers, false)
            placedOrderTitle.setText(R.string.placed_order_title)
            itemsRecycler.adapter = cartAdapter
        }
    }

    /**
     * The third parameter receives order.showPreorder. With showTimeInfo set, readyTimeText is
     * shown, using the given text or else the default string formatted with 5 and 8. Otherwise
     * only the default view's text is set. For example, showTimeInfo=false with showPreorder=true
     * shows the default view and hides the container, and completeLiveData later hides the
     * container anyway.
     */
    private fun setReadyTime(orderPlaced: String?, showTimeInfo: Boolean, showReviewPrompt: Boolean) {
        if (showTimeInfo) {
            binding.readyTimeText.text = orderPlaced ?: getString(R.string.ready_time_default, 5, 8)
        } else {
            binding.readyTimeTextViewDefault.text = getString(R.string.pick_up_time_default, 5, 8)
        }
        binding.readyTimeTextViewDefault.isVisible = showReviewPrompt && !showTimeInfo
        binding.readyPreorderContainer.isVisible = showReviewPrompt && showTimeInfo
    }

    /**
     * Ignores the clicked view and calls triggerReview.
     */
    private fun onViewReceipt(view: View) {
        viewModel.triggerReview()
    }

    private fun applyAlertText(beans: String, text: SpannableString, alert: PlacedOrderViewModel.Alert) {
        with(binding.placedOrderTotalPriceView) {
            // applyLabelFont receives the formatted beans text so it can style that part of the
            // header.
            alertText.text = text.applyLabelFont(this@PlacedOrderActivity, beans)
            alertText.setTextColor(ContextCompat.getColor(this@PlacedOrderActivity, alert.textColor))
        }
    }

    /**
     * The description gets a link on the label inside it. warmUp is given the check-in URL as a
     * one-element set.
     */
    private fun setupFooterLinks() {
        val label = getString(R.string.check_in_footer_link_label)
        val description = getString(R.string.check_in_missed_footer_description)
        val formattedLabel = SpannableString(description)
        val uri = getString(R.string.check_in_url)

        chromeCustomTabSetup.warmUp(setOf(uri))

        // The label must occur in the description. Otherwise indexOf returns -1 and setSpan throws
        // IndexOutOfBoundsException.
        addClickableLink(
            label = label,
            description = description,
            link = R.string.check_in_url,
            span = formattedLabel
        )

        binding.placedOrderFooterLayout.footerText.text = formattedLabel
        // Without LinkMovementMethod, taps on the TextView would not reach the ClickableSpan.
        binding.placedOrderFooterLayout.footerText.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * hideFooter hides the whole footer regardless of the section flags below. The check-in
     * button's state is set before its visibility, so it is already correct when it appears.
     */
    private fun applyFooterState(footerState: OrderFooterStateMapper.FooterState) {
        with(binding.placedOrderFooterLayout) {
            // Main container.
            root.isVisible = !footerState.hideFooter
            // Footer sections.
            footerCollectionInfoTextView.isVisible = footerState.isCollectionInfoVisible
            footerDirectionsPrimaryButton.isVisible = footerState.isPrimaryDirectionsButtonVisible
            footerDirectionsSecondaryButton.isVisible = footerState.checkInFooterState.isSecondaryDirectionsButtonVisible
            footerReorderButton.isVisible = footerState.isReorderButtonVisible
            footerCheckInButton.setState(footerState.checkInFooterState.checkInState)
            footerCheckInButton.isVisible = footerState.checkInFooterState.isCheckInVisible
            footerCheckInPendingButton.isVisible = footerState.checkInFooterState.isCheckInPendingVisible
            missedCheckInContainer.isVisible = footerState.checkInFooterState.isMissedCheckInVisible

            // Footer title/text.
            footerCollectionTitleTextView.isVisible = footerState.showFooterTitle
            // The title text changes only when a resource is given; a null resource leaves the
            // previous text in place.
            footerState.footerTitleTextRes?.let(footerCollectionTitleTextView::setText)
        }
    }

    /**
     * Colours the first occurrence of the label and makes it clickable. The URL is resolved from
     * the resource at click time. For example, description "Missed it? Check in here" with label
     * "Check in here" gives start 11 and end 24.
     */
    private fun addClickableLink(label: String, description: String, @StringRes link: Int, span: SpannableString) {
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                CustomTabLauncher.openUrl(this@PlacedOrderActivity, getString(link))
            }
        }
        with(span) {
            val start = description.indexOf(label)
            val end = start + label.length
            setSpan(clickableSpan, start, end, 0)
            setSpan(ForegroundColorSpan(ContextCompat.getColor(this@PlacedOrderActivity, UiR.color.link)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Given to every DialogConfigFragment shown from dialogLiveData, so its buttons trigger
     * nothing further on this screen.
     */
    class NoOpDialogListener: DialogCallback {

        override fun onSecondaryClick() {
            // No op.
        }

        override fun onPrimaryClick() {
            // No op.
        }
    }

    /**
     * Confirming dismisses the dialog and calls checkIn; the negative button only dismisses it.
     * Because the dialog is not cancelable, back or an outside tap cannot close it, so one of the
     * two buttons must be chosen.
     */
    private fun showCancelDialog() {
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.placed_order_dialog_title))
            .setMessage(getString(R.string.placed_order_dialog_message))
            .setPositiveButton(getString(R.string.placed_order_dialog_confirm)) { dialogInterface, _ ->
                dialogInterface.dismiss()
                viewModel.checkIn()
            }
            .setNegativeButton(getString(UiR.string.cancel)) {dialogInterface, _ ->
                dialogInterface.dismiss() }
            .setCancelable(false)
            .create()
            .show()
    }

    /**
     * The three keys are shared by the intent builders and by the reads in the view model factory,
     * onCreate and onBackPressed.
     */
    companion object {
        /** The form app.gpay2.GPayFragment calls createIntent in. */
        val intentFactory get() = this

        private const val ORDER_SUBMITTED_KEY = "uk.co.brilevia.costa.costa.orderSubmittedKey"
        private const val IS_LAST_ORDER_BOOLEAN = "uk.co.brilevia.costa.costa.isLastOrderBoolean"
        private const val REFERRER = "uk.co.brilevia.costa.costa.referrer"

        /**
         * Sets no referrer, so back from the screen leads to HomeActivity.
         */
        fun create(context: Context, placedOrder: PlacedOrder, isLastOrder: Boolean): Intent {
            val args = Bundle()
            args.putParcelable(ORDER_SUBMITTED_KEY, placedOrder)
            args.putBoolean(IS_LAST_ORDER_BOOLEAN, isLastOrder)
            return Intent(context, PlacedOrderActivity::class.java)
                .putExtras(args)
        }

        /**
         * The screen as the basket's checkout and the order history open it: a referrer, when
         * given, as [createWithReferrer] keeps it.
         */
        fun createIntent(context: Context, order: PlacedOrder, shouldLinkOrderToRewardsDashboard: Boolean, deeplinkSource: String? = null): Intent =
            if (deeplinkSource == null) create(context, order, shouldLinkOrderToRewardsDashboard)
            else createWithReferrer(context, order, shouldLinkOrderToRewardsDashboard, deeplinkSource)

        /**
         * Carries the same three extras as create, plus the referrer that onBackPressed compares
         * with "order_history".
         */
        fun createWithReferrer(context: Context, placedOrder: PlacedOrder, isLastOrder: Boolean, referrer: String): Intent {
            val args = bundleOf(
                REFERRER to referrer,
                ORDER_SUBMITTED_KEY to placedOrder,
                IS_LAST_ORDER_BOOLEAN to isLastOrder
            )
            return Intent(context, PlacedOrderActivity::class.java)
                .putExtras(args)
        }
    }
}
