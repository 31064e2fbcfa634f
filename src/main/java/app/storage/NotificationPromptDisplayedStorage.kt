/*
 * As a fun interface with one method, it can be implemented directly by a lambda that runs when
 * the prompt is marked.
 */
package app.storage

/**
 * Records that the notification prompt has been shown to the user.
 */
fun interface NotificationPromptDisplayedStorage {
    fun markDisplayed()
}
