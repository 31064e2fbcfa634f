/*
 * Holds a loyalty account's promoter code and birth date, with a generated Moshi JSON adapter.
 */
package uk.co.brilevia.costa.costa.domain.feature.loyalty.model

import androidx.annotation.Keep
import java.time.LocalDate
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Account(
    val promoterCode: String,
    val dob: LocalDate
)
