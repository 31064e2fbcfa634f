package game.scheme

import android.content.Context

import bq.a as await
import app.game2.GameSchemeRepository
import app.schedulers.Schedulers

import kotlinx.coroutines.runBlocking

import tl.b_2
import tl.v_2

import ur.a_2

import uk.co.brilevia.costa.costa.data.game.repository.model.GameSchemeEntity

class RemoveUnusedGameAssetsUseCase(
    private val getContentfulGameEntityDataUseCase: ContentfulGameEntityUseCase,
    private val gameSchemeRepository: GameSchemeRepository,
    private val deleteGameAnimationFilesUseCase: GameSchemeFileDeleter,
    private val schedulersProvider: Schedulers
) {

    /**
     * Only schemes whose id matches no fetched Contentful identifier are deleted, because
     * UnusedGameFilter compares the stored schemes against that fetch.
     */
    suspend fun execute(context: Context) {
        val removeUnused = gameSchemeRepository.getGameSchemes()
            .R(
                v_2.u { runBlocking { getContentfulGameEntityDataUseCase.fetchGameEntities() } },
                UnusedGameFilter
            )
            .r { unusedGameData ->
                unusedGameData.map { deleteGameFiles(it, context) }
                    .let { b_2.u(it) }
            }
            .x()
            .E(schedulersProvider.io2())
            .w(schedulersProvider.mainThread2())
        removeUnused.await()
    }

    private fun deleteGameFiles(gameSchemeEntity: GameSchemeEntity, context: Context): b_2 {
        return deleteGameAnimationFilesUseCase.deleteGameSchemeFiles(gameSchemeEntity, context)
            .c(b_2.j { gameSchemeRepository.deleteGameScheme(gameSchemeEntity.id) })
            .p { a_2.a.a("Game Scheme: Deleting inactive game data for ${gameSchemeEntity.id}") }
            .m { a_2.a.a("Game Scheme: Success deleting inactive game data for ${gameSchemeEntity.id}") }
            .n {
                a_2.a.f(
                    it,
                    "Game Scheme: Failed to delete inactive gama data for ${gameSchemeEntity.id}"
                )
            }
    }
}
