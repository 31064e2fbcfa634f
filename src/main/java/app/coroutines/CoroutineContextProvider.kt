package app.coroutines

import kotlin.coroutines.CoroutineContext

/**
 * The coroutine contexts the app's use cases and workers switch to, given from outside so that
 * tests can run them on a context of their own.
 */
interface CoroutineContextProvider {

    /** The context a use case runs its blocking work (network, disk) in. */
    fun context(): CoroutineContext

    /** The context for I/O. */
    val io: CoroutineContext

    /** The context for I/O (the name the workers use). */
    val ioContext: CoroutineContext

    /** The context for I/O (the name the use cases call). */
    fun io(): CoroutineContext

    /** The main thread's context. */
    fun main(): CoroutineContext

    /** The main thread's context (the name the view models use). */
    val main: CoroutineContext
}
