/*
 * Keeps listeners in an ordered list: duplicates are allowed, and removing drops only the first
 * equal entry and ignores listeners that are absent.
 */
package app.pooling

import androidx.customview.poolingcontainer.PoolingContainerListener

internal class PoolingContainerListenerHolder {
    private val listeners = ArrayList<PoolingContainerListener>()

    fun addListener(listener: PoolingContainerListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: PoolingContainerListener) {
        listeners.remove(listener)
    }
}
