/*
 * Tracks a quantity within a minimum and a maximum and publishes it as events that also say
 * whether a step down or up is allowed. Every change goes through setQuantity, which rebuilds the
 * event with createEvent and pushes it into a BehaviorSubject. The getters read the subject's
 * current value. Observers subscribe through events, which filters out repeated equal events.
 */
package app.counter

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject

class QuantityCounter(
    initial: Int,
    private val minQuantity: Int,
    private val maxQuantity: Int,
) {
    /**
     * createEvent reads minQuantity and maxQuantity here, which works because constructor
     * properties are assigned before this initializer runs.
     */
    private val subject: BehaviorSubject<QuantityEvent> = BehaviorSubject.createDefault(createEvent(initial))

    private fun currentEvent(): QuantityEvent = requireNotNull(subject.value) { "Event cannot be null" }

    private fun createEvent(quantity: Int): QuantityEvent {
        // With min 1 and max 15, quantity 1 gives canDecrease false and canIncrease true, 15 gives
        // true and false, and any value between gives true for both.
        return QuantityEvent(quantity, canDecrease = quantity > minQuantity, canIncrease = quantity < maxQuantity)
    }

    fun decrement() {
        if (getQuantity() > minQuantity) {
            setQuantity(getQuantity() - 1)
            // Emits the same event again; observers only see it once through distinctUntilChanged.
            subject.onNext(createEvent(getQuantity()))
        }
    }

    fun canDecrease(): Boolean {
        return currentEvent().isDecreaseAllowed()
    }

    fun canIncrease(): Boolean {
        return currentEvent().isIncreaseAllowed()
    }

    fun observeEvents(): Observable<QuantityEvent> {
        return events
    }

    fun getQuantity(): Int {
        return currentEvent().getQuantity()
    }

    fun increment() {
        if (getQuantity() < maxQuantity) {
            setQuantity(getQuantity() + 1)
            // Emits the same event again; observers only see it once through distinctUntilChanged.
            subject.onNext(createEvent(getQuantity()))
        }
    }

    /**
     * Nothing clamps the value. With min 1 and max 15, setQuantity(20) is stored with canDecrease
     * true and canIncrease false, and a later decrement steps it to 19.
     */
    fun setQuantity(value: Int) {
        subject.onNext(createEvent(value))
    }

    private val events: Observable<QuantityEvent>

    data class QuantityEvent(
        private val quantity: Int,
        private val canDecrease: Boolean,
        private val canIncrease: Boolean,
    ) {

        fun isDecreaseAllowed(): Boolean {
            return canDecrease
        }

        fun isIncreaseAllowed(): Boolean {
            return canIncrease
        }

        fun getQuantity(): Int {
            return quantity
        }

        override fun toString(): String {
            return "Event(" +
                "quantity=$quantity, " +
                "canDecrease=$canDecrease, " +
                "canIncrease=$canIncrease" +
                ")"
        }
    }

    class QuantityCounterFactory @Inject constructor() {
        fun create(initial: Int = 1, min: Int = 1, max: Int = 15): QuantityCounter {
            return QuantityCounter(initial, min, max)
        }
    }

    init {
        // Each subscriber first receives the subject's current event and then only events that
        // differ from the previous one. Because QuantityEvent is a data class, equality compares
        // all three fields.
        events = subject.distinctUntilChanged()
        setQuantity(initial)
    }
}
