/*
 * Contract for a loyalty request that reports only completion or error.
 */
package app.loyalty7

import io.reactivex.rxjava3.core.Completable

interface LoyaltyRequest {

    fun execute(): Completable
}
