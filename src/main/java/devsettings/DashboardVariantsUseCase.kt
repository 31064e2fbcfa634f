/*
 * Produces, as a lazy RxJava Single, the distinct identifiers of every DashboardEntity in the
 * Contentful Vault.
 */
package devsettings

import com.contentful.vault.Vault
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import javax.inject.Named
import uk.co.renmerex.datamodule.contentful.model.DashboardEntity

class DashboardVariantsUseCase @Inject constructor(
    private val vault: Vault,
    @Named("versionTag") private val dashboardId: String,
) {

    private fun DashboardVariantsUseCase.fetchDashboardIds(): List<String> {
        val ids = vault.fetch(DashboardEntity::class.java)
            .all()
            .map { it.identifier }
            .distinct()
        // When no identifiers exist, this returns a one-element list holding dashboardId.
        return ids.ifEmpty { listOf(dashboardId) }
    }

    fun fetchVariants(
    ): Single<List<String>> =
        Single.fromCallable {
            fetchDashboardIds()
        }

}
