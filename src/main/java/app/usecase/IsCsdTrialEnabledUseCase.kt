/*
 * Answers the availability check from two sources. The developer setting alone makes it true;
 * otherwise the selected store's trial flag and the user's stored enrolment must both be on.
 * Because of short-circuiting, the store is only read when the developer setting is off.
 */
package app.usecase

import app.di.prefs.CsdUserTrialStorage
import app.storage.DeveloperSettingsStorage
import app.store.StoreProvider
import javax.inject.Inject

/**
 * Whether closed-site delivery is offered (the start-an-order screen's option): the developer setting
 * that turns the trial on, or the remote configuration's trial flag for a user who joined the trial.
 */
class IsCsdTrialEnabledUseCase @Inject constructor(
    private val storeProvider: StoreProvider,
    private val csdUserTrialStorage: CsdUserTrialStorage,
    private val developerSettingsStorage: DeveloperSettingsStorage,
) : IsAvailableCheck {

    override fun execute(): Boolean = developerSettingsStorage.isCsdTrialEnabled() ||
        (storeProvider.selectedStore().csdTrialEnabled.isEnabled && csdUserTrialStorage.isEnabled())
}
