/*
 * Keeps the current UI state in a BehaviorSubject and replaces it by running each dispatched
 * Action through the reducer list. Subscribers to getStateStream get the latest state at once.
 * After that they receive only states that differ, by equals, from the previous one.
 */
package app.store2

import io.reactivex.rxjava3.core.Observable
import store.Action
import io.reactivex.rxjava3.subjects.BehaviorSubject

abstract class StateStore< S : UiState>(
    initialState: S,
    reducers: List<(S, Action) -> S>
) {
    private val reducers: List<(S, Action) -> S>

    private val subject: BehaviorSubject<S>
    /**
     * Built once on first use, so every caller shares one stream, and a subclass override of
     * createStateStream is called only that one time.
     */
    private val stateStreamLazy: Lazy<Observable<S>> = lazy { createStateStream() }

    init {
        this.subject = BehaviorSubject.createDefault(initialState)
        this.reducers = reducers
        if (reducers.isEmpty()) {
            throw IllegalArgumentException("At least 1 reducer must be provided")
        }
    }

    private fun reduce(currentState: S, action: Action): S {
        var newState = currentState

        // Reducers run in list order, each taking the previous one's output: with [a, b], the
        // result is b(a(s, action), action).
        for (reducer in reducers) {
            newState = reducer.invoke(newState, action)
        }
        return newState
    }

    protected open fun createStateStream(): Observable<S> {
        return subject.toSerialized().distinctUntilChanged()
    }

    open fun dispatch(action: Action) {
        var currentState = getState()
        val newState = reduce(currentState, action)
        subject.onNext(newState)
    }

    open fun getStateStream(): Observable<S> {
        return stateStreamLazy.value
    }

    open fun getState(): S {
        return requireNotNull(subject.value) { "S should never be null!" }
    }
}
