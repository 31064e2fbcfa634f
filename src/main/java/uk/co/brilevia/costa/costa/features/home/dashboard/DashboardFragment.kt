/*
 * Runs the home dashboard. It shows view model data in a RecyclerView and app bar, and turns
 * one-shot view model events into navigation, new activities, toasts or custom tab preloads. A
 * card tap goes from the injected adapter to onItemClicked, then to viewModel.onCardTapped, then
 * back through one of the event LiveData observed in onViewCreated to a handler below. Each
 * onResume asks the view model to reload its data. The view binding lives only from onCreateView
 * to onDestroyView, while the custom tab setup stays bound from onCreate to onDestroy.
 */
package uk.co.brilevia.costa.costa.features.home.dashboard

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import kotlin.math.sign
import uk.co.brilevia.costa.costa.R
import uk.co.brilevia.costa.costa.analytics.model.Event as AnalyticsEvent
import uk.co.brilevia.costa.costa.analytics.uxcam.UxAnalytics
import uk.co.brilevia.costa.costa.common.chromecustomtab.ChromeCustomTabSetup
import uk.co.brilevia.costa.costa.common.event.Event
import uk.co.brilevia.costa.costa.common.event.EventObserver
import uk.co.brilevia.costa.costa.common.navigation.url.UrlLauncher
import uk.co.brilevia.costa.costa.common.ui.appbar.AppBarScrollHelper
import uk.co.brilevia.costa.costa.common.ui.appbar.ScrollMode
import uk.co.brilevia.costa.costa.data.notification.model.NotificationData
import uk.co.brilevia.costa.costa.databinding.FragmentDashboardBinding
import uk.co.brilevia.costa.costa.domain.feature.loyalty.model.LoyaltyCard
import uk.co.brilevia.costa.costa.domain.notification.landing.NotificationLandingActivity
import uk.co.brilevia.costa.costa.features.express.scan.ExpressCodeScanActivity
import uk.co.brilevia.costa.costa.features.express.scan.ExpressScanMode
import uk.co.brilevia.costa.costa.features.invitefriends.InviteFriendsActivity
import uk.co.brilevia.costa.costa.features.qrcode.QRCodeActivity
import uk.co.brilevia.costa.costa.features.xmasgame.XmasGameActivity
import uk.co.brilevia.costa.costa.features.yourpoints.YourPointsActivity

/**
 * Implements the adapter's click listener so the adapter can report card taps back to this
 * fragment.
 */
class DashboardFragment : DaggerFragment(), DashboardAdapter.ItemClickListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var adapter: DashboardAdapter

    @Inject
    lateinit var uxAnalytics: UxAnalytics

    @Inject
    lateinit var chromeCustomTabSetup: ChromeCustomTabSetup

    /**
     * The factory is read only when viewModel is first used, so injection must have happened
     * before that first access.
     */
    private val viewModel by viewModels<DashboardViewModel> { viewModelFactory }
    private var _binding: FragmentDashboardBinding? = null
    /**
     * Use outside the view lifecycle throws IllegalArgumentException with this message instead of
     * returning a stale or null binding.
     */
    private val binding get() = requireNotNull(_binding) {
        "Cannot access binding outside of onCreateView & onDestroyView as it will be null"
    }

    /**
     * Only changes the menu item's checked state, unlike setting selectedItemId in the store
     * finder and profile handlers. If no item has tabId, findItem returns null and nothing
     * happens.
     */
    private fun markTabAsSelected(tabId: Int) {

        requireActivity()
                .findViewById<BottomNavigationView>(R.id.bottomNavigationView)
                .menu
                .findItem(tabId)
                ?.setChecked(true)

    }

    /**
     * The analytics event may be null and is passed on unchanged.
     */
    override fun onItemClicked(dashboardCardType: DashboardCardType, tapAnalyticsEvent: AnalyticsEvent?) {
        viewModel.onCardTapped(dashboardCardType, tapAnalyticsEvent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bound here and unbound in onDestroy, so the setup follows the fragment's lifetime rather
        // than its view's.
        chromeCustomTabSetup.bind(requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Passes false for attachToRoot because the fragment container adds the returned root
        // itself.
        _binding = FragmentDashboardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        // Unbinds before super.onDestroy while requireContext can still return the context.
        chromeCustomTabSetup.unbind(requireContext())
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Clears the binding and the adapter's listener so that neither the old views nor this
        // fragment stay reachable through the injected adapter after the view is gone.
        _binding = null
        adapter.setListener(null)
        adapter.release()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
        // Reads the system notification setting on every resume, so a change made in settings
        // while the app was away is picked up.
        viewModel.setNotificationsEnabled(NotificationManagerCompat.from(requireContext()).areNotificationsEnabled())
        // These reloads run on every resume, not just the first one.
        viewModel.loadDashboard()
        viewModel.refreshCards()
        viewModel.loadOffers()
        viewModel.loadPromotions()
        viewModel.loadUser()
        viewModel.trackScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        uxAnalytics.trackViews(binding.firstName)
        // layoutTransition is used without a null check, so the layout must give the app bar a
        // LayoutTransition.
        binding.appBarLayout.layoutTransition.disableTransitionType(android.animation.LayoutTransition.CHANGE_DISAPPEARING)
        with(adapter) {
            setListener(this@DashboardFragment)
            with(binding.recyclerView) {
                // Qualified because inside the two with blocks a plain adapter means the
                // RecyclerView's own property.
                adapter = this@DashboardFragment.adapter
                setHasFixedSize(true)
                // dy.sign turns the pixel delta into -1, 0 or 1. For example, dy = 37 gives 1 and
                // dy = -5 gives -1.
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // Only the vertical scroll direction is passed on
                        onRecyclerScrolled(this@with, dy.sign)
                    }
                })
            }
        }

        // All observers use viewLifecycleOwner, so they stop at onDestroyView and never write to a
        // cleared binding.
        viewModel.toolbarVisible.observe(viewLifecycleOwner, ::onToolbarVisibilityChanged)

        viewModel.snowfallVisible.observe(viewLifecycleOwner, ::onSnowfallVisibilityChanged)
        viewModel.firstName.observe(viewLifecycleOwner, ::onFirstNameChanged)
        viewModel.cards.observe(viewLifecycleOwner, ::onCardsChanged)
        // One-shot events are wrapped in EventObserver. toastEvent is instead handled by hand in
        // onToastEvent.
        viewModel.yourPointsEvent.observe(viewLifecycleOwner, EventObserver { onYourPointsClicked() })
        viewModel.startOrderEvent.observe(viewLifecycleOwner, EventObserver { tabId -> onStartAnOrderClicked(tabId) })
        viewModel.storeFinderEvent.observe(viewLifecycleOwner, EventObserver { onStoreFinderEvent() })
        viewModel.profileEvent.observe(viewLifecycleOwner, EventObserver { onProfileClicked() })
        viewModel.inviteFriendsEvent.observe(viewLifecycleOwner, EventObserver { onInviteFriendsClicked() })
        viewModel.xmasGameEvent.observe(viewLifecycleOwner, EventObserver(::onXmasGameClicked))
        viewModel.qrCodeEvent.observe(viewLifecycleOwner, EventObserver { onQRCodeClicked() })
        viewModel.urlEvent.observe(viewLifecycleOwner, EventObserver(::onUrlClicked))
        viewModel.expressDeliveryEvent.observe(viewLifecycleOwner, EventObserver { onExpressDeliveryEvent() })
        viewModel.expressScanEvent.observe(viewLifecycleOwner, EventObserver { onExpressScanEvent() })
        viewModel.expressMachineEvent.observe(viewLifecycleOwner, EventObserver { onExpressMachineEvent() })
        viewModel.notificationEvent.observe(viewLifecycleOwner, EventObserver(::onNotificationEvent))
        viewModel.toastEvent.observe(viewLifecycleOwner, ::onToastEvent)
        viewModel.urlsEvent.observe(viewLifecycleOwner, ::onUrlsEvent)
        val appBarLayout = binding.appBarLayout
        // The greeting and the snowfall view both get the DASHBOARD scroll mode. After each scroll
        // change the app bar requests a new layout.
        AppBarScrollHelper.setScrollMode(appBarLayout, binding.greeting, ScrollMode.DASHBOARD)
        AppBarScrollHelper.setScrollMode(appBarLayout, binding.snowfall, ScrollMode.DASHBOARD)
        AppBarScrollHelper.setOnScrollChanged(appBarLayout,
                                              { appBarLayout.requestLayout() })
    }

    private fun onYourPointsClicked() {
        YourPointsActivity.showPoints(requireActivity())
    }

    private fun onStartAnOrderClicked(tabId: Int) {
        // tabId is the destination chosen by the view model, but the bottom bar always marks
        // startAnOrderFragment, whatever tabId is.
        findNavController().navigate(tabId)
        markTabAsSelected(R.id.startAnOrderFragment)

    }

    private fun onStoreFinderEvent() {
        findNavController().navigate(R.id.storeFinderFragment)
        // Uses activity?. so a detached fragment skips the bottom bar update instead of throwing.
        activity?.findViewById<BottomNavigationView>(R.id.bottomNavigationView)?.selectedItemId = R.id.storeFinderFragment
    }

    private fun onProfileClicked() {
        findNavController().navigate(R.id.profileFragment)
        activity?.findViewById<BottomNavigationView>(R.id.bottomNavigationView)?.selectedItemId = R.id.profileFragment
    }

    private fun onInviteFriendsClicked() {
        startActivity(Intent(requireActivity(), InviteFriendsActivity::class.java))
    }

    /**
     * The card comes as the event payload and is handed straight to the game activity.
     */
    private fun onXmasGameClicked(card: LoyaltyCard) {
        startActivity(XmasGameActivity.start(requireContext(), card))
    }

    private fun onQRCodeClicked() {
        startActivity(QRCodeActivity.start(requireActivity()))
    }

    /**
     * The URL string from the event is opened through UrlLauncher with the current context.
     */
    private fun onUrlClicked(url: String) {
        UrlLauncher.launch(requireContext(), url)
    }

    private fun onExpressDeliveryEvent() {
        // Passes DELIVERY as the scan mode, while the express scan event uses the default action
        // with no argument.
        findNavController().navigate(DashboardDirections.toExpressScan(ExpressScanMode.DELIVERY))
    }

    private fun onExpressScanEvent() {
        findNavController().navigate(DashboardDirections.toExpressScanDefault())
    }

    private fun onExpressMachineEvent() {
        // Machine mode starts a separate activity instead of a navigation destination.
        startActivity(ExpressCodeScanActivity.start(requireContext(), ExpressScanMode.EXPRESS_MACHINE))
    }

    private fun onNotificationEvent(data: NotificationData) {
        startActivity(NotificationLandingActivity.start(requireContext(), data))
    }

    /**
     * The toast appears only when getContentIfNotHandled returns a message resource id; a null
     * result skips it.
     */
    private fun onToastEvent(event: Event<Int>) {
        event.getContentIfNotHandled()?.let { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
    }

    private fun onUrlsEvent(urls: Set<String>) {
        // The set comes from the view model and is used only while the setup bound in onCreate is
        // active.
        chromeCustomTabSetup.preloadUrls(urls)
    }

    private fun onFirstNameChanged(firstName: CharSequence?) {
        // A null name clears the text.
        binding.firstName.text = firstName
    }

    private fun onToolbarVisibilityChanged(isVisible: Boolean) {
        // GONE removes the toolbar from layout instead of only hiding it.
        binding.collapsingToolbarLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun onSnowfallVisibilityChanged(visible: Boolean) {
        binding.snowfall.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun onCardsChanged(cards: List<DashboardItem>?) {
        // The list is passed on as it is, including null.
        adapter.submitList(cards)
    }
}
