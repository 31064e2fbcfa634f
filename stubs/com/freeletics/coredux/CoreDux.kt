// Stand-in for Freeletics CoRedux (com.freeletics.coredux:core), which no registry serves at the
// versions tried. It carries the library's real names and only the members that the app calls:
// Store (dispatch/subscribe/unsubscribe), SideEffect, SideEffectLogger, Reducer and CoroutineScope.createStore.
package com.freeletics.coredux

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.launch

interface Store<S : Any, A : Any> {
    fun dispatch(action: A)
    fun subscribe(subscriber: (newState: S) -> Unit)
    fun unsubscribe(subscriber: (newState: S) -> Unit)
}

interface SideEffect<S : Any, A : Any> {
    val name: String
    fun CoroutineScope.start(
        input: ReceiveChannel<A>,
        stateAccessor: () -> S,
        output: SendChannel<A>,
        logger: SideEffectLogger,
    ): Job
}

class SideEffectLogger internal constructor()

typealias Reducer<S, A> = (currentState: S, newAction: A) -> S

/**
 * The name goes unused here, where the library labels the store's log events with it.
 */
fun <S : Any, A : Any> CoroutineScope.createStore(
    name: String,
    initialState: S,
    sideEffects: List<SideEffect<S, A>> = emptyList(),
    reducer: (currentState: S, newAction: A) -> S,
): Store<S, A> {
    val scope = this
    return object : Store<S, A> {
        private var state = initialState
        private val subscribers = mutableListOf<(S) -> Unit>()
        private val actions = Channel<A>(Channel.UNLIMITED)
        private val inputs = sideEffects.map { Channel<A>(Channel.UNLIMITED) }

        init {
            val logger = SideEffectLogger()
            sideEffects.forEachIndexed { i, effect -> with(effect) { scope.start(inputs[i], { state }, actions, logger) } }
            scope.launch {
                for (action in actions) {
                    state = reducer(state, action)
                    subscribers.toList().forEach { it(state) }
                    inputs.forEach { it.send(action) }
                }
            }
        }

        override fun dispatch(action: A) {
            actions.trySend(action)
        }

        override fun subscribe(subscriber: (newState: S) -> Unit) {
            subscribers += subscriber
            subscriber(state)
        }

        override fun unsubscribe(subscriber: (newState: S) -> Unit) {
            subscribers -= subscriber
        }
    }
}
