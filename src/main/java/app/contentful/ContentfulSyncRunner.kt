/*
 * Runs a Contentful sync into the vault through the given CDA client, then passes just a success
 * flag to the SyncRunner listener once the vault calls back.
 */
package app.contentful

import com.contentful.java.cda.CDAClient
import com.contentful.vault.SyncCallback
import com.contentful.vault.SyncConfig
import com.contentful.vault.SyncResult
import com.contentful.vault.Vault
import logging.Logger
import sync.SyncRunner

class ContentfulSyncRunner(private val cdaClient: CDAClient, private val vault: Vault) : SyncRunner {

    override fun sync(callback: SyncRunner.SyncListener) {
        vault.requestSync(
            SyncConfig.Builder()
                .setClient(cdaClient)
                .build(),

            object : SyncCallback() {
                override fun onResult(result: SyncResult?) {
                    // A null result counts as failure, so the listener always receives a Boolean.
                    val success = result?.isSuccessful ?: false
                    Logger.d("Contentful sync result success: $success")
                    callback.onSyncResult(success)
                }
            }
        )
    }
}
