/*
 * Drives a login screen by turning email and password input into a StateFlow view state that
 * enables the login button, and by sending LoginEvent values wrapped in Event through LiveData for
 * the screen to act on. login fetches an FCM token and runs the login use case with it, or with a
 * null token when none is emitted. On success it stores the promoter code, tracks the login,
 * clears the saved email and asks the screen to save the credentials. Failures go through
 * handleError. Every Rx subscription is held in one CompositeDisposable, which is cleared in
 * onCleared.
 */
package uk.co.brilevia.costa.costa.features.login.credentials

import analytics.CompositeAnalyticsTracker
import analytics.TrackerEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.storage.AuthTokenRepository
import app.storage.ShareRewardsStorage
import app.events.Event
import app.fcm2.FcmTokenSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import logging.Logger
import timber.log.Timber
import app.loyalty3.LoginUseCase
import app.splash.Destination
import app.splash.DestinationResolver
import pages.PageName
import app.di.prefs.UserSessionStore
import app.schedulers.Schedulers
import app.validation.sanitizeText
import analytics.AnalyticsEvent
import analytics2.ScreenName as ScreenState
import uk.co.brilevia.costa.costa.data.loyalty.exception.LoyaltyException
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import app.validation.EmailValidator
import app.rewards.AcceptRewardVouchersWorkManager

/**
 * authTokenRepository is not kept as a field; it is only used once, in init, to load the stored
 * token.
 */
class LoginViewModel @Inject constructor(
    private val loginUseCase: LoginUseCase,
    private val localStorage: UserSessionStore,
    authTokenRepository: AuthTokenRepository,
    private val fcmTokenRepository: FcmTokenSource,
    private val schedulersProvider: Schedulers,
    private val compositeAnalyticsTracker: CompositeAnalyticsTracker,
    private val acceptRewardVouchersWorkManager: AcceptRewardVouchersWorkManager,
    private val shareRewardsStorage: ShareRewardsStorage,
    private val getNavigationDestinationUseCase: DestinationResolver
) : ViewModel() {

    /**
     * These flags keep the latest result of each check, so that isLoginEnabled can combine both
     * even though each change handler only recomputes its own flag.
     */
    private var emailValid: Boolean = false
    private var passwordValid = false

    /**
     * Starts with every flag false, so the login button stays disabled until both inputs pass.
     */
    private val viewStateFlow = MutableStateFlow(LoginViewState())
    private val readOnlyViewStateFlow: StateFlow<LoginViewState> = viewStateFlow.asStateFlow()

    /**
     * Holds IdleEvent from the start, so an observer that attaches before any action still
     * receives a non-null value.
     */
    private val mutableLiveEvent: MutableLiveData<Event<LoginEvent>> = MutableLiveData(Event<LoginEvent>(LoginEvent.IdleEvent))
    val liveEvent: LiveData<Event<LoginEvent>> = mutableLiveEvent

    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Runs on every creation of the view model: the screen is tracked first, then the stored auth
     * token is loaded.
     */
    init {
        compositeAnalyticsTracker.trackScreen(ScreenState.LogIn)
        authTokenRepository.loadTokenFromStorage()
    }

    /**
     * InvalidCredentials sets two values in a row, DeleteCredentials and then ErrorState; any
     * other throwable sets only ErrorState. setValue must run on the main thread, so this depends
     * on login observing on mainThread2.
     */
    private fun handleError(throwable: Throwable) {
        when (throwable) {
            is LoyaltyException.InvalidCredentials -> mutableLiveEvent.setValue(Event(LoginEvent.DeleteCredentials(SmartLockType.SMART_LOCK)))
        }
        mutableLiveEvent.setValue(Event(LoginEvent.ErrorState(LoginEvent.ErrorType.GlobalError(throwable))))
    }

    private fun logMissingFcmToken() {
        Logger.logDebug("No FCM token or metadata sent to Comarch as part of login request")
    }

    private fun isLoginEnabled() = emailValid && passwordValid

    fun getViewStateFlow(): StateFlow<LoginViewState> = readOnlyViewStateFlow

    /**
     * LoadingEvent is set before any work starts. If getToken emits a token, the login uses it. If
     * it completes empty, switchIfEmpty runs the login with a null token and logs the missing
     * token when that branch ends. An error from either step reaches handleError.
     */
    fun login(email: String, password: String) {
        mutableLiveEvent.setValue(Event(LoginEvent.LoadingEvent))

        val cleanedEmail = email.trim()

        disposables.add(
            fcmTokenRepository.getToken()
                .subscribeOn(schedulersProvider.io2())
                .flatMap { token: String ->
                    loginUseCase.invoke(username = cleanedEmail, password = password, fcmToken = token)
                        .toMaybe()
                        .subscribeOn(schedulersProvider.io2())
                        .doOnSuccess { Timber.d("FCM token sent to Comarch as part of login request") }
                }
                // Without a token the login is sent with no FCM token
                .switchIfEmpty(
                    loginUseCase.invoke(username = cleanedEmail, password = password, fcmToken = null)
                        .subscribeOn(schedulersProvider.io2())
                        .doFinally { logMissingFcmToken() }
                )
                .observeOn(schedulersProvider.mainThread2())
                .subscribe({ profileInfoContent ->
                    localStorage.promoCode = profileInfoContent.account.content.promoterCode

                    // This event is fired after the Comarch call has succeeded.
                    compositeAnalyticsTracker.trackEvent(AnalyticsEvent.Login)

                    // Removes the email that saveEmail stored, once the login has succeeded.
                    localStorage.clearLoginEmail()

                    mutableLiveEvent.setValue(Event(LoginEvent.SaveCredentials(SmartLockType.SMART_LOCK, email, password)))
                }, ::handleError)
        )
    }

    fun fillCredentials(email: String, password: String?) {
        mutableLiveEvent.setValue(Event(LoginEvent.FillUserCredentials(email, password)))
    }

    /**
     * The email is sanitized before it is validated. The rebuilt state keeps the previous
     * isPasswordValid, so a valid email with an empty password leaves the button disabled.
     */
    fun onEmailChanged(email: String) {
        emailValid = EmailValidator.isValid(sanitizeText(email))

        viewStateFlow.update {
            LoginViewState(
                loginButtonEnabled = isLoginEnabled(),
                isEmailValid = emailValid,
                isPasswordValid = it.isPasswordValid
            )
        }
    }

    /**
     * Each call tracks the forgot-password event and navigates. The typed email is forwarded only
     * while the field has focus; otherwise an empty string is sent.
     */
    fun onEmailFocusChanged(email: String, hasFocus: Boolean) {
        compositeAnalyticsTracker.trackEvent(AnalyticsEvent.IForgotMyPassword)
        val emailAddress = if (hasFocus) email else ""
        mutableLiveEvent.setValue(Event(LoginEvent.NavigateToForgotPasswordActivity(emailAddress)))
    }

    /**
     * The order matters: the screen first shows the accepting state, then the voucher work is
     * enqueued with the shared rewards code, and only then is navigation to the resolved
     * destination requested.
     */
    fun onRewardsAccepted() {
        mutableLiveEvent.setValue(Event(LoginEvent.AcceptingRewardsEvent))
        acceptRewardVouchersWorkManager.enqueue(shareRewardsStorage.getSharedRewards(), false)
        mutableLiveEvent.setValue(Event(LoginEvent.NavigateToDeeplink(getNavigationDestinationUseCase.execute())))
    }

    fun onPasswordChanged(password: String) {
        // Any non-empty text counts as valid, including a single space.
        passwordValid = password.isNotEmpty()

        viewStateFlow.update {
            LoginViewState(
                loginButtonEnabled = isLoginEnabled(),
                isEmailValid = it.isEmailValid,
                isPasswordValid = passwordValid
            )
        }
    }

    fun onLoginScreenOpened() {
        // Sends the lowercased enum name, "login".
        compositeAnalyticsTracker.trackEvent(TrackerEvent.OpenPage(PageName.LOGIN.name.lowercase()))
    }

    /**
     * The saved email is sent, then the view state goes back to its defaults with the button
     * disabled, and then the credential lookup is requested.
     */
    fun retrieveCredentials() {
        mutableLiveEvent.setValue(Event(LoginEvent.SetEmail(localStorage.loginEmail)))

        // We reset the button state
        viewStateFlow.update { LoginViewState() }

        mutableLiveEvent.setValue(Event(LoginEvent.RetrieveCredentials(SmartLockType.SMART_LOCK)))
    }

    fun saveEmail(email: String) {
        localStorage.loginEmail = email.trim()
    }

    /**
     * Disposes any login still in flight, so its callbacks cannot set events after the view model
     * is gone.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    sealed interface LoginEvent {
        object IdleEvent : LoginEvent
        object LoadingEvent : LoginEvent
        data class SaveCredentials(val type: SmartLockType, val email: String, val password: String) : LoginEvent
        data class DeleteCredentials(val type: SmartLockType) : LoginEvent
        data class FillUserCredentials(val email: String, val password: String?) : LoginEvent
        /**
         * globalError may be null when no error is attached.
         */
        data class ErrorState(val globalError: ErrorType.GlobalError? = null) : LoginEvent
        data class RetrieveCredentials(val type: SmartLockType) : LoginEvent
        data class NavigateToForgotPasswordActivity(val email: String) : LoginEvent
        object NavigateBackEvent : LoginEvent
        data class SetEmail(val email: String) : LoginEvent
        object AcceptingRewardsEvent : LoginEvent
        data class NavigateToDeeplink(val navigationDestination: Destination) : LoginEvent
        sealed class ErrorType {
            /**
             * Defaults to a new Throwable with no message when none is given.
             */
            data class GlobalError(val throwable: Throwable = Throwable()) : ErrorType()
        }
    }

    /**
     * The defaults match the initial state, which is also the state retrieveCredentials resets to.
     */
    data class LoginViewState(
        val loginButtonEnabled: Boolean = false,
        val isEmailValid: Boolean = false,
        val isPasswordValid: Boolean = false
    )

    /**
     * Its single constant is the type passed to every credential event this class sends.
     */
    enum class SmartLockType {
        SMART_LOCK
    }
}

// The store's member under the name this view model calls it by.
private fun ShareRewardsStorage.getSharedRewards() = rewardsCode
