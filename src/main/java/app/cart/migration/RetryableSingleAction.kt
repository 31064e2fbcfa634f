package app.cart.migration

import tl.v_2

/**
 * Pairs a source with its success handler and a way to close the dialog that started it.
 */
data class RetryableSingleAction<T>(

    val source: v_2<T>,

    val success: (T) -> Unit,

    val dismissCaller: () -> Unit
)
