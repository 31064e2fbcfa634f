/*
 * One app-wide BehaviorSubject carries refresh events; it replays the latest event, so a
 * subscriber that arrives late still receives the most recent one.
 */
package app.cart

import javax.inject.Inject
import javax.inject.Singleton
import app.events.Event
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

@Singleton
class RefreshSignal @Inject constructor() {

    private val eventSubject: BehaviorSubject<Event<Unit>> = BehaviorSubject.create()

    val events: Observable<Event<Unit>> = eventSubject

    fun emitEvent() {
        eventSubject.onNext(Event(Unit))
    }
}
