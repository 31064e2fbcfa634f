/*
 * emit may suspend, so it is called from a coroutine.
 */
package app.basket

/** Where a side effect sends the actions it produces (PlaceOrderSideEffect emits into it). */
fun interface ActionOutput<A> {
    suspend fun emit(action: A)
}
