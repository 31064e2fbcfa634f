/*
 * Holds the collect store code and number in memory only, as a singleton. Each number assignment
 * is published through a BehaviorSubject.
 */
package app.di.prefs

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.Optional
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class InMemoryCollectStoreState @Inject constructor() : CollectStoreState {
    private var storeCode: String? = null
    private var storeNumber: Int? = null
    /**
     * Created with no seed, so a subscriber gets nothing until the first number assignment, and
     * the latest value after that.
     */
    private val numberSubject: BehaviorSubject<Optional<Int>> = BehaviorSubject.create()

    override var collectStoreCode: String?
        get() = storeCode
        set(value) {
            storeCode = value
            // Goes through the number setter, so each code change also emits Optional.empty to
            // observers.
            collectStoreNumber = null
        }

    override fun collectStoreNumberChanges(): Observable<Optional<Int>> {
        return numberSubject
    }

    override var collectStoreNumber: Int?
        get() = storeNumber
        set(value) {
            storeNumber = value
            numberSubject.onNext(Optional.ofNullable(value))
        }

    override fun clear() {
        // The code setter already nulls the number, so clear emits two empty Optionals in a row.
        collectStoreCode = null
        collectStoreNumber = null
    }
}
