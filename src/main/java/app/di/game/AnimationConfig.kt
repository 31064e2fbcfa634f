/*
 * Holds the animate flag and one ordered list of callbacks. All three registration methods append
 * to that same list, so doOnEnd and addOnCancel differ only in name.
 */
package app.di.game

/**
 * How a game screen leaves: animated (faded out) or at once. The screen's state and the activity
 * register what to do once it is gone; [hideImmediately] runs them, in the order they were added,
 * then the end action given here.
 */
class AnimationConfig(
    val shouldAnimate: Boolean,
    private val onEnd: (() -> Unit)? = null
) {
    private val callbacks = mutableListOf<() -> Unit>()

    fun addCallback(callback: () -> Unit) {
        callbacks += callback
    }

    /** Runs when the hide ends. */
    fun doOnEnd(callback: () -> Unit) = addCallback(callback)

    /** Drops the leaving state's pending work when the hide ends. */
    fun addOnCancel(callback: () -> Unit) = addCallback(callback)

    fun hideImmediately() {
        // Copying and clearing before running means that a callback registered during this run
        // waits for the next call. A second call does not run the earlier callbacks again.
        val pending = callbacks.toList()
        callbacks.clear()
        pending.forEach { it() }
        // onEnd is never cleared, so it runs on every call, after that call's callbacks, even when
        // the list was empty.
        onEnd?.invoke()
    }
}
