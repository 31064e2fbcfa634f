/*
 * Observer that hands each Event's content to the callback only on its first delivery.
 */
package app.events

import androidx.lifecycle.Observer

class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {

    override fun onChanged(event: Event<T>) {
        event.getContentIfNotHandled()?.let { onEventUnhandledContent(it) }
    }
}
