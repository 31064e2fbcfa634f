package app.usecase

import io.reactivex.rxjava3.core.Observable
import uk.co.renmerex.coremodule.model.QuaviNor

interface QuaviNorUseCase {

    /**
     * Get observable for contact preferences
     */
    fun execute(): Observable<QuaviNor>
}
