/*
 * Runs a change-email form. Each email or password edit pushes a flag into one of two validity
 * subjects, and their combined latest values become the save button's ButtonEnabled state. Saving
 * calls the profile editor's changeEmail with the stored email, the new email and the password on
 * the io scheduler, with results delivered on the main-thread scheduler. Success rewrites the
 * stored email and emits several states in turn, while failure hides progress and surfaces the
 * error. All subscriptions share one CompositeDisposable, which is cleared in onCleared.
 */
package uk.co.brilevia.costa.costa.features.changeemail

import analytics.AnalyticsEvent
import analytics2.ScreenName as ScreenState
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import logging.Logger
import app.loyalty3.LoyaltyProfileEditor
import app.resources6.ResourceIdsSecondary
import app.resources2.StringProvider
import app.schedulers.Schedulers
import app.di.prefs.UserSessionStore
import org.apache.commons.lang3.StringUtils
import app.validation.sanitizeText
import analytics.CompositeAnalyticsTracker
import javax.inject.Inject
import uk.co.renmerex.coremodule.api.model.Token
import app.validation.EmailValidator

class ChangeEmailViewModel @Inject constructor(
    private val compositeAnalyticsTracker: CompositeAnalyticsTracker,
    private val changeProfileUseCase: LoyaltyProfileEditor,
    private val schedulersProvider: Schedulers,
    private val stringProvider: StringProvider,
    private val localStorage: UserSessionStore
) : ViewModel() {

    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    /**
     * Both subjects start false, so combineLatest emits at once on subscription and the button
     * begins disabled.
     */
    private val emailValid: io.reactivex.rxjava3.subjects.BehaviorSubject<Boolean> = io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(false)
    private val passwordValid: io.reactivex.rxjava3.subjects.BehaviorSubject<Boolean> = io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(false)

    // The form is valid only when both the email and the password are valid
    private fun isFormValid(): io.reactivex.rxjava3.core.Observable<Boolean> = io.reactivex.rxjava3.core.Observable.combineLatest(emailValid, passwordValid) { emailValid, passwordValid ->
        emailValid && passwordValid
    }

    /**
     * StateFlow keeps only its latest value and skips a value equal to the current one, so
     * back-to-back updates may reach a collector only as the last one, and a repeated
     * ValidEmail(true) is not re-emitted.
     */
    private val mutableState = MutableStateFlow<ViewState>(ViewState.InitialState)
    val state: StateFlow<ViewState> = mutableState.asStateFlow()

    sealed class ViewState {
        object InitialState : ViewState()
        data class ButtonEnabled(val enabled: Boolean) : ViewState()
        data class SaveCredentialsWithSmartLock(val newEmail: String, val password: String) : ViewState()
        data class ShowProgressBar(val show: Boolean) : ViewState()
        data class ValidEmail(val isValid: Boolean) : ViewState()
        data class SameEmail(val isValid: Boolean) : ViewState()
        data class CachedEmail(val cachedEmailAddress: String) : ViewState()
        data class OnEmailChangedResult(val message: String) : ViewState()
        object IdleState : ViewState()
        data class GlobalError(val throwable: Throwable) : ViewState()
    }

    init {
        compositeAnalyticsTracker.trackScreen(ScreenState.ChangeEmail)

        // Subscribed at construction, so every later emission from either subject replaces the
        // state with ButtonEnabled.
        disposables.addAll(
            isFormValid().subscribe { isFormValidLambda ->
                mutableState.update { ViewState.ButtonEnabled(isFormValidLambda) }
            }
        )
    }

    fun onEmailTextChanged(email: String) {
        // Compares the raw, unsanitized text exactly, so an address differing only in case or
        // surrounding spaces is not treated as the same.
        val sameEmail = email == localStorage.email
        // Typing the stored address makes sameEmail true, so the subject gets false and
        // SameEmail(false) is emitted instead of any ValidEmail state.
        val isEmailValid = EmailValidator.isValid(sanitizeText(email)) && !sameEmail
        emailValid.onNext(isEmailValid)
        if (sameEmail) {
            mutableState.update { ViewState.SameEmail(false) }
        } else if (isEmailValid) {
            mutableState.update { ViewState.ValidEmail(true) }
        } else if (!isEmailValid)  {
            mutableState.update { ViewState.ValidEmail(false) }
        }
    }

    fun onPasswordTextChanged(
        password: String
    ) {
        // Blank covers empty and whitespace-only text, so "   " leaves the form invalid.
        val isPasswordValid = !StringUtils.isBlank(password)
        passwordValid.onNext(isPasswordValid)
    }

    override fun onCleared() {
        // Clearing disposes an in-flight changeEmail subscription too, so its success or error
        // callbacks do not run after the ViewModel is cleared.
        disposables.clear()
        super.onCleared()
    }

    fun saveEmail(newEmailAddress: String, password: String) {
        mutableState.update { ViewState.ShowProgressBar(true) }
        mutableState.update { ViewState.IdleState }
        // The old address passed here is whatever the session store holds at call time.
        disposables.add(
            changeProfileUseCase.changeEmail(
                localStorage.email,
                newEmailAddress,
                password
            )
                .subscribeOn(schedulersProvider.io2())
                .observeOn(schedulersProvider.mainThread2())
                .subscribe(
                    io.reactivex.rxjava3.functions.Consumer<Token> { onEmailChanged(newEmailAddress, password) },
                    io.reactivex.rxjava3.functions.Consumer<Throwable> { this@ChangeEmailViewModel.handleError(it) }
                )
        )
    }

    fun showCachedEmail() {
        mutableState.update { ViewState.CachedEmail(localStorage.email) }
    }

    private fun handleError(throwable: Throwable) {
        // Progress is hidden before the error state, so the error is the value left in the flow.
        mutableState.update { ViewState.ShowProgressBar(false) }
        mutableState.update { ViewState.GlobalError(throwable) }
        Logger.e(throwable)
    }

    private fun onEmailChanged(newEmail: String, password: String) {
        // Stored first, so later edits typing this new address count as the same email.
        localStorage.email = newEmail
        mutableState.update { ViewState.SaveCredentialsWithSmartLock(newEmail, password) }
        mutableState.update { ViewState.OnEmailChangedResult(stringProvider.getString(ResourceIdsSecondary.emailChanged)) }
        mutableState.update { ViewState.CachedEmail(newEmail) }
        compositeAnalyticsTracker.trackEvent(AnalyticsEvent.ChangeEmail)
    }
}
