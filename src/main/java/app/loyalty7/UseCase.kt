package app.loyalty7

import app.reactive.Completable

interface UseCase {

    /**
     * Produces no data for the caller beyond the returned Completable.
     */
    fun execute(): Completable
}
