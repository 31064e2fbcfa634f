/*
 * Chooses an update modal once, at construction, from the injected UpdateState, tracks it, and
 * signals the UI through LiveData. immediateUpdate or flexibleUpdate fire from init, storeAppId
 * fires when the user opens the store, and reviewPrompt fires after the review prompt shows.
 */
package appupdate

import analytics.CompositeAnalyticsTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.update.UpdateState
import modal.ModalAction
import modal.ModalMessage

class AppUpdateViewModel(
    private val playStoreApplicationId: String,
    private val compositeAnalyticsTracker: CompositeAnalyticsTracker,
    private val updateExperience: UpdateState
) : ViewModel() {

    /**
     * These fields must stay above init, because Kotlin runs initializers in declaration order and
     * init would otherwise write to LiveData that is still null.
     */
    private val mutableStoreAppId = MutableLiveData<String>()
    val storeAppId: LiveData<String> = mutableStoreAppId

    private val mutableFlexibleUpdate = MutableLiveData<Unit>()
    val flexibleUpdate: LiveData<Unit> = mutableFlexibleUpdate

    private val mutableImmediateUpdate = MutableLiveData<Unit>()
    val immediateUpdate: LiveData<Unit> = mutableImmediateUpdate

    private val mutableReviewPrompt = MutableLiveData<Boolean>()
    val reviewPrompt: LiveData<Boolean> = mutableReviewPrompt

    init {
        // LiveData keeps the Unit set in this block, so observers that attach after construction
        // still receive it. setValue requires the main thread.
        val modalMessage = when (updateExperience) {
            is UpdateState.Idle -> {
                // force update
                (immediateUpdate as MutableLiveData<Unit>).setValue(Unit)
                ModalMessage.DecommissionedMessage
            }

            is UpdateState.UpdateAvailable -> {
                // Only a dismissable modal fires flexibleUpdate; a non-dismissable one tracks
                // ForcedUpdateMessage and emits nothing.
                if (updateExperience.isModalDismissable) {
                    (flexibleUpdate as MutableLiveData<Unit>).setValue(
                        Unit
                    )
                    ModalMessage.OptionalUpdateMessage
                } else {
                    ModalMessage.ForcedUpdateMessage
                }
            }

            else -> ModalMessage.OptionalUpdateMessage
        }
        compositeAnalyticsTracker.track(modalMessage)
    }

    fun openStore() {
        compositeAnalyticsTracker.track(ModalAction.UpdateAppFullScreenModal)
        mutableStoreAppId.setValue(playStoreApplicationId)
    }

    /**
     * Tracks a dismissal only for a dismissable UpdateAvailable state, but emits true for every
     * state.
     */
    fun onReviewPromptShown() {
        val updateAvailable = (updateExperience as? UpdateState.UpdateAvailable)
        if (updateAvailable != null) {
            if (updateAvailable.isModalDismissable)
                compositeAnalyticsTracker.track(ModalAction.DismissFullScreenModal)
        }
        mutableReviewPrompt.setValue(true)
    }
}
