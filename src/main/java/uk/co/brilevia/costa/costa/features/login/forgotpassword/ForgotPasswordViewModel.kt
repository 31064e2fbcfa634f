/*
 * Holds the forgot-password screen state as a StateFlow and runs the reset request. updateEmail
 * replaces the state with a FormState whose validity is derived from the email.
 * submitResetPassword moves the state through LoadingState to either SuccessState or ErrorState.
 * The request runs as an Rx subscription kept in a CompositeDisposable, which is cleared along
 * with the view model.
 */
package uk.co.brilevia.costa.costa.features.login.forgotpassword

import analytics2.AnalyticsEvent
import analytics2.ScreenName as ScreenState
import analytics.CompositeAnalyticsTracker
import app.loyalty3.ResetPasswordUseCase
import app.schedulers.Schedulers as SchedulersProvider
import app.validation.sanitizeText
import app.validation.EmailValidator
import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class ForgotPasswordViewModel @Inject constructor(
    private val resetPasswordUseCase: ResetPasswordUseCase,
    private val schedulersProvider: SchedulersProvider,
    private val compositeAnalyticsTracker: CompositeAnalyticsTracker
) : ViewModel() {

    /**
     * Starts in IdleState. Every update below ignores the previous value and replaces it outright.
     */
    private val mutableState = MutableStateFlow<ViewState>(ViewState.IdleState)

    val state = mutableState.asStateFlow()
    private val disposables = CompositeDisposable()

    init {
        // Runs once per view model instance, so the screen is tracked once even when the activity
        // is recreated.
        compositeAnalyticsTracker.trackScreen(ScreenState.ForgotPassword)
    }

    override fun onCleared() {
        // Disposing a pending request stops it from updating state after the view model is
        // cleared.
        disposables.clear()
        super.onCleared()
    }

    fun updateEmail(value: String) {
        mutableState.update {
            ViewState.FormState(
                email = value
            )
        }
    }

    fun submitResetPassword(email: String) {
        mutableState.update {
            ViewState.LoadingState(true)
        }

        // Work runs on the io scheduler and results arrive on the main-thread scheduler, so the
        // state updates in both callbacks happen on the main thread.
        val submitPasswordResetObservable = resetPasswordUseCase.resetPassword(email = email)
            .toObservable()
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.mainThread())
            .subscribe({
                mutableState.update {
                    ViewState.LoadingState(false)
                }
                mutableState.update {
                    ViewState.SuccessState
                }

                // The analytics event is tracked only on success.
                compositeAnalyticsTracker.trackEvent(event = AnalyticsEvent.ResetPassword)
            }, { throwable ->
                mutableState.update {
                    ViewState.LoadingState(false)
                }
                mutableState.update {
                    ViewState.ErrorState(throwable)
                }
            })
        disposables.add(submitPasswordResetObservable)

    }

    sealed class ViewState {
        data class LoadingState(val isLoading: Boolean = false) : ViewState()
        /**
         * isEmailValid defaults to a check on the sanitized email, evaluated when the state is
         * built, so a caller that passes only email gets the derived flag.
         */
        data class FormState(
            val email: String = "",
            val isEmailValid: Boolean = EmailValidator.isValid(sanitizeText(email))
        ) : ViewState()

        object SuccessState : ViewState()
        data class ErrorState(val throwable: Throwable) : ViewState()
        object IdleState : ViewState()
    }
}
