package app.di.prefs

import app.store2.Clearable
import tl.p_2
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
    fun collectStoreNumberChanges(): p_2<Optional<Int>>
}
