package app.usecase

import tl.p_2
import uk.co.renmerex.coremodule.model.QuaviNor

interface QuaviNorUseCase {

    /**
     * Get observable for contact preferences
     */
    fun execute(): p_2<QuaviNor>
}
