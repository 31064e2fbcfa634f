/*
 * Records the notification prompt's answer. Both answers pass through answered, which flags the
 * prompt in UserSessionStore and then posts the choice to state. optIn first enqueues a one-off
 * worker carrying true under the NOTIFICATION_PERMISSION key.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.di.prefs.UserSessionStore
import javax.inject.Inject
import javax.inject.Provider
import uk.co.brilevia.costa.costa.features.notificationprompt.NotificationPreferenceWorker

/**
 * NotificationPromptActivity's choice: either answer marks the prompt as shown and emits the
 * answer (true for opt in), after which the screen goes on. Opting in saves the push contact
 * preference through [NotificationPreferenceWorker], once a network is there; "not now" saves
 * nothing.
 */
class NotificationPromptViewModel @Inject constructor(
    private val workManagerProvider: Provider<WorkManager>,
    private val userSessionStore: UserSessionStore
) : ViewModel() {

    /**
     * Holds the last answer; LiveData replays it to a new observer, so an observer attached after
     * an answer still sees it.
     */
    private val state = MutableLiveData<Boolean>()

    fun state(): LiveData<Boolean> = state

    fun optIn() {
        val request = OneTimeWorkRequest.Builder(NotificationPreferenceWorker::class.java)
            .setInputData(workDataOf(NOTIFICATION_PERMISSION to true))
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .build()
        // The work is unique under the worker's class name with REPLACE, so repeated opt-ins leave
        // one pending request, the latest.
        workManagerProvider.get().enqueueUniqueWork(
            NotificationPreferenceWorker::class.java.name,
            ExistingWorkPolicy.REPLACE,
            request
        )
        answered(true)
    }

    fun notNow() = answered(false)

    private fun answered(optedIn: Boolean) {
        // The prompt is flagged before state changes, so the flag is already set by the time the
        // screen reacts.
        userSessionStore.enableNotificationPrompt()
        state.value = optedIn
    }

    private companion object {
        /** The worker's input key for the push choice. */
        const val NOTIFICATION_PERMISSION = "NOTIFICATION_PERMISSION"
    }
}
