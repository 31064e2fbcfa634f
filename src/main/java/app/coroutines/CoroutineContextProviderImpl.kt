/*
 * Every I/O name, context() included, gives Dispatchers.IO, and both main names give
 * Dispatchers.Main, so callers may mix names. Dispatchers.Main fails where no main dispatcher is
 * installed, as in plain JVM tests.
 */
package app.coroutines

import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/** The app's contexts: blocking work and I/O run on Dispatchers.IO. */
class CoroutineContextProviderImpl @Inject constructor() : CoroutineContextProvider {

    override fun context(): CoroutineContext = Dispatchers.IO

    override val io: CoroutineContext get() = Dispatchers.IO

    override val ioContext: CoroutineContext get() = Dispatchers.IO

    override fun io(): CoroutineContext = Dispatchers.IO

    override fun main(): CoroutineContext = Dispatchers.Main

    override val main: CoroutineContext get() = Dispatchers.Main
}
