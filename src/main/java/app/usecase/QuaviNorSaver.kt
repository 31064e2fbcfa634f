package app.usecase

import io.reactivex.rxjava3.core.Completable as b_2
import uk.co.renmerex.coremodule.model.QuaviNor

/**
 * Returns a b_2 that reflects the outcome of saving.
 */
interface QuaviNorSaver {

    /**
     * Save contact preferences
     *
     * @param quaviNor - contact preferences to save
     */
    fun saveQuaviNor(quaviNor: QuaviNor): b_2
}
