package loyalty.usecases

import app.usecase.QuaviNorQuery
import app.usecase.QuaviNorUseCase
import storage.ContactPreferencesStorage
import io.reactivex.rxjava3.core.Observable
import uk.co.renmerex.coremodule.model.QuaviNor

class QuaviNorProvider(
        private val getQuaviNorUseCase: QuaviNorQuery,
        private val quaviNorStorage: ContactPreferencesStorage) : QuaviNorUseCase {

    override fun execute(): Observable<QuaviNor> {
        // Preferences are fetched only when none are stored; once stored, the empty result Observable.empty()
        // is returned and the query is never run.
        return if (!quaviNorStorage.hasStoredPreferences()) return getQuaviNorUseCase.execute() else Observable.empty()
    }
}
