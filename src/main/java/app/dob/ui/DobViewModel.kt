/*
 * Holds the date-of-birth screen state. It loads the stored date on creation and merges it with
 * dates the user enters into one dob stream. The difference between the two sets the save button's
 * label and state. Validation results arrive through onDobValidated and saving goes through
 * saveDob; both Rx calls run on the io scheduler and report back on the main thread.
 */
package app.dob.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.ViewModel
import app.di.session.GetDobUseCase
import app.di.session.SetDobUseCase
import app.events.Event
import app.resources6.ResourceIdsSecondary
import app.schedulers.Schedulers
import analytics3.AnalyticsEvent
import uk.co.brilevia.costa.costa.features.dob.dobinput.DobEvent
import io.reactivex.rxjava3.disposables.CompositeDisposable
import analytics.CompositeAnalyticsTracker
import uk.co.renmerex.uimodule.widget.ProgressButton
import java.time.LocalDate
import javax.inject.Inject

class DobViewModel @Inject constructor(
    private val getDobUseCase: GetDobUseCase,
    private val setDobUseCase: SetDobUseCase,
    private val schedulersProvider: Schedulers,
    private val compositeAnalyticsTracker: CompositeAnalyticsTracker
) : ViewModel() {

    /**
     * Last date known to be saved, set by a successful load or save; its button source always
     * shows the disabled unchanged label.
     */
    private val storedDob = MutableLiveData<LocalDate>()
    private val inputDob = MutableLiveData<LocalDate>()

    private val dobMediator = MediatorLiveData<LocalDate>()
    /**
     * Whichever source was set last wins, and repeats are dropped: a save sets storedDob equal to
     * inputDob, so dob does not emit again.
     */
    val dob = dobMediator.distinctUntilChanged()

    private val loading = MutableLiveData<Boolean>()
    val loadingState: LiveData<Boolean> = loading

    private val buttonState = MutableLiveData<Pair<Int, ProgressButton.ButtonState>>()
    /**
     * Merges explicit states from buttonState with states derived from storedDob and inputDob; the
     * latest one set is shown.
     */
    val buttonStateMediator = MediatorLiveData<Pair<Int, ProgressButton.ButtonState>>()
    private val errorShown = MutableLiveData<Boolean>()
    val errorShownState: LiveData<Boolean> = errorShown
    private val errorEvent = MutableLiveData<Event<Throwable>>()
    val errorEventState: LiveData<Event<Throwable>> = errorEvent

    private val disposables = CompositeDisposable()

    init {
        dobMediator.addSource(storedDob) {
            dobMediator.value = it
        }
        dobMediator.addSource(inputDob) {
            dobMediator.value = it
        }


        buttonStateMediator.addSource(buttonState) { state ->
            buttonStateMediator.value = state
        }

        buttonStateMediator.addSource(storedDob) {
            buttonStateMediator.value = Pair(
                ResourceIdsSecondary.dobUnchangedLabel,
                ProgressButton.ButtonState.STATE_DISABLED
            )
        }

        // Saving is only enabled while the entered date differs from the stored one.
        buttonStateMediator.addSource(inputDob) { date ->
            buttonStateMediator.value = if (date != storedDob.value)
                // Example: stored 1990-05-01 and entered 1990-05-02 enables the save label, while
                // entering 1990-05-01 disables it as unchanged. The check reads storedDob.value,
                // which a pending postValue has not updated yet.
                Pair(ResourceIdsSecondary.dobSaveLabel, ProgressButton.ButtonState.STATE_ENABLED)
            else Pair(ResourceIdsSecondary.dobUnchangedLabel, ProgressButton.ButtonState.STATE_DISABLED)
        }

        // Runs after the sources are wired, so load results reach dob and the button.
        loadDob()
    }

    fun onDobValidated(dobInputValidation: DobEvent) {
        when {
            // Invalid input disables the button but keeps the save label; a valid date goes to
            // inputDob, whose source picks the state. Other events are ignored.
            dobInputValidation is DobEvent.DobError ||
                    dobInputValidation == DobEvent.DobEmpty ||
                    dobInputValidation == DobEvent.DobIncomplete ||
                    dobInputValidation == DobEvent.DobBlank ->
                buttonState.postValue(
                    Pair(
                        ResourceIdsSecondary.dobSaveLabel,
                        ProgressButton.ButtonState.STATE_DISABLED
                    )
                )
            dobInputValidation is DobEvent.DobValid -> inputDob.postValue(dobInputValidation.date)
        }
    }

    fun saveDob() {
        // Throws IllegalArgumentException when no valid date has been entered yet.
        val date = requireNotNull(inputDob.value) {
            "Dob must not be null if we're attempting to save it"
        }
        // Tracked before the request, so failed saves are counted too.
        compositeAnalyticsTracker.track(AnalyticsEvent.SaveBirthday)
        disposables.add(
            setDobUseCase.execute(date)
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.mainThread())
                .doOnSubscribe {
                    // Success then posts storedDob, whose source disables the button with the
                    // unchanged label.
                    buttonState.postValue(
                        Pair(
                            ResourceIdsSecondary.dobSavingLabel,
                            ProgressButton.ButtonState.STATE_LOADING
                        )
                    )
                }
                .subscribe(
                    { storedDob.postValue(date) },
                    {
                        // Re-enables saving so the same date can be resubmitted; unlike a failed
                        // load, errorShown is left as it is.
                        buttonState.postValue(
                            Pair(
                                ResourceIdsSecondary.dobSaveLabel,
                                ProgressButton.ButtonState.STATE_ENABLED
                            )
                        )
                        errorEvent.postValue(Event(it))
                    }
                )
        )
    }

    fun retry() {
        loadDob()
    }

    override fun onCleared() {
        // Stops pending load and save calls, so their callbacks no longer post here.
        disposables.dispose()
        super.onCleared()
    }

    private fun loadDob() {
        disposables.add(
            getDobUseCase.execute()
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.mainThread())
                .doOnSubscribe {
                    // Each attempt, retry included, first clears the error flag.
                    errorShown.postValue(false)
                    loading.postValue(true)
                }
                .subscribe(
                    {
                        loading.postValue(false)
                        storedDob.postValue(it)
                    },
                    {
                        loading.postValue(false)
                        errorShown.postValue(true)
                        errorEvent.postValue(Event(it))
                    }
                )
        )
    }
}
