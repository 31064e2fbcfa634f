package app.di.prefs

import app.store2.Clearable
import io.reactivex.rxjava3.core.Observable
import java.util.Optional

/**
 * Code and number are separate values; the in-memory version resets the number whenever the code
 * changes.
 */
interface CollectStoreState : Clearable {
    /**
     * Collect store *code*.
     */
    var collectStoreCode: String?
    /**
     * Collect store *number*.
     */
    var collectStoreNumber: Int?
    /**
     * Observes changes to "collect store number".
     */
    fun collectStoreNumberChanges(): Observable<Optional<Int>>
}
