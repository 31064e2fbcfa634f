/*
 * Declares the single suspending refresh action that refresh use cases implement.
 */
package refresher

interface RefreshUseCase {
    suspend fun refresh()
}
