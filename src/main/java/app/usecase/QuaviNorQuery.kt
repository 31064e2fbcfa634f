package app.usecase

import io.reactivex.rxjava3.core.Observable as p_2
import uk.co.renmerex.coremodule.model.QuaviNor

/**
 * Exposes contact preferences as an observable stream.
 */
interface QuaviNorQuery {

    /**
     * Get observable for contact preferences
     */
    fun execute(): p_2<QuaviNor>
}
