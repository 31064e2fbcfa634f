/*
 * Backs a settings screen by keeping a display name and a list of setting rows in one StateFlow,
 * and sending logout effects through a LiveData. At construction it reads the name once and
 * subscribes to the store stream, rebuilding the rows whenever the update entry's visibility
 * flips. Row clicks go to navigation, clipboard copy or the logout flow. Logout runs as an Rx call
 * subscribed on an io scheduler and observed on the main thread. Listeners registered for logout
 * progress are held until a logout run ends, and all subscriptions share one CompositeDisposable
 * that is cleared in onCleared.
 */
package uk.co.renmerex.settingsmodule.settings

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.clipboard.ClipboardHelper
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import logging.Logger
import app.di.providers.LogoutHandler as LogoutUseCase
import app.text2.TextSupplier
import app.resources4.ErrorCodes
import app.schedulers.Schedulers as SchedulersProvider
import settingsdomain.GetSettingDataUseCase
import settingsdomain.SettingsNavigation
import settings.ui.LogoutStateListener
import settings.ui.SettingsAction
import settings.ui.SettingsItem
import settings.ui.SettingsView
import app.store.StoreProvider
import app.update.UpdateState

class SettingsViewModel(
    private val currentVersionName: String,
    private val currentVersionCode: Int,
    configManager: StoreProvider,
    private val logout: LogoutUseCase,
    private val schedulersProvider: SchedulersProvider,
    private val getSettingDataUseCase: GetSettingDataUseCase,
    private val settingsNavigation: SettingsNavigation,
    private val getFirstNameUseCase: TextSupplier,
    private val saveToClipboardUseCase: ClipboardHelper,
) : ViewModel() {
    data class ViewState(
        val settingsItemsList: List<SettingsItem> = listOf(),
        val displayName: String = "",
    )

    private val mutableState = MutableStateFlow(ViewState())
    val state: StateFlow<ViewState> = mutableState

    /**
     * Starts at Idle. As LiveData it hands its latest value to each new observer, so an effect set
     * here is delivered again on re-observation.
     */
    private val mutableLogoutProgress = MutableLiveData<SettingsEffect>(SettingsEffect.Idle)
    val logoutProgress: LiveData<SettingsEffect> = mutableLogoutProgress

    /**
     * showLogoutProgress forwards to every registered observer in the order they were added.
     * setLogoutStateListener appends without checking, so a listener registered twice is called
     * twice until performLogout's doFinally empties the list.
     */
    val logoutListener = object : SettingsView {
        override fun showLogoutProgress(
            isLoading: Boolean,
            context: Context,
        ) {
            logoutProgressObservers.forEach { listener ->
                listener.onLogoutProgressChanged(isLoading, context)
            }
        }

        override fun setLogoutStateListener(logoutProgressObserver: LogoutStateListener) {
            logoutProgressObservers.add(logoutProgressObserver)
        }
    }

    sealed interface SettingsEffect {
        object Idle : SettingsEffect
        data class ShowLogoutProgress(
            val isLoading: Boolean,
        ) : SettingsEffect

        object LogoutDialogShown : SettingsEffect
        data class ShowError(val throwable: Throwable) : SettingsEffect
    }

    private val settingsItems: ArrayList<SettingsItem> = ArrayList()
    /**
     * Filled from onItemClick's logout branch and emptied only when a logout call finishes or is
     * disposed.
     */
    private val logoutProgressObservers: ArrayList<LogoutStateListener> = ArrayList()
    private val disposables = CompositeDisposable()

    init {
        // Read once here and never refreshed afterwards.
        mutableState.update { it.copy(displayName = getFirstNameUseCase.execute()) }

        val storeObservable = configManager.observeStoreState()
        // Rebuild the settings list whenever the update entry's visibility changes
        disposables.add(
            storeObservable
                .map { it.updateExperienceConfiguration.value }
                .map {
                    // Only UpdateAvailable with showInSettings true yields true. Because of
                    // distinctUntilChanged, emissions mapping to true, true, false rebuild the
                    // list twice, not three times.
                    it is UpdateState.UpdateAvailable && it.showInSettings
                }
                .distinctUntilChanged()
                .subscribe { updateExpVisible ->
                    settingsItems.clear()
                    // Cleared first so the rows reflect only the latest call, never the union of
                    // two.
                    settingsItems.addAll(
                        getSettingDataUseCase.execute(currentVersionCode, currentVersionName, updateExpVisible),
                    )
                    // toList makes a copy, so the published state does not share the ArrayList
                    // that the next emission clears.
                    mutableState.update { it.copy(settingsItemsList = settingsItems.toList()) }
                },
        )
    }

    private fun showLogoutDialog() {
        // Only emits the effect. No logout starts until performLogout is called.
        mutableLogoutProgress.value = SettingsEffect.LogoutDialogShown
    }

    private fun openUpdatePage() {
        settingsNavigation.navigateToUpdate()
    }

    /**
     * Loading is set on subscribe, navigation to welcome happens on success, and an error is
     * logged and surfaced as ShowError.
     */
    fun performLogout() {
        disposables.add(
            logout.logout()
                .subscribeOn(schedulersProvider.io2())
                .observeOn(schedulersProvider.mainThread2())
                .doOnSubscribe {
                    mutableLogoutProgress.value = SettingsEffect.ShowLogoutProgress(true)
                }
                .doFinally {
                    // Runs after success, error or disposal, so loading is always reset and the
                    // next logout starts with no stale listeners.
                    mutableLogoutProgress.value = SettingsEffect.ShowLogoutProgress(false)
                    logoutProgressObservers.clear()
                }
                .subscribe(
                    {
                        settingsNavigation.navigateToWelcome()
                    },
                    { t ->
                        Logger.e(t)
                        // Loading is turned off before the error is set, so observers see the
                        // loading end first.
                        mutableLogoutProgress.value = SettingsEffect.ShowLogoutProgress(false)
                        mutableLogoutProgress.value = SettingsEffect.ShowError(t)
                    },
                ),
        )
    }

    fun onItemClick(
        item: SettingsItem,
        listener: LogoutStateListener?,
    ) {
        when (item) {
            is SettingsItem.LogoutItem -> {
                showLogoutDialog()
                // A null listener is skipped. Only the logout row registers one.
                listener?.let {
                    logoutListener.setLogoutStateListener(it)
                }
            }

            is SettingsItem.UpdateAvailableItem -> openUpdatePage()
            is SettingsItem.TitleItem -> {
            }

            is SettingsItem.SettingsCardItem -> handleItemClick(item)
            is SettingsItem.CardNumber -> saveToClipboardUseCase.copyToClipboard(ErrorCodes.cardNumber, item.cardNumber)
        }
    }

    fun handleOpenItem(openItem: SettingsAction) {
        // Only these two actions navigate. Every other action is ignored.
        when (openItem) {
            SettingsAction.CHANGE_EMAIL -> settingsNavigation.navigateToChangeEmail()
            SettingsAction.CONTACT_PREFERENCES -> settingsNavigation.navigateToQuaviNor()
            else -> {
            }
        }
    }

    private fun handleItemClick(item: SettingsItem.SettingsCardItem) {
        // The card's title is compared by equality against the ErrorCodes values. A title that
        // matches none of them does nothing.
        when (item.title) {
            ErrorCodes.changeEmail -> settingsNavigation.navigateToChangeEmail()
            ErrorCodes.offers -> settingsNavigation.navigateToOffers()
            ErrorCodes.cookies -> settingsNavigation.navigateToCookies()
            ErrorCodes.rewards -> settingsNavigation.navigateToRewards()
            ErrorCodes.faq -> settingsNavigation.navigateToFaq()
            ErrorCodes.paymentCards -> settingsNavigation.navigateToPaymentCards()
            ErrorCodes.notifications -> settingsNavigation.navigateToNotifications()
            ErrorCodes.quaviNor -> settingsNavigation.navigateToQuaviNor()
            ErrorCodes.legal -> settingsNavigation.navigateToLegal()
            ErrorCodes.marketing -> settingsNavigation.navigateToMarketing()
            ErrorCodes.changePassword -> settingsNavigation.navigateToChangePassword()
            // The confirmation receives performLogout as its callback, so logout starts only after
            // it is confirmed there.
            ErrorCodes.logout -> settingsNavigation.navigateToLogoutConfirmation {
                performLogout()
            }

            ErrorCodes.version -> settingsNavigation.navigateToVersion()
            ErrorCodes.account -> settingsNavigation.navigateToAccount()
        }
    }

    override fun onCleared() {
        // Disposes both the store subscription and any logout in flight. Disposing the logout
        // triggers its doFinally, which resets the progress.
        disposables.clear()
        super.onCleared()
    }
}
