/*
 * Runs the dashboard screen, where DashboardViewModel streams drive a RecyclerView of cards, a
 * collapsing header, scan-option cards, a minimised WeldeTor panel and many one-shot events that
 * go on to navigation, dialogs, error display, WorkManager and the notification-permission flow.
 * Helpers that last as long as the fragment are attached in onCreate and released in onDestroy.
 * Wiring that touches views is set up in onViewCreated and undone in onDestroyView. Every onResume
 * asks the view model to reload and refresh. Private extensions at the end give the view model's
 * streams and the helpers' members the names this screen uses.
 */
package uk.co.renmerex.dashboardmodule.dashboard

import analytics.Analytics2
import analytics.AnalyticsEvent2
import android.animation.LayoutTransition
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkManager
import app.ui2.ScrollFadeMultiplier
import app.ui2.bindFadeOnScroll
import app.ui2.bindRequestLayout
import theme.base.ThemedFragment as BaseFragment
import cards.CardRoute as DashboardCardType
import customtabs.CustomTabsWarmer
import app.onboarding2.DashboardViewModel
import app.onboarding2.OnboardingView
import app.dashboard.databinding.DashboardFragmentBinding
import app.events.EventObserver
import errors2.GlobalErrorDisplayHelper
import errors2.GlobalErrorHandler
import app.errors.GlobalErrorHandlerFactory
import javax.inject.Inject
import kotlin.math.sign
import app.notification.permission.NotificationPermissionHandler
import app.fragment.callback.FragmentActionListener
import app.store2.PopupDisplay
import resources.R
import app.weldetor.WeldeTorDetails
import uk.co.renmerex.coremodule.domain.exception.CostaException
import uk.co.renmerex.uimodule.dialog.DialogConfig
import uk.co.renmerex.uimodule.dialog.DialogConfigFragment

/**
 * Also acts as the adapter's click listener, so card taps and scan-option taps both end up in
 * onItemClicked and from there in viewModel.onCardClicked.
 */
class DashboardFragment : BaseFragment(), DashboardAdapter.ItemClickListener {
    // Implemented by the host activity to be told about refreshing state changes.
    interface RefreshingListener {
        fun onRefreshingChanged(isRefreshing: Boolean)
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var workManager: WorkManager
    @Inject
    lateinit var genericDialogFragmentFactory: PopupDisplay
    @Inject
    lateinit var orderInFlightBannerFragmentFactory: FragmentActionListener
    @Inject
    lateinit var globalErrorHandlerFactory: GlobalErrorHandlerFactory
    @Inject
    lateinit var globalErrorHandler: GlobalErrorHandler
    @Inject
    lateinit var globalErrorDisplayHelper: GlobalErrorDisplayHelper
    @Inject
    lateinit var dashboardNavigation: OnboardingView
    @Inject
    lateinit var chromeCustomTabSetup: CustomTabsWarmer
    @Inject
    lateinit var manageNotificationsPermissions: NotificationPermissionHandler
    @Inject
    lateinit var adapter: DashboardAdapter
    @Inject
    lateinit var uxAnalytics: Analytics2

    /**
     * Created lazily on first access, so viewModelFactory must already be injected before any
     * lifecycle method reads viewModel.
     */
    private val viewModel: DashboardViewModel by viewModels { viewModelFactory }

    private var _binding: DashboardFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window makes
     * requireNotNull throw IllegalArgumentException with this message.
     */
    private val binding get() = requireNotNull(_binding) {
        "Cannot access binding outside of onCreateView & onDestroyView as it will be null"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs in onCreate because AndroidX requires activity-result launchers to be registered
        // before the fragment reaches STARTED.
        manageNotificationsPermissions.observeLifecycle(this, requireActivity().activityResultRegistry)
        chromeCustomTabSetup.bind(context = requireContext())
        globalErrorHandlerFactory.attach(childFragmentManager)
        // The container id tells the banner helper where in this layout to place its content.
        orderInFlightBannerFragmentFactory.onFragmentAction(this, R.id.order_in_flight_banner_container)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DashboardFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        // Pairs with bind in onCreate, using the same context, so the two calls stay matched over
        // the fragment's whole life.
        chromeCustomTabSetup.unbind(context = requireContext())
        super.onDestroy()
    }

    /**
     * The adapter is a field that outlives each view, so the RecyclerView and the listener (this
     * fragment) are detached first, then the adapter's disposables are cleared. All of this
     * happens before _binding is nulled, because the first line still needs binding.
     */
    override fun onDestroyView() {
        binding.recyclerView.adapter = null
        adapter.setListener(null)
        adapter.clearDisposables()
        _binding = null
        super.onDestroyView()
    }

    /**
     * Runs on every return to the foreground, not only the first, so each call here must be fine
     * to repeat.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadStoredGames()
        // Reading the system setting on each resume picks up any change the user made in system
        // settings while away.
        viewModel.updateNotificationPermission(NotificationManagerCompat.from(requireContext()).areNotificationsEnabled())
        viewModel.refreshPoints()
        viewModel.fetchGames()
        viewModel.requestRefreshOffersAndContentCards()
        viewModel.deleteExpiredGames()
        viewModel.loadActiveSeason()
        viewModel.attemptContentfulSync()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        uxAnalytics.trackViews(
            binding.firstName
        )

        binding.collapsingToolbarLayout.setStatusBarScrimResource(R.color.dashboard_status_bar_scrim)
        // A duration of zero makes the status-bar scrim appear and disappear at once as the
        // toolbar collapses.
        binding.collapsingToolbarLayout.scrimAnimationDuration = 0
        (binding.appBar.layoutTransition).disableTransitionType(LayoutTransition.CHANGE_DISAPPEARING)


        adapter.setListener(this)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = this@DashboardFragment.adapter
            // Tells RecyclerView that list updates do not change its own size, so it can skip a
            // full relayout when submitList changes items.
            setHasFixedSize(true)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // dy.sign turns pixel deltas into a direction: dy = 42 gives 1, dy = -7 gives -1,
                // and a layout pass reporting dy = 0 gives 0.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Passes the vertical scroll direction (-1, 0 or 1)
                    this@DashboardFragment.adapter.emitVisiblePosition(
                        this@apply,
                        dy.sign
                    )
                }
            })
        }

        // hasActiveSeason is an alias for showGreeting; false hides the whole collapsing header.
        viewModel.hasActiveSeason.observe(viewLifecycleOwner) { isVisible ->
            binding.collapsingToolbarLayout.isVisible = isVisible
        }
        // Click listeners are replaced on each emission, so taps always use the routes from the
        // latest option. The second card opens secondCardRoute and the machine card opens
        // thirdCardRoute.
        viewModel.scanOptions.observe(viewLifecycleOwner) { option ->
            binding.scanOptions.machineCard.isVisible = option.isMachineTypeCardEnabled
            binding.scanOptions.secondCard.setOnClickListener { onItemClicked(option.secondCardRoute) }
            binding.scanOptions.machineCard.setOnClickListener { onItemClicked(option.thirdCardRoute) }
        }
        viewModel.isChristmas.observe(viewLifecycleOwner) { isChristmas ->
            binding.snowfall.isVisible = isChristmas
        }
        viewModel.formattedTitle.observe(viewLifecycleOwner) { title ->
            binding.firstName.text = title
        }
        viewModel.stateName.observe(viewLifecycleOwner) { title ->
            binding.scanOptions.titleText.text = title
            // The same title is also set as the content description so screen readers announce it.
            binding.scanOptions.titleView.contentDescription = title
        }
        viewModel.dashboardItems.observe(viewLifecycleOwner) { items ->
            adapter.submitList(items)
        }
        viewModel.weldeTorDetails.observe(viewLifecycleOwner) { details ->
            setupMinimisedWeldeTor(details)
        }

        // Each event stream below goes through EventObserver to one dashboardNavigation call. The
        // alias names come from the extension list at the end of the file, so check there which
        // view model event a name stands for before changing a mapping.
        viewModel.navigate.observe(viewLifecycleOwner, EventObserver {
            dashboardNavigation.onBackPressed()
        })
        viewModel.play.observe(viewLifecycleOwner, EventObserver {
            dashboardNavigation.onStartGame()
        })
        viewModel.points.observe(viewLifecycleOwner, EventObserver {
            dashboardNavigation.onRetry()
        })
        viewModel.coupon.observe(viewLifecycleOwner, EventObserver {
            dashboardNavigation.showLoading()
        })
        viewModel.flag.observe(viewLifecycleOwner, EventObserver {
            dashboardNavigation.setButtonEnabled(it)
        })
        viewModel.offer.observe(viewLifecycleOwner, EventObserver {
            dashboardNavigation.onGetStarted()
        })
        viewModel.beans.observe(viewLifecycleOwner, EventObserver {
            dashboardNavigation.onDismiss()
        })
        viewModel.game.observe(viewLifecycleOwner, EventObserver {
            dashboardNavigation.showGameResult(it)
        })
        viewModel.scan.observe(viewLifecycleOwner, EventObserver {
            dashboardNavigation.onSkip()
        })
        viewModel.promoCode.observe(viewLifecycleOwner, EventObserver {
            dashboardNavigation.navigateToUrl(it)
        })
        viewModel.tapped.observe(viewLifecycleOwner, EventObserver {
            dashboardNavigation.showNext()
        })
        viewModel.popup.observe(viewLifecycleOwner, EventObserver {
            dashboardNavigation.onComplete()
        })
        viewModel.loyaltyRedirect.observe(viewLifecycleOwner, EventObserver {
            dashboardNavigation.showEmpty()
        })
        viewModel.gift.observe(viewLifecycleOwner, EventObserver {
            dashboardNavigation.onClose()
        })
        viewModel.cardType.observe(viewLifecycleOwner, EventObserver {
            dashboardNavigation.showCard(it)
        })
        viewModel.voucher.observe(viewLifecycleOwner, EventObserver {
            dashboardNavigation.hideLoading()
        })

        // A plain observer, not EventObserver, so LiveData delivers the latest onboarding value
        // again each time the view is recreated.
        viewModel.onboarding.observe(viewLifecycleOwner) { onboarding ->
            dashboardNavigation.showOnboarding(onboarding)
        }

        // CostaException is mapped by globalErrorHandler to an error state, which is then
        // displayed with the context. Any other throwable goes to a dialog from the factory, and
        // nothing is shown if createErrorDialog returns null.
        viewModel.error.observe(viewLifecycleOwner, EventObserver {
            when(it) {
                is CostaException -> {
                    val errorState = globalErrorHandler.handle(it)
                    globalErrorDisplayHelper.display(requireContext(), errorState)
                }
                else -> globalErrorHandlerFactory.createErrorDialog(childFragmentManager)?.showError(it)
            }
        })

        viewModel.tags.observe(viewLifecycleOwner) {
            // Each emitted list of URLs is passed to the custom-tabs warmer bound in onCreate.
            chromeCustomTabSetup.warmUp(it)
        }
        // Only true shows the rewards dialog. Because this is a plain observer, a retained true
        // value is delivered again and reshows the dialog after the view is recreated.
        viewModel.stateFlag.observe(viewLifecycleOwner) { shouldShow ->
            if (shouldShow) { showRewardsReceivedDialog() }
        }
        // Unwraps the event by hand with getContentIfNotHandled, so each error config produces at
        // most one dialog. Its dismiss callback marks the popup as shown in the view model.
        viewModel.errorDialog.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { errorConfig ->
                globalErrorHandlerFactory.createErrorDialog(childFragmentManager)?.showErrorDialog(
                    errorTitle = errorConfig.title,
                    errorMessage = errorConfig.message,
                    positiveButton = errorConfig.buttonText,
                    errorCallback = { viewModel.onDismissPopupAndMarkShown() },
                )
            }
        }

        // Each emitted unique-work name starts an observation of that work's WorkInfo list, tied
        // to the view's lifecycle. Every update is passed back to the view model.
        viewModel.code.observe(viewLifecycleOwner) { code ->
            workManager.getWorkInfosForUniqueWorkLiveData(code).observe(viewLifecycleOwner) { workInfo ->
                viewModel.onAcceptRewardVouchersWorkInfoUpdate(workInfo)
            }
        }
        // A null config is ignored; otherwise the popup is shown on the child fragment manager.
        viewModel.defaultPopup.observe(viewLifecycleOwner, EventObserver { config ->
            config?.let { genericDialogFragmentFactory.show(childFragmentManager, it) }
        })

        // The safe cast means the refreshing state is dropped silently when the host activity does
        // not implement RefreshingListener.
        viewModel.refreshing.observe(viewLifecycleOwner, EventObserver {
            (requireActivity() as? RefreshingListener)?.onRefreshingChanged(it)
        })

        // The greeting and the snowfall overlay both fade with the same DASHBOARD multiplier as
        // the app bar scrolls.
        binding.appBar.bindFadeOnScroll(
            view = binding.greeting,
            fadeMultiplier = ScrollFadeMultiplier.DASHBOARD
        )

        binding.appBar.bindFadeOnScroll(
            view = binding.snowfall,
            fadeMultiplier = ScrollFadeMultiplier.DASHBOARD
        )

        binding.appBar.apply {
            // Inside apply, requestLayout refers to the app bar, so the bound trigger relayouts
            // the app bar itself.
            bindRequestLayout({
                requestLayout()
            })
        }

        viewModel.permissionRequest.observe(viewLifecycleOwner, EventObserver { callback ->
            if (Build.VERSION.SDK_INT < 33) {
                // The notification runtime permission exists only from API 33. The view model must
                // never emit this event on older devices, or the app crashes here.
                throw IllegalStateException("Should not be called on SDK below 33")
            }

            // The view model's callback gets true when the permission is granted and false when it
            // is denied.
            manageNotificationsPermissions.requestPermission(
                requireActivity(),
                object : NotificationPermissionHandler.PermissionCallback {
                    override fun onGranted() {
                        callback.invoke(true)
                    }

                    override fun onDenied() {
                        callback.invoke(false)
                    }
                }
            )
        })
    }

    /**
     * Shown on the activity's fragment manager, not childFragmentManager, and tagged with the
     * class's canonical name. The primary button dismisses and marks the popup as shown; the
     * secondary button only reports a dismissal.
     */
    private fun showRewardsReceivedDialog() {
        val dialog = DialogConfigFragment.create(DialogConfig.REWARDS_RECEIVED_DIALOG)
        dialog.dialogCallback = object : DialogConfigFragment.DialogCallback {
            override fun onPrimaryClick() {
                viewModel.onDismissPopupAndMarkShown()
            }
            override fun onSecondaryClick() {
                viewModel.onPopupDismissed()
            }
        }
        dialog.show(requireActivity().supportFragmentManager, DialogConfigFragment::class.java.canonicalName)
    }

    /**
     * The analytics event and the refresh flag are passed through unchanged; the view model
     * decides what the card route leads to.
     */
    override fun onItemClicked(dashboardCardType: DashboardCardType, analyticsEvent: AnalyticsEvent2?, requestRefresh: Boolean) {
        viewModel.onCardClicked(dashboardCardType, analyticsEvent, requestRefresh)
    }

    /**
     * Null hides the panel with GONE so it takes no space. A value shows the panel, binds the
     * details and sends CTA taps to viewModel.onCtaTapped.
     */
    private fun setupMinimisedWeldeTor(details: WeldeTorDetails?) {
        details?.let {
            binding.minimisedWeldeTor.visibility = View.VISIBLE
            binding.minimisedWeldeTor.bindDetails(details) { viewModel.onCtaTapped() }
        } ?: run { binding.minimisedWeldeTor.visibility = View.GONE }
    }

    /**
     * Public entry point for the host to pass the outcome of the marketing prompt to the view
     * model.
     */
    fun onMarketingPromptResult(value: Boolean) {
        viewModel.onMarketingPromptResult(value)
    }

}

// The view model's streams and the helpers' members under the names this screen calls them by.
private val DashboardViewModel.hasActiveSeason get() = showGreeting
private val DashboardViewModel.isChristmas get() = isChristmasTheme
private val DashboardViewModel.formattedTitle get() = greeting
private val DashboardViewModel.stateName get() = storeLabel
private val DashboardViewModel.weldeTorDetails get() = miniWeldeTorState
/**
 * The event aliases from here on are the names used by the navigation observers in onViewCreated.
 */
private val DashboardViewModel.navigate get() = launchPurchaseBeansEvent
private val DashboardViewModel.play get() = launchGamesEvent
private val DashboardViewModel.points get() = launchHomeEvent
private val DashboardViewModel.coupon get() = launchSettingsEvent
private val DashboardViewModel.flag get() = launchShareGiftEvent
private val DashboardViewModel.offer get() = launchStoresEvent
private val DashboardViewModel.beans get() = launchInviteEvent
private val DashboardViewModel.game get() = launchOrderOnlineEvent
private val DashboardViewModel.scan get() = launchScanAtTillEvent
private val DashboardViewModel.promoCode get() = launchUnsupportedDeepLinkEvent
private val DashboardViewModel.tapped get() = launchScanDeliveryEvent
private val DashboardViewModel.popup get() = launchContactlessExpressEvent
private val DashboardViewModel.loyaltyRedirect get() = launchOrderEvent
private val DashboardViewModel.gift get() = launchScanMachineEvent
private val DashboardViewModel.cardType get() = openCardPopupEvent
private val DashboardViewModel.voucher get() = launchCollectEvent
private val DashboardViewModel.tags get() = warmUpUrls
private val DashboardViewModel.stateFlag get() = showSharePopup
private val DashboardViewModel.errorDialog get() = showError
private val DashboardViewModel.code get() = acceptRewardVouchersWorkName
private val DashboardViewModel.refreshing get() = contentfulSyncResult
private val DashboardViewModel.permissionRequest get() = showPermissionPrompt
/**
 * Assigns the adapter's listener directly; passing null, as onDestroyView does, removes the
 * adapter's reference to the fragment.
 */
private fun DashboardAdapter.setListener(listener: DashboardAdapter.ItemClickListener?) {
    this.listener = listener
}
/**
 * Passes the given views on to occludeViews; onViewCreated uses it for the first-name text.
 */
private fun Analytics2.trackViews(vararg views: View) = occludeViews(*views)
/**
 * Converts a CostaException into the GlobalError that display then hands to displayError.
 */
private fun GlobalErrorHandler.handle(error: CostaException) = toGlobalError(error)
private fun GlobalErrorDisplayHelper.display(context: android.content.Context, globalError: errors2.GlobalError) =
    displayError(context, globalError)
