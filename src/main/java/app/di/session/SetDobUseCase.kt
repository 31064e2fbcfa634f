/*
 * Sends a date-of-birth change as a deferred Completable: nothing reaches the API until
 * subscription, and every subscription sends the request again.
 */
package app.di.session

import app.loyalty.LoyaltyApi
import io.reactivex.rxjava3.core.Completable
import java.time.LocalDate
import javax.inject.Inject
import uk.co.brilevia.costa.costa.data.loyalty.api.model.ChangeDobRequest

/**
 * Changes the signed-in account's date of birth on the loyalty service (sent when subscribed), in the
 * ISO form (yyyy-MM-dd) the account carries it in.
 */
class SetDobUseCase @Inject constructor(private val loyaltyApi: LoyaltyApi) {
    /**
     * LocalDate.toString gives ISO-8601, so 7 March 1990 is sent as 1990-03-07. The callable's
     * return value is discarded, and only completion or an error is reported.
     */
    fun execute(dob: LocalDate): Completable =
        Completable.fromCallable { loyaltyApi.updateDateOfBirth(ChangeDobRequest(dob.toString())) }
}
