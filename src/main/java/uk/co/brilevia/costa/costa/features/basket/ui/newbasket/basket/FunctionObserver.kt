package uk.co.brilevia.costa.costa.features.basket.ui.newbasket.basket

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** Observer backed by a function; two such observers are equal when their functions are. */
internal class FunctionObserver(private val function: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function
    override fun equals(other: Any?): Boolean {
        // Compares the wrapped functions, so removing an observer built from the same function
        // removes this one.
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
    override fun onChanged(value: Any?) = function(value)
}
