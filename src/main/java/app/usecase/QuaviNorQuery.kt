package app.usecase

import io.reactivex.rxjava3.core.Observable
import uk.co.renmerex.coremodule.model.QuaviNor

/**
 * Exposes contact preferences as an observable stream.
 */
interface QuaviNorQuery {

    /**
     * Get observable for contact preferences
     */
    fun execute(): Observable<QuaviNor>
}
