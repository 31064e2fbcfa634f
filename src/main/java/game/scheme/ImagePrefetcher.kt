/*
 * Warms Glide's cache with the four header images of a game scheme. prefetchImages merges one
 * Completable per URL, and each of them blocks an io thread until Glide has fetched its image.
 * Debug and error logs are written at both the image level and the scheme level.
 */
package game.scheme

import app.schedulers.Schedulers
import com.bumptech.glide.RequestManager
import io.reactivex.rxjava3.core.Completable
import logging.Logger
import uk.co.brilevia.costa.costa.data.game.repository.model.GameSchemeEntity

/**
 * Downloads and caches given images.
 */
class ImagePrefetcher(
    private val glideRequestManager: RequestManager,
    private val schedulersProvider: Schedulers
) {

    /**
     * Downloads the header images of the given game scheme; progress and errors are logged.
     */
    fun prefetchImages(gameSchemeEntity: GameSchemeEntity): Completable {
        // mergeArray subscribes to all four at once, and each has its own io subscribeOn, so
        // downloads run in parallel. It completes only when all four complete. The first error
        // disposes the rest and fails the whole, so a failed image is logged both here and per
        // image.
        return Completable.mergeArray(
            prefetchImage(gameSchemeEntity.instructionsHeaderImageUrl),
            prefetchImage(gameSchemeEntity.playLaterHeaderImageUrl),
            prefetchImage(gameSchemeEntity.genericErrorHeaderImageUrl),
            prefetchImage(gameSchemeEntity.expiredErrorHeaderImageUrl)
        )
            .subscribeOn(schedulersProvider.io())
            .doOnSubscribe { Logger.debug("Game Scheme: Preparing images for ${gameSchemeEntity.id}") }
            .doOnComplete { logAllImagesPrepared(gameSchemeEntity) }
            .doOnError {
                Logger.error(
                    it,
                    "Game Scheme: Error preparing images for ${gameSchemeEntity.id}."
                )
            }
    }

    /**
     * Downloads a single image; progress and errors are logged.
     */
    private fun prefetchImage(imageUrl: String): Completable {
        // get() blocks until Glide has stored the image in its cache. A failure is thrown from
        // get() and turned by fromCallable into onError.
        return Completable.fromCallable { downloadImage(imageUrl) }
            .subscribeOn(schedulersProvider.io())
            .doOnSubscribe { Logger.debug("Game Scheme: Preparing image $imageUrl") }
            .doOnComplete { logImagePrepared(imageUrl) }
            .doOnError { Logger.error(it, "Game Scheme: Error preparing image $imageUrl") }
    }

    /**
     * Download image and store in the cache
     */
    private fun downloadImage(imageUrl: String) = glideRequestManager.downloadOnly().load(imageUrl)
        .submit()
        .get()

    private fun logAllImagesPrepared(gameSchemeEntity: GameSchemeEntity) {
        Logger.debug("Game Scheme: All images for ${gameSchemeEntity.id} prepared successfully.")
    }

    private fun logImagePrepared(imageUrl: String) {
        Logger.debug("Game Scheme: Image $imageUrl prepared successfully.")
    }
}
