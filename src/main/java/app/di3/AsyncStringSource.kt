/*
 * Loads a single string from a suspending source.
 */
package app.di3

interface AsyncStringSource {
    suspend fun load(): String
}
