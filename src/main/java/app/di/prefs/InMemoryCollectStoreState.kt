package app.di.prefs

import tl.p_2
import tm.a_2
import java.util.Optional

/**
 * Holds state only in memory, so it is lost when the process ends.
 */
class InMemoryCollectStoreState : CollectStoreState {
    private var storeCode: String? = null
    private var storeNumber: Int? = null
    private val numberSubject: a_2<Optional<Int>> = a_2.S0()

    override var collectStoreCode: String?
        get() = storeCode
        set(value) {
            storeCode = value
            // Goes through the setter rather than the field, so observers see an empty value on
            // every code change.
            collectStoreNumber = null
        }

    override fun collectStoreNumberChanges(): p_2<Optional<Int>> {
        return numberSubject
    }

    override var collectStoreNumber: Int?
        get() = storeNumber
        set(value) {
            storeNumber = value
            numberSubject.d(Optional.ofNullable(value))
        }

    /**
     * The code setter already nulls the number, so this emits an empty value twice.
     */
    override fun clear() {
        collectStoreCode = null
        collectStoreNumber = null
    }
}
