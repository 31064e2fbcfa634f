/*
 * Base for basket side effects: each subclass gets one coroutine, named after its class, that
 * reads every basket action from the input channel and hands it in turn to six open hooks, all of
 * which do nothing by default. A subclass overrides only the hook whose signature suits it, and
 * any follow-up actions go back through the output channel.
 */
package app.basket.sideeffect

import app.basket.ActionOutput
import app.basket.BasketAction
import app.basket.BasketState
import com.freeletics.coredux.SideEffect
import com.freeletics.coredux.SideEffectLogger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.launch

abstract class BasketSideEffect(
    private val coroutineDispatcher: CoroutineDispatcher,
) : SideEffect<BasketState, BasketAction> {

    /**
     * Taken from the runtime subclass, so each effect and its coroutine carry that subclass's own
     * name.
     */
    override val name: String = this::class.java.simpleName

    override fun CoroutineScope.start(
        input: ReceiveChannel<BasketAction>,
        stateAccessor: () -> BasketState,
        output: SendChannel<BasketAction>,
        logger: SideEffectLogger,
    ): Job = launch(CoroutineName(name) + coroutineDispatcher) {
        // The hooks run one after another for each action, so a slow hook delays the later hooks
        // and the next action.
        for (action in input) {
            handleEffect(action, output)
            // The ActionOutput wrappers forward each emitted action to the same output channel.
            handleEffect(action, ActionOutput<BasketAction> { output.send(it) })
            handleAction(action, stateAccessor, output)
            executeSideEffect(action, output)
            executeSideEffect(action, stateAccessor, output)
            executeSideEffect(action, stateAccessor, ActionOutput { output.send(it) })
        }
    }

    open suspend fun handleEffect(action: BasketAction, output: SendChannel<BasketAction>): Unit =
        Unit

    // The analytics handler's form (cart.analytics.CartAnalyticsHandler).
    open suspend fun handleEffect(action: BasketAction, output: ActionOutput<in BasketAction>): Unit = Unit

    open suspend fun handleAction(
        action: BasketAction,
        stateAccessor: () -> BasketState,
        output: SendChannel<BasketAction>,
    ): Unit = Unit

    // The side effects written in the executeSideEffect forms get each action through these.
    open suspend fun executeSideEffect(action: BasketAction, output: SendChannel<in BasketAction>): Unit = Unit

    open suspend fun executeSideEffect(
        action: BasketAction,
        stateAccessor: () -> BasketState,
        output: SendChannel<BasketAction>,
    ): Unit = Unit

    open suspend fun executeSideEffect(
        action: BasketAction,
        stateAccessor: () -> BasketState,
        output: ActionOutput<BasketAction>,
    ): Unit = Unit
}
