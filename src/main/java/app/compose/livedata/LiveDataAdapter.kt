/*
 * Bridges a LiveData into Compose. A remembered mutable state is seeded once, then overwritten by
 * each value the LiveData emits while it is observed under the current lifecycle owner.
 */
package app.compose.livedata

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

// Exposes the LiveData as Compose State; the observer is removed when the effect is disposed.
@Composable
fun <R, T : R> LiveData<T>.observeAsState(initial: R): State<R> {
  val lifecycleOwner = LocalLifecycleOwner.current
  // Seeding happens only on first composition. An existing LiveData value takes priority, so
  // initial shows only before the first emission.
  val state = remember { mutableStateOf(if (isInitialized) value as R else initial) }
  // Changing either key removes the old observer and registers a new one that feeds the same
  // state.
  DisposableEffect(key1 = this, key2 = lifecycleOwner) {
    val observer = Observer<T> { state.value = it }
    observe(lifecycleOwner, observer)

    onDispose { removeObserver(observer) }
  }
  return state
}
