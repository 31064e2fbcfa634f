/*
 * Drives a change-password form. Two BehaviorSubjects hold whether the old and new passwords pass
 * their checks, and their combination sets the submit button state in a StateFlow once
 * observeFormValidity subscribes. Per-rule results for the new password go into the same ViewState
 * for display. Submitting sets the loading state, runs the profile editor's request on the io2
 * scheduler with results observed on mainThread2, and reports success or failure as one-off
 * LiveData events. All subscriptions share one CompositeDisposable that is cleared with the
 * ViewModel.
 */
package uk.co.brilevia.costa.costa.features.changepassword

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import analytics2.ScreenName as ScreenState

import app.di.prefs.UserSessionStore
import app.loyalty3.LoyaltyProfileEditor
import app.resources2.StringProvider
import app.resources6.ResourceIdsSecondary
import app.schedulers.Schedulers
import app.validation.PasswordRule
import app.validation.PasswordRule.MIN_1_LOWER_CASE
import app.validation.PasswordRule.MIN_1_NUMBER
import app.validation.PasswordRule.MIN_1_SPL_CHAR
import app.validation.PasswordRule.MIN_1_UPPER_CASE
import app.validation.PasswordRule.MIN_LENGTH
import app.validation.PasswordValidator
import app.validation.checkPassword
import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

import analytics.AnalyticsEvent
import analytics.CompositeAnalyticsTracker

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.disposables.CompositeDisposable
import logging.Logger

import uk.co.renmerex.uimodule.widget.ProgressButton.ButtonState
import uk.co.renmerex.uimodule.widget.ProgressButton.ButtonState.STATE_DISABLED
import uk.co.renmerex.uimodule.widget.ProgressButton.ButtonState.STATE_ENABLED
import uk.co.renmerex.uimodule.widget.ProgressButton.ButtonState.STATE_LOADING

import org.apache.commons.lang3.StringUtils

import io.reactivex.rxjava3.functions.BiFunction

class ChangePasswordViewModel @Inject constructor(
    private val compositeAnalyticsTracker: CompositeAnalyticsTracker,
    private val changeProfileUseCase: LoyaltyProfileEditor,
    private val schedulersProvider: Schedulers,
    private val stringProvider: StringProvider,
    localStorage: UserSessionStore,
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()
    /**
     * Read once at construction, so changePassword keeps using this value even if the session
     * store's email changes later.
     */
    private val cachedEmail: String = localStorage.email

    private val oldPasswordValid = BehaviorSubject.createDefault(false)
    private val newPasswordValid = BehaviorSubject.createDefault(false)
    /**
     * createDefault(false) gives both subjects a value at once, so combineLatest emits false
     * immediately and then re-emits the AND after every onNext from either side.
     */
    private val isFormValid =
        Observable.combineLatest(oldPasswordValid, newPasswordValid, PasswordValidityCombiner)

    private val _state = MutableStateFlow(ViewState())

    val viewState: StateFlow<ViewState> = _state.asStateFlow()

    private val _liveEvents = MutableLiveData<ChangePasswordEvent>(ChangePasswordEvent.Idle)
    val liveEvents: LiveData<ChangePasswordEvent>
        get() = _liveEvents

    private fun notifyError(throwable: Throwable) {
        // Re-enabling the button lets the user retry after a failed request.
        _state.update { it.copy(btnState = STATE_ENABLED) }
        _liveEvents.postValue(ChangePasswordEvent.ShowGlobalError(throwable))
        Logger.e(throwable)
    }

    private fun notifySuccess(email: String, newPassword: String) {
        // Two setValue calls in a row: active observers receive the credential-save event before
        // the result message. Unlike postValue, setValue must be called on the main thread.
        _liveEvents.value = ChangePasswordEvent.SaveCredentialWithSmartLock(email, newPassword)
        _liveEvents.value =
            ChangePasswordEvent.ShowChangePasswordResult(
                stringProvider.getString(ResourceIdsSecondary.passwordChangedMessage)
            )
        compositeAnalyticsTracker.track(AnalyticsEvent.PasswordChanged)
    }

    fun onOldPasswordChanged(oldPassword: String) {
        // isEmpty is false for any non-empty text, so even a single space counts as a valid old
        // password.
        val isValid = !StringUtils.isEmpty(oldPassword)
        _state.update { it.copy(oldPasswordValid = isValid) }
        oldPasswordValid.onNext(isValid)
    }

    fun onNewPasswordChanged(password: String) {
        // Valid only if every rule in the evaluated map is true. This does not touch ViewState, so
        // the per-rule display relies on updatePasswordAttributes being called as well.
        newPasswordValid.onNext(PasswordValidator(checkPassword(password)).evaluate().all { it.value })
    }

    fun updatePasswordAttributes(password: String) {
        _state.update {
            it.copy(passwordAttributeValidationMap = PasswordValidator(checkPassword(password)).evaluate())
        }

    }

    override fun onCleared() {
        // Disposes every subscription, including an in-flight change request, so its callbacks do
        // not run after the ViewModel is cleared.
        compositeDisposable.clear()
        super.onCleared()
    }

    fun submitChangePassword(cachedEmailAddress: String, newPassword: String, oldPassword: String) {
        // Loading is set before the request starts. A validity emission during the request can
        // still replace it with ENABLED or DISABLED.
        _state.update { it.copy(btnState = STATE_LOADING) }
        _liveEvents.postValue(ChangePasswordEvent.Loading)
        compositeDisposable.add(
            changeProfileUseCase
                .changePassword(cachedEmailAddress, newPassword, oldPassword)
                .subscribeOn(schedulersProvider.io2())
                .observeOn(schedulersProvider.mainThread2())
                .subscribe(
                    { notifySuccess(cachedEmailAddress, newPassword) },
                    ::notifyError
                )
        )
    }

    fun changePassword(newPassword: String, oldPassword: String) {
        submitChangePassword(cachedEmail, newPassword, oldPassword)
    }

    fun observeFormValidity() {
        // Each call tracks the screen again and adds a further subscription.
        compositeAnalyticsTracker.trackScreen(ScreenState.ChangePassword)
        compositeDisposable.add(
            isFormValid.subscribe { valid ->
                if (valid) {
                    _state.update { it.copy(btnState = STATE_ENABLED) }

                } else {
                    _state.update { it.copy(btnState = STATE_DISABLED) }
                }
            }
        )
    }

    /** One-off events sent to the change password screen. */
    sealed interface ChangePasswordEvent {
        object Loading : ChangePasswordEvent
        object Idle : ChangePasswordEvent
        data class SaveCredentialWithSmartLock(val email: String, val newPassword: String) :
            ChangePasswordEvent

        data class ShowChangePasswordResult(val message: String) : ChangePasswordEvent
        data class ShowGlobalError(val throwable: Throwable) : ChangePasswordEvent
    }


    /**
     * The default map marks each of the five rules as unmet before anything is typed.
     */
    data class ViewState(
        val oldPasswordValid: Boolean = false,
        val passwordAttributeValidationMap: Map<PasswordRule, Boolean> = mapOf(
            MIN_1_LOWER_CASE to false,
            MIN_1_SPL_CHAR to false,
            MIN_1_UPPER_CASE to false,
            MIN_LENGTH to false,
            MIN_1_NUMBER to false
        ),
        val btnState: ButtonState = STATE_DISABLED
    )

    private object PasswordValidityCombiner : BiFunction<Boolean, Boolean, Boolean> {

        /**
         * Example: oldValid true and newValid false gives false, so the button stays disabled.
         */
        override fun apply(oldValid: Boolean, newValid: Boolean): Boolean {
            return oldValid && newValid
        }

    }

}
