/*
 * Callback-based contract; ContentfulVaultSyncUseCase fills it with SyncRunner.
 */
package vault

/**
 * Asks for the content store to be synced; the callback gets whether the sync succeeded.
 */
interface RequestContentfulVaultSyncUseCase {
    fun execute(onComplete: (Boolean) -> Unit)
}
