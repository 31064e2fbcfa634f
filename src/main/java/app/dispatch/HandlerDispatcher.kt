package app.dispatch

import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * A [MainCoroutineDispatcher] that dispatches onto an Android [android.os.Handler].
 */
@OptIn(InternalCoroutinesApi::class)
public sealed class HandlerDispatcher : MainCoroutineDispatcher(), Delay {

    /**
     * Immediate form of this dispatcher.
     */
    public abstract override val immediate: HandlerDispatcher
}
