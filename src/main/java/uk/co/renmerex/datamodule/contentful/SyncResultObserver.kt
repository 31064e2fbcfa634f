package uk.co.renmerex.datamodule.contentful

import com.contentful.vault.SyncResult
import com.contentful.vault.Vault
import tl.h_2

class SyncResultObserver {
    /**
     * Results come from a static stream on Vault, not from an instance.
     */
    fun observeSyncResults(): h_2<SyncResult> {
        return Vault.observeSyncResults()
    }


}
