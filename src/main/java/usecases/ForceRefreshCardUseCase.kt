/*
 * Contract whose Completable completes when the refresh is done, or fails.
 */
package usecases

import io.reactivex.rxjava3.core.Completable

/** Fetches the stored loyalty card again from the server. */
interface ForceRefreshCardUseCase {
    fun execute(): Completable
}
