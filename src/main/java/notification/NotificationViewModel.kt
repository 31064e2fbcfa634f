/*
 * Backs a notification landing screen. loadLandingData stores the landing data, and read-only
 * LiveData fields derived from it give the view its texts and visibility flags. User actions read
 * the stored data, record an analytics event and then publish an Event on a LiveData: a URL set to
 * open, a share payload, or one of several navigation signals chosen from the resolved deep-link
 * destination. Every method writes LiveData values through setValue, which requires the main
 * thread. loadLandingData has to run first, because requestShare fails without it and the CTA
 * handlers pass a null route.
 */
package notification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import analytics.CompositeAnalyticsTracker
import app.coroutines.CoroutineContextProvider
import app.converter.DeepLinkResolver
import app.navigation3.DeepLinkDestination
import app.events.Event
import app.store2.Defaults
import app.util.isWebUrl
import campaign.landing.AnalyticsEvent
import campaign.landing.StringParamEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.debounce
import notification.landing.NotificationLandingData
import notification.landing.NotificationLandingData.ShareContent

class NotificationViewModel @Inject constructor(
    compositeAnalyticsTracker: CompositeAnalyticsTracker,
    routeToContentfulDeepLinkMapper: DeepLinkResolver,
    coroutineContextProvider: CoroutineContextProvider
) : ViewModel() {

    private val analyticsTracker = compositeAnalyticsTracker
    private val deepLinkMapper = routeToContentfulDeepLinkMapper

    /**
     * This is the single source for every derived text field. It stays empty until loadLandingData
     * runs, and the derived LiveData only compute while they are observed.
     */
    private val landingData = MutableLiveData<NotificationLandingData>()

    val title: LiveData<String> = Transformations.map(landingData) { it.heroImageUrl }

    val subtitle: LiveData<String> = Transformations.map(landingData) { it.title }

    val heading: LiveData<String> = Transformations.map(landingData) { it.body }

    /**
     * These texts are nullable, and a null value makes the paired has-flag false, so the view can
     * hide the element instead of showing it empty.
     */
    val message: LiveData<String?> = landingData.map { it.ctaButtonText }
    val hasMessage: LiveData<Boolean> = Transformations.map(message) { it != null }

    val link: LiveData<String?> = landingData.map { it.ctaSecondaryButtonTitle }
    val hasLink: LiveData<Boolean> = Transformations.map(link) { it != null }

    val footer: LiveData<String?> = landingData.map { it.legalCopy }

    /**
     * This holds the share button text, not the share payload. It is null when the data has no
     * shareContent, which also makes hasShareUrl false.
     */
    val shareUrl: LiveData<String?> =
        Transformations.map(landingData) { it.shareContent?.shareButtonText }
    val hasShareUrl: LiveData<Boolean> = Transformations.map(shareUrl) { it != null }

    /**
     * Each navigation field pairs a private mutable LiveData, written only by routeDeepLink, with
     * a read-only view for observers. The fields typed Event<Unit> carry no data, and the others
     * carry Defaults.
     */
    private val _homeNavigation = MutableLiveData<Event<Defaults>>()
    val homeNavigationLive: LiveData<Event<Defaults>> = _homeNavigation

    private val _profileNavigation = MutableLiveData<Event<Defaults>>()
    val profileNavigation: LiveData<Event<Defaults>> = _profileNavigation

    private val _bookingNavigation = MutableLiveData<Event<Defaults>>()
    val bookingNavigation: LiveData<Event<Defaults>> = _bookingNavigation

    private val _menuNavigation = MutableLiveData<Event<Defaults>>()
    val menuNavigation: LiveData<Event<Defaults>> = _menuNavigation

    private val _storeNavigation = MutableLiveData<Event<Unit>>()
    val storeNavigation: LiveData<Event<Unit>> = _storeNavigation

    private val _rewardsNavigation = MutableLiveData<Event<Unit>>()
    val rewardsNavigation: LiveData<Event<Unit>> = _rewardsNavigation

    private val _giftNavigation = MutableLiveData<Event<Unit>>()
    val giftNavigation: LiveData<Event<Unit>> = _giftNavigation

    private val _helpNavigation = MutableLiveData<Event<Unit>>()
    val helpNavigation: LiveData<Event<Unit>> = _helpNavigation

    private val _orderNavigation = MutableLiveData<Event<Defaults>>()
    val orderNavigation: LiveData<Event<Defaults>> = _orderNavigation

    private val _trackNavigation = MutableLiveData<Event<Unit>>()
    val trackNavigation: LiveData<Event<Unit>> = _trackNavigation

    private val _reorderNavigation = MutableLiveData<Event<Defaults>>()
    val reorderNavigation: LiveData<Event<Defaults>> = _reorderNavigation

    private val _settingsNavigation = MutableLiveData<Event<Unit>>()
    val settingsNavigation: LiveData<Event<Unit>> = _settingsNavigation

    private val _feedbackNavigation = MutableLiveData<Event<Defaults>>()
    val feedbackNavigation: LiveData<Event<Defaults>> = _feedbackNavigation

    private val _urlEvent = MutableLiveData<Event<String>>()
    val urlEventLive: LiveData<Event<String>> = _urlEvent

    private val _shareContent = MutableLiveData<Event<ShareContent>>()
    private val _openUrls = MutableLiveData<Event<Set<String>>>()
    val openUrls: LiveData<Event<Set<String>>> = _openUrls
    /**
     * This emits only after 250 ms with no newer share request, so rapid repeated taps deliver
     * just the last Event. The flow is collected in the context from coroutineContextProvider
     * while the LiveData is active.
     */
    val shareContent: LiveData<Event<ShareContent>> =
        _shareContent.asFlow()
            .debounce(250L)
            .asLiveData(context = coroutineContextProvider.context())

    /**
     * This only records analytics; opening the URL is left to the caller.
     */
    fun trackUrlClick(url: String) {
        analyticsTracker.track(AnalyticsEvent.CampaignLandingLinkTapped(url))
    }

    fun onFirstAction() {
        // routeUrl is null if no landing data has been loaded yet, and that null is still tracked
        // and passed to the resolver.
        val url = landingData.value?.routeUrl
        analyticsTracker.track(AnalyticsEvent.CampaignLandingCtaTapped(url))
        routeDeepLink(url)
    }

    fun onSecondAction() {
        // This follows the same path as onFirstAction, but uses the secondary route.
        val url = landingData.value?.secondaryButtonRouteUrl
        analyticsTracker.track(AnalyticsEvent.CampaignLandingSecondaryCtaTapped(url))
        routeDeepLink(url)
    }

    fun requestShare() {
        // Both checks throw IllegalArgumentException with the given message when the data or its
        // shareContent is absent, before any event is published or tracked.
        val data = requireNotNull(landingData.value) { "Data must not be null" }
        val shareContent = requireNotNull(data.shareContent) { "ShareContent cannot be null!" }
        _shareContent.value = Event(shareContent)
        analyticsTracker.track(AnalyticsEvent.NotificationLandingShare(data.id))
    }

    fun requestOpenUrls(urls: Set<String>) {
        // An empty set publishes nothing, so observers never receive an empty request.
        if (urls.isNotEmpty()) {
            _openUrls.value = Event(urls)
        }
    }

    /**
     * landingData is assigned first because routeUrl is read back from it. Only a route that
     * is a web URL (isWebUrl) is auto-opened as a single-URL set. The landing event is
     * always tracked, even when nothing opens.
     */
    fun loadLandingData(notificationLandingData: NotificationLandingData) {
        landingData.value = notificationLandingData
        landingData.value?.routeUrl?.takeIf(String::isWebUrl)?.let { url ->
            _openUrls.value = Event(setOf(url))
        }

        analyticsTracker.track(StringParamEvent.NotificationLanding(notificationLandingData.id))
    }

    /**
     * The URL is resolved through DeepLinkResolver, and each destination type is mapped to exactly
     * one navigation LiveData. Only an unsupported destination carries data: its URL is published
     * on urlEventLive.
     */
    private fun routeDeepLink(url: String?) {
        when (val destination = deepLinkMapper.resolve(url)) {
            is DeepLinkDestination.UnsupportedDeepLinkDestination -> _urlEvent.value = Event(destination.url)
            is DeepLinkDestination.UnknownDestination -> _settingsNavigation.value = Event(Unit)
            is DeepLinkDestination.DashboardDestination -> _feedbackNavigation.value = Event(Defaults)
            is DeepLinkDestination.ScanAtTillDestination -> _storeNavigation.value = Event(Unit)
            is DeepLinkDestination.ScanMachineDestination -> _homeNavigation.value = Event(Defaults)
            is DeepLinkDestination.ScanDeliveryDestination -> _reorderNavigation.value = Event(Defaults)
            is DeepLinkDestination.OrderDestination -> _orderNavigation.value = Event(Defaults)
            is DeepLinkDestination.StoresDestination -> _helpNavigation.value = Event(Unit)
            is DeepLinkDestination.OffersDestination -> _trackNavigation.value = Event(Unit)
            is DeepLinkDestination.GooglePayDestination -> _profileNavigation.value = Event(Defaults)
            is DeepLinkDestination.SettingsDestination -> _menuNavigation.value = Event(Defaults)
            is DeepLinkDestination.CollectDestination -> _bookingNavigation.value = Event(Defaults)
            is DeepLinkDestination.ContactlessExpressDestination -> _giftNavigation.value = Event(Unit)
            is DeepLinkDestination.InviteDestination -> _rewardsNavigation.value = Event(Unit)
        }
    }
}

// LiveData's map in the form this view model calls it.
private object Transformations {
    /**
     * This delegates to the androidx map extension, so Transformations.map(x) { ... } behaves the
     * same as the x.map { ... } calls used elsewhere in this file.
     */
    fun <X, Y> map(source: LiveData<X>, transform: (X) -> Y): LiveData<Y> = source.map(transform)
}
