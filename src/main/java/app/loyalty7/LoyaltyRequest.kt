package app.loyalty7

import app.reactive.Completable

interface LoyaltyRequest {

    /**
     * Produces no data for the caller beyond the returned Completable.
     */
    fun execute(): Completable
}
