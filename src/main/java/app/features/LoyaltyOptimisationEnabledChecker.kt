/*
 * Combines a remote flag with a local developer override.
 */
package app.features

import actions.BooleanProvider
import app.storage.DeveloperSettingsStorage
import app.store.StoreProvider

/**
 * Whether the optimised loyalty scheme is on: the remote configuration's loyalty optimisation flag
 * (AppConfiguration.loyaltyOptimisationEnabled), or the developer setting that turns it on.
 */
class LoyaltyOptimisationEnabledChecker(
    private val storeProvider: StoreProvider,
    private val developerSettingsStorage: DeveloperSettingsStorage,
) : BooleanProvider {

    /**
     * The || short-circuits, so the developer setting is read only when the remote flag is off.
     * The setting can turn the scheme on but never off.
     */
    override fun execute(): Boolean =
        storeProvider.selectedStore().loyaltyOptimisationEnabled.isEnabled ||
            developerSettingsStorage.isLoyaltyOptimisationEnabled()
}
