/*
 * Holds the current Context and pushes each new one to registered adapters; a thread-safe set lets
 * listeners change while notifications iterate.
 */
package context

import android.content.Context
import java.util.concurrent.CopyOnWriteArraySet

class ContextHolder
{
    @Volatile
    var context: Context? = null
        private set

    private val listeners = CopyOnWriteArraySet<ContactlessMenuAdapter>()

    fun addListener(listener: ContactlessMenuAdapter)
    {
        // A newly added listener receives any existing context at once, before registration.
        context?.let { context -> listener.onContextChanged(context) }
        listeners.add(listener)
    }

    fun clear()
    {
        // Clearing notifies no listeners.
        context = null
    }

    fun setContext(context: Context)
    {
        this.context = context
        listeners.forEach { listener -> listener.onContextChanged(context) }
    }

    fun removeListener(listener: ContactlessMenuAdapter)
    {
        listeners.remove(listener)
    }
}
