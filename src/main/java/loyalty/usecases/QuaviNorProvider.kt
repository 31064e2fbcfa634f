package loyalty.usecases

import app.usecase.QuaviNorQuery
import app.usecase.QuaviNorUseCase
import storage.ContactPreferencesStorage
import tl.p_2
import uk.co.renmerex.coremodule.model.QuaviNor

class QuaviNorProvider(
        private val getQuaviNorUseCase: QuaviNorQuery,
        private val quaviNorStorage: ContactPreferencesStorage) : QuaviNorUseCase {

    override fun execute(): p_2<QuaviNor> {
        // Preferences are fetched only when none are stored; once stored, the empty result p_2.E()
        // is returned and the query is never run.
        return if (!quaviNorStorage.hasStoredPreferences()) return getQuaviNorUseCase.execute() else p_2.E()
    }
}
