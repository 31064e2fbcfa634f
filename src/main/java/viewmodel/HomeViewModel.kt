/*
 * Holds the home screen's navigation and tab outputs as LiveData of one-shot Events, each set by a
 * call from the screen. Every setter assigns value, so these calls belong on the main thread.
 * prepare and onAccountChanged both read the stored auth token, and a non-empty token value means
 * signed in. start collects the reward-count flow into tabIndex for as long as the view model
 * lives.
 */
package viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.events.Event
import app.storage.AuthTokenRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import ui.R
import usecase.FlowUseCase

/**
 * HomeActivity's state: which tab menu to show, where its NavController goes for a tab, a tab and
 * fragment pair or the main destination, the account tab's icon and the reward count the rewards
 * tab shows. Every output is a one-shot [Event].
 */
class HomeViewModel @Inject constructor(
    private val authTokenRepository: AuthTokenRepository,
    private val rewardCount: FlowUseCase<Unit, Int>,
) : ViewModel() {

    private val _tabIndex = MutableLiveData<Event<Int>>()
    /** The reward count for the rewards tab icon. */
    val tabIndex: LiveData<Event<Int>> = _tabIndex

    private val _accountIcon = MutableLiveData<Event<Boolean>>()
    /** True when the user is signed in. */
    val accountIcon: LiveData<Event<Boolean>> = _accountIcon

    private val _mainDestination = MutableLiveData<Event<Unit>>()
    val mainDestination: LiveData<Event<Unit>> = _mainDestination

    private val _navigateFragment = MutableLiveData<Event<Int>>()
    val navigateFragment: LiveData<Event<Int>> = _navigateFragment

    private val _tabFragmentPair = MutableLiveData<Event<Pair<Int, Int>>>()
    val tabFragmentPair: LiveData<Event<Pair<Int, Int>>> = _tabFragmentPair

    private val _tabMenu = MutableLiveData<Event<Int>>()
    /** The menu resource of the bottom tabs. */
    val tabMenu: LiveData<Event<Int>> = _tabMenu

    /** Whether a user was signed in when [prepare] or [onAccountChanged] last looked. */
    private var signedIn = false

    /**
     * A null token and a null or empty token value both count as signed out.
     */
    private fun isSignedIn() = !authTokenRepository.getToken()?.value.isNullOrEmpty()

    fun prepare() {
        // Only the cached flag is set here; unlike onAccountChanged, no icon event is emitted.
        signedIn = isSignedIn()
    }

    fun loadMenu() {
        _tabMenu.value = Event(R.menu.home_tabs)
    }

    /**
     * Follows the user's reward count (the stored offers' unexpired rewards) for the rewards tab's
     * icon; each new count reaches the tab once.
     */
    fun start() {
        viewModelScope.launch {
            // distinctUntilChanged drops a repeated count, so counts 2, 2, 3 reach the tab as 2
            // then 3. The collection is cancelled with viewModelScope when the view model is
            // cleared.
            rewardCount.execute().distinctUntilChanged().collect { _tabIndex.value = Event(it) }
        }
    }

    /** A null tab opens the main destination; any other tab is navigated to. */
    fun setInitialTab(tabId: Int?) {
        if (tabId == null) {
            _mainDestination.value = Event(Unit)
        } else {
            _navigateFragment.value = Event(tabId)
        }
    }

    fun setTabAndFragment(tabId: Int, fragmentId: Int) {
        // Tab and fragment travel as one Pair, so the screen gets both in a single event.
        _tabFragmentPair.value = Event(tabId to fragmentId)
    }

    fun selectTab(tabId: Int) {
        _navigateFragment.value = Event(tabId)
    }

    /** A store chosen in the store finder opens the menu tab to order from it. */
    fun handleStoreSelected() {
        // Goes through navigateFragment, the same LiveData selectTab uses, with the menu tab's id.
        _navigateFragment.value = Event(R.id.menu_tab)
    }

    /** Re-reads the sign-in state; the account tab's icon follows it. */
    fun onAccountChanged(context: Context) {
        signedIn = isSignedIn()
        _accountIcon.value = Event(signedIn)
    }
}
