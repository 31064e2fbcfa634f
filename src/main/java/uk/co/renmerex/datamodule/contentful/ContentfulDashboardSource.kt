package uk.co.renmerex.datamodule.contentful

import com.contentful.vault.Vault
import io.reactivex.rxjava3.core.Maybe
import uk.co.renmerex.datamodule.contentful.model.DashboardEntity

class ContentfulDashboardSource(private val vault: Vault) {
    /**
     * Queries the local vault for the dashboard with the given identifier when subscribed.
     */
    fun fetchByIdentifier(identifier: String): Maybe<DashboardEntity> {
        // The query runs inside Maybe.fromCallable, so the vault is read once per subscription, not when this
        // method is called.
        return Maybe.fromCallable {
            vault.fetch(DashboardEntity::class.java)
                .where("identifier = ?", identifier).first()
        }
    }
}
