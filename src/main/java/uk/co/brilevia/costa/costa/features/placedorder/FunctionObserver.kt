/*
 * Wraps a lambda as an Observer<Any?> and forwards each onChanged value to it. equals and hashCode
 * defer to the wrapped function, so two wrappers around the same lambda count as the same
 * observer.
 */
package uk.co.brilevia.costa.costa.features.placedorder

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Implementation detail for observing callbacks with lambda adapter.
private class FunctionObserver(
  private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
  override fun getFunctionDelegate() = function
  override fun onChanged(value: Any?) = function(value)

  override fun equals(other: Any?): Boolean {
    return if (other is Observer<*> && other is FunctionAdapter) {
      getFunctionDelegate() == other.getFunctionDelegate()
    } else {
      false
    }
  }

  override fun hashCode(): Int {
    return getFunctionDelegate().hashCode()
  }
}
