/*
 * Wraps a one-time loyalty terms call in an Rx Completable guarded by a stored flag.
 */
package app.di.basket3

import app.invite.InviteTCAcceptedStorage
import app.loyalty.LoyaltyApi
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject

/**
 * Accepts the referral terms on the loyalty account once: the first time it sends the acceptance
 * to the service and remembers it; after that it completes at once.
 */
class AcceptReferralTerms @Inject constructor(
    private val loyaltyApi: LoyaltyApi,
    private val inviteTCAcceptedStorage: InviteTCAcceptedStorage
) {
    /**
     * defer reads the flag at each subscription, not when accept() is called, so a Completable
     * kept and resubscribed later sees the flag's current value.
     */
    fun accept(): Completable = Completable.defer {
        // If the call throws, fromAction emits the error and doOnComplete is skipped. The flag
        // then stays false, so the next subscription tries the call again.
        if (inviteTCAcceptedStorage.accepted) {
            Completable.complete()
        } else {
            // LoyaltyApi.declineTerms sends the account's terms permission as accepted
            // (DataAcceptTerms, permissionAttr2 = true): the only terms call the service has.
            Completable.fromAction { loyaltyApi.declineTerms() }
                .doOnComplete { inviteTCAcceptedStorage.accepted = true }
        }
    }
}
