/*
 * Keeps pooling-container state in view tags: one tag marks a view as a container, and another
 * holds a listener holder created on first use. Adding and removing listeners both go through that
 * holder, and isWithinPoolingContainer looks for the marker on any ancestor.
 */
package app.pooling

import androidx.customview.poolingcontainer.PoolingContainerListener
import android.annotation.SuppressLint
import android.view.View
import androidx.core.view.ancestors
import androidx.customview.poolingcontainer.R

/**
 * Adds [listener] to the listener holder kept in this view's tags.
 */
@SuppressLint("ExecutorRegistration")
internal fun View.addPoolingContainerListener(listener: PoolingContainerListener) {
    poolingContainerListenerHolder().addListener(listener)
}

internal fun View.isPoolingContainer(): Boolean {
    // A missing or non-Boolean tag counts as false.
    return (getTag(isPoolingContainerTag) as? Boolean) ?: false
}

internal fun View.isWithinPoolingContainer(): Boolean {
    // True when any ancestor view is marked as a pooling container.
    return this.ancestors.any { it is View && it.isPoolingContainer() }
}

@SuppressLint("ExecutorRegistration")
internal fun View.removePoolingContainerListener(listener: PoolingContainerListener) {
    poolingContainerListenerHolder().removeListener(listener)
}

private fun View.poolingContainerListenerHolder(): PoolingContainerListenerHolder {
    var listenerHolder = this.getTag(listenerHolderTag) as PoolingContainerListenerHolder?
    if (listenerHolder == null) {
        listenerHolder = PoolingContainerListenerHolder()
        this.setTag(listenerHolderTag, listenerHolder)
    }
    return listenerHolder
}

private val listenerHolderTag = R.id.pooling_container_listener_holder_tag
private val isPoolingContainerTag = R.id.is_pooling_container_tag
