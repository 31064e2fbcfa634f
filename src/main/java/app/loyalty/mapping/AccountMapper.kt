/*
 * LocalDate.parse throws DateTimeParseException when dateOfBirth is not in that form, so a
 * malformed date fails the whole account mapping instead of leaving the date empty.
 */
package app.loyalty.mapping

import java.time.LocalDate
import uk.co.brilevia.costa.costa.data.loyalty.api.model.AccountResponse
import uk.co.brilevia.costa.costa.domain.feature.loyalty.model.Account

/** The loyalty account as the app keeps it: its promoter code and date of birth (ISO yyyy-MM-dd). */
object AccountMapper {
    fun map(value: AccountResponse): Account =
        Account(promoterCode = value.promoterCode, dob = LocalDate.parse(value.dateOfBirth))
}
