/*
 * Wraps the account read in a cold Single. getAccount runs on whatever scheduler the subscriber
 * supplies, runs again on each subscription, and any exception it throws reaches the subscriber as
 * an error.
 */
package app.di.session

import app.loyalty.LoyaltyApi
import io.reactivex.rxjava3.core.Single
import java.time.LocalDate
import javax.inject.Inject

/** The signed-in account's date of birth, as the loyalty service holds it (read when subscribed). */
class GetDobUseCase @Inject constructor(private val loyaltyApi: LoyaltyApi) {
    fun execute(): Single<LocalDate> = Single.fromCallable { loyaltyApi.getAccount().dob }
}
