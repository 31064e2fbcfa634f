/*
 * A single suspend call, so callers must make it from a coroutine and wait for it to finish.
 */
package app.transformation

/**
 * Readies the stored game schemes after a content sync, for the games the dashboard shows.
 */
interface PrepareGameSchemeData {
    suspend fun prepare()
}
