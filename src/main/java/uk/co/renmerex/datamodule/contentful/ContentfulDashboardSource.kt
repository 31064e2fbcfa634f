package uk.co.renmerex.datamodule.contentful

import com.contentful.vault.Vault
import tl.l_2
import uk.co.renmerex.datamodule.contentful.model.DashboardEntity

class ContentfulDashboardSource(private val vault: Vault) {
    /**
     * Queries the local vault for the dashboard with the given identifier when subscribed.
     */
    fun fetchByIdentifier(identifier: String): l_2<DashboardEntity> {
        // The query runs inside l_2.q, so the vault is read once per subscription, not when this
        // method is called.
        return l_2.q {
            vault.fetch(DashboardEntity::class.java)
                .where("identifier = ?", identifier).first()
        }
    }
}
