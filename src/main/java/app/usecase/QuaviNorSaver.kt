package app.usecase

import io.reactivex.rxjava3.core.Completable
import uk.co.renmerex.coremodule.model.QuaviNor

/**
 * Returns a Completable that reflects the outcome of saving.
 */
interface QuaviNorSaver {

    /**
     * Save contact preferences
     *
     * @param quaviNor - contact preferences to save
     */
    fun saveQuaviNor(quaviNor: QuaviNor): Completable
}
