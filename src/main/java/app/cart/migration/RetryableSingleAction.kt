/*
 * Holds a Single, a handler for its value and a callback closing the caller.
 */
package app.cart.migration

import io.reactivex.rxjava3.core.Single

data class RetryableSingleAction<T : Any>(

    val source: Single<T>,

    val success: (T) -> Unit,

    val dismissCaller: () -> Unit
)
