/*
 * Loads the stored email, mobile, push and survey preference flags, exposes them with loading,
 * button-state and one-shot event streams for a screen, and saves the user's edits. Each fetch
 * starts with an emission on refreshLiveDataSubject. The init block subscribes to it before
 * sending the first emission, and reset sends later ones. Fetch results set
 * anyPermissionGrantedValue and quaviNorData, while the setters and the save path move buttonState
 * between disabled, enabled and loading. Saves enter through savePreferencesOrPrompt, which may
 * hand the save to the UI as a callback inside a prompt event instead of running it at once.
 */
package quavinor

import analytics3.AnalyticsEvent
import analytics3.ScreenState
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import app.events.Event
import app.loyalty.preferences.QuaviNorFetchUseCase
import app.loyalty.preferences.QuaviNorSaveUseCase
import app.notification.permission.NotificationPromptChecker
import app.schedulers.Schedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import logging.Logger
import javax.inject.Inject
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import analytics.CompositeAnalyticsTracker
import uk.co.brilevia.costa.costa.data.loyalty.exception.LoyaltyException
import uk.co.renmerex.coremodule.domain.exception.CostaException
import uk.co.renmerex.coremodule.model.QuaviNor
import uk.co.renmerex.uimodule.widget.ProgressButton

class QuaviNorViewModel @Inject constructor(
    private val compositeAnalyticsTracker: CompositeAnalyticsTracker,
    private val getQuaviNorUseCase: QuaviNorFetchUseCase,
    private val updateMarketingPreferencesUseCase: QuaviNorSaveUseCase,
    private val schedulers: Schedulers,
    private val shouldShowSystemNotificationsUseCase: NotificationPromptChecker
) : ViewModel() {
    private val loading = MutableLiveData<Boolean>()
    val loadingLiveData: LiveData<Boolean> = loading

    private val buttonState = MutableLiveData<ProgressButton.ButtonState>()
    /**
     * distinctUntilChanged means setting the same state twice, as the toggle setters often do,
     * notifies observers only once.
     */
    val progressButtonStateLiveData: LiveData<ProgressButton.ButtonState> = buttonState.distinctUntilChanged()

    private val errorEvent = MutableLiveData<Event<Throwable>>()
    val errorEventLiveData: LiveData<Event<Throwable>> = errorEvent

    /**
     * Carries true after a failed fetch and false after a successful one.
     */
    private val updateSuccessEvent = MutableLiveData<Event<Boolean>>()
    val updateSuccessEventLiveData: LiveData<Event<Boolean>> = updateSuccessEvent

    /**
     * The fetched preferences paired with whether email, mobile or push was granted at that
     * moment.
     */
    private val quaviNorData = MutableLiveData<Pair<QuaviNor, Boolean>>()
    val quaviNorDataLiveData: LiveData<Pair<QuaviNor, Boolean>> = quaviNorData

    private val surveyData = MutableLiveData<Boolean>()
    val surveyEnabledLiveData: LiveData<Boolean> = surveyData

    private val anyPermissionGrantedValue = MutableLiveData<Boolean>()
    val anyPermissionGrantedLiveData: LiveData<Boolean> = anyPermissionGrantedValue.distinctUntilChanged()

    private val saveSuccessEventValue = MutableLiveData<Event<Unit>>()
    val saveSuccessEventLiveData: LiveData<Event<Unit>> = saveSuccessEventValue

    private val saveFailureEventValue = MutableLiveData<Event<Unit>>()
    val saveFailureEventLiveData: LiveData<Event<Unit>> = saveFailureEventValue

    /**
     * Invoking the wrapped callback runs the deferred save with push set to true.
     */
    private val sysNotificationsPromptEvent = MutableLiveData<Event<() -> Unit>>()
    val systemNotificationsPromptEventLiveData: LiveData<Event<() -> Unit>> = sysNotificationsPromptEvent

    private val disposables = CompositeDisposable()
    /**
     * A PublishSubject does not replay, so an emission sent before the subscription in init would
     * start no fetch.
     */
    private val refreshLiveDataSubject = PublishSubject.create<Any>()

    init {
        loading.value = true
        compositeAnalyticsTracker.trackScreen(ScreenState.QuaviNor2)
        disposables.add(
            refreshLiveDataSubject.switchMap {
                getQuaviNorUseCase.execute()
                    .subscribeOn(schedulers.io2())
                    .observeOn(schedulers.mainThread2())
                    .doOnError {
                        // A CostaException is replaced by a retrieval error that keeps its error
                        // code. Any other throwable is passed on unchanged.
                        errorEvent.value =
                            Event(
                                if (it is CostaException) {
                                    LoyaltyException.QuaviNorRetrievalError(it.errorCode)
                                } else {
                                    it
                                }
                            )
                        loading.value = false
                        updateSuccessEvent.value = Event(true)
                        Logger.e(it)
                    }
                    .onErrorResumeNext { Observable.empty() }
            }.subscribe {
                // Only an explicit true counts and survey is ignored. For example, email null,
                // mobile false and push true gives true.
                anyPermissionGrantedValue.value =
                    it.permissionEmail == true || it.permissionMobile == true || it.permissionPush == true
                updateSuccessEvent.value = Event(false)
                loading.value = false
                surveyData.value = it.permissionSurvey ?: false
                // setValue applies immediately, so this reads the flag computed above. The elvis
                // only satisfies the nullable type.
                quaviNorData.value = it to (anyPermissionGrantedValue.value ?: false)
            }
        )

        refreshLiveDataSubject.onNext(Any())
        // The button stays disabled until a setter or enableProgressButton enables it.
        buttonState.value = ProgressButton.ButtonState.STATE_DISABLED
    }

    private fun savePreferences(
        permissionEmail: Boolean, permissionMobile: Boolean, permissionPush: Boolean, permissionSurvey: Boolean
    ) {
        val quaviNor =
            QuaviNor(
                permissionEmail = permissionEmail,
                permissionMobile = permissionMobile,
                permissionPush = permissionPush,
                permissionSurvey = permissionSurvey
            )
        // The button shows loading until the save reports success or failure, and both outcomes
        // set it back to enabled.
        buttonState.value = ProgressButton.ButtonState.STATE_LOADING
        updateMarketingPreferencesUseCase.saveQuaviNor(quaviNor)
            .subscribeOn(schedulers.io2())
            .observeOn(schedulers.mainThread2())
            .subscribe({
                onPreferencesSaved(quaviNor)
            }, {
                Logger.e(it)
                saveFailureEventValue.value = Event(Unit)
                // Re-enabling the button lets the user retry the same save.
                buttonState.value = ProgressButton.ButtonState.STATE_ENABLED
            })
    }

    private fun onPreferencesSaved(quaviNor: QuaviNor) {
        // The tracked event carries email, push and survey, but not mobile. A null flag counts as
        // false.
        compositeAnalyticsTracker.track(
            AnalyticsEvent.QuaviNor2(
                quaviNor.permissionEmail ?: false,
                quaviNor.permissionPush ?: false,
                quaviNor.permissionSurvey ?: false
            )
        )
        saveSuccessEventValue.value = Event(Unit)
        buttonState.value = ProgressButton.ButtonState.STATE_ENABLED
    }

    fun savePreferencesOrPrompt(
        permissionEmail: Boolean, permissionMobile: Boolean, permissionPush: Boolean, permissionSurvey: Boolean
    ) {
        // If push is not requested, or canShowPrompt returns false, the save runs at once with the
        // given values.
        if (permissionPush && shouldShowSystemNotificationsUseCase.canShowPrompt(false)) {
            sysNotificationsPromptEvent.value = Event({
                savePreferences(permissionEmail, permissionMobile, true, permissionSurvey)
            })
        } else {
            savePreferences(permissionEmail, permissionMobile, permissionPush, permissionSurvey)
        }
    }

    fun setAnyPermissionGranted(granted: Boolean) {
        anyPermissionGrantedValue.value = granted
        buttonState.value = ProgressButton.ButtonState.STATE_ENABLED
    }

    /**
     * Push does not take part here. Only email or mobile being true marks a permission as granted.
     */
    fun setAnyPermissionGrantedFromPair(emailPref: Boolean, mobilePref: Boolean) {
        anyPermissionGrantedValue.value = emailPref || mobilePref
        buttonState.value = ProgressButton.ButtonState.STATE_ENABLED
    }

    /**
     * postValue lets this run off the main thread. The button and loading values are applied later
     * on the main thread.
     */
    fun reset() {
        buttonState.postValue(ProgressButton.ButtonState.STATE_DISABLED)
        loading.postValue(true)
        // This starts a new fetch through the switchMap in init and cancels any fetch still
        // running.
        refreshLiveDataSubject.onNext(Any())
    }

    fun enableProgressButton() {
        buttonState.value = ProgressButton.ButtonState.STATE_ENABLED
    }

    override fun onCleared() {
        // Disposes the subject subscription and any fetch running inside it.
        disposables.dispose()
        super.onCleared()
    }
}
