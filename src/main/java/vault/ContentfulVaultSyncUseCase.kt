/*
 * Implements the sync request by running SyncRunner once and passing its success flag straight to
 * the caller's callback.
 */
package vault

import javax.inject.Inject
import sync.SyncRunner

/**
 * Syncs the content store through the sync runner (the content service's sync into Vault) and
 * hands its outcome on.
 */
class ContentfulVaultSyncUseCase @Inject constructor(
    private val syncRunner: SyncRunner,
) : RequestContentfulVaultSyncUseCase {
    override fun execute(onComplete: (Boolean) -> Unit) {
        syncRunner.sync { success -> onComplete(success) }
    }
}
