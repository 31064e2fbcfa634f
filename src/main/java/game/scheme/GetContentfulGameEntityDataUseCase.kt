/*
 * Loads every ContentfulGameEntity stored in the local Contentful Vault, running the blocking
 * fetch on the coroutine context the provider supplies.
 */
package game.scheme

import com.contentful.vault.Vault
import app.coroutines.CoroutineContextProvider
import kotlinx.coroutines.withContext
import uk.co.renmerex.datamodule.contentful.model.ContentfulGameEntity

class GetContentfulGameEntityDataUseCase(
    private val vault: Vault,
    private val coroutineContextProvider: CoroutineContextProvider
) {

    suspend fun execute(): List<ContentfulGameEntity> =
        withContext(coroutineContextProvider.context()) {
            vault.fetch(ContentfulGameEntity::class.java).all()
        }
}
