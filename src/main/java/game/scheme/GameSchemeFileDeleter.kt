package game.scheme

import android.content.Context
import io.reactivex.rxjava3.core.Completable
import java.io.File
import kotlin.io.FileSystemException
import uk.co.brilevia.costa.costa.data.game.repository.model.GameSchemeEntity

/**
 * Deletes the animation files of a cached game scheme.
 */
internal class GameSchemeFileDeleter {

    /**
     * Deletes all animation files of a game scheme.
     *
     * @return Completable whose rx chain can throw an IOException inside if one of the existing files
     * could not be deleted (e.g. due to a permission problem)
     */
    fun deleteGameSchemeFiles(gameSchemeData: GameSchemeEntity, context: Context): Completable {
        // Holds one deletion per non-null file name, so a scheme with no animation names yields an
        // empty list.
        val gameSchemeFiles = mutableListOf<Completable>()

        gameSchemeData.loadingAnimationFileName?.let {
            gameSchemeFiles.add(
                it.getDeletionCompletable(context)
            )
        }
        gameSchemeData.winAnimationFileName?.let {
            gameSchemeFiles.add(
                it.getDeletionCompletable(context)
            )
        }
        gameSchemeData.loseAnimationFileName?.let {
            gameSchemeFiles.add(
                it.getDeletionCompletable(context)
            )
        }

        // The empty case returns an already-complete Completable directly, so callers always get a
        // usable result.
        return if (gameSchemeFiles.isEmpty()) {
            Completable.complete()
        } else {
            // Deletions run together; the first failure ends the merged Completable with that
            // error.
            Completable.merge(gameSchemeFiles)
        }
    }

    /**
     * The rx chain inside of the completable can throw an IOException if the existing file
     * could not be deleted (e.g. due to a permission problem).
     */
    private fun String.getDeletionCompletable(context: Context): Completable =
        Completable.fromCallable { deleteAndGetFile(context, this) }

    private fun deleteAndGetFile(context: Context, fileName: String): File {
        val storageDir = context.filesDir
        val file = AnimationFileResolver.resolve(storageDir, fileName)
        // A missing file is not an error, so deleting twice succeeds; only a failed delete of an
        // existing file throws.
        if (file.exists()) {
            if (file.delete().not()) {
                throw FileSystemException(file, null, "Game Scheme: Unable to delete file")
            }
        }
        return file
    }

    object AnimationFileResolver {
        fun resolve(parent: File, fileName: String): File = File(parent, fileName)
    }
}
