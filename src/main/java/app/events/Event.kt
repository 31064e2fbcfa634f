package app.events

/**
 * Util class to consume "Event"s within a [LiveData].
 */
class Event<out T>(private val content: T) {

    /**
     * Mutable and not synchronized; the content is handed out once only when read from a single
     * thread.
     */
    private var hasBeenHandled = false

    /**
     * Returns the content and prevents its use again.
     */
    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) {
            null
        } else {
            // Set before returning, so a second call, even for the same observer, gets null.
            hasBeenHandled = true
            content
        }

    /**
     * Reads the content whatever the handled flag is and leaves the flag unchanged.
     */
    fun peekContent(): T = content

    /** The content once: [getContentIfNotHandled] under the name the basket's screens call. */
    fun getContent(): T? = getContentIfNotHandled()

    /**
     * The handled flag is part of equality, so an event is no longer equal to a copy of itself
     * once it has been handled.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Event<*>

        if (content != other.content) return false
        return hasBeenHandled == other.hasBeenHandled
    }

    override fun hashCode(): Int {
        var result = content?.hashCode() ?: 0
        result = 31 * result + hasBeenHandled.hashCode()
        return result
    }
}
