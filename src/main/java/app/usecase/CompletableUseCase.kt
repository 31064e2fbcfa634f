/*
 * Contract for an action whose only outcome is completion or error.
 */
package app.usecase

import io.reactivex.rxjava3.core.Completable

interface CompletableUseCase {
    fun execute(): Completable
}
