/*
 * Exposes Vault's static stream of sync results as an RxJava 3 Flowable.
 */
package uk.co.renmerex.datamodule.contentful

import com.contentful.vault.SyncResult
import com.contentful.vault.Vault
import io.reactivex.rxjava3.core.Flowable

class SyncResultObserver {
    fun observeSyncResults(): Flowable<SyncResult> {
        return Flowable.fromPublisher(Vault.observeSyncResults())
    }


}
