/*
 * Builds the subject and body for sharing a referral URL, mirroring the promoter-code factory but
 * reading bodyUrl rather than bodyCode. Subject and body each prefer use-case text and fall back
 * to localized strings when it is empty. create executes the use case twice, once for each part.
 */
package app.di.checkout

import app.domain.raf.GetRafSubjectBodyUseCase
import app.resources2.StringProvider
import javax.inject.Inject
import formatting.PluralStringFormatter
import app.resources6.R
import app.resources6.ResourceIds
import uk.co.renmerex.coremodule.loyalty.model.BeansReferral

class RafShareUrlTextsFactory @Inject constructor(
    private val stringProvider: StringProvider,
    private val pluralStringFormatter: PluralStringFormatter,
    private val getRafSubjectBodyUseCase: GetRafSubjectBodyUseCase
) {

    fun create(
        beansReferral: BeansReferral,
        url: String
    ): RafInviteShareUrlTexts {
        val subject = buildSubject()
        val message = buildBodyText(beansReferral, url)

        return RafInviteShareUrlTexts(
            subject = subject,
            message = message
        )
    }

    private fun buildSubject(): String {
        val subjectText = getRafSubjectBodyUseCase.execute().subject
        // An empty subject from the use case selects the localized default; otherwise that text is
        // used unchanged.
        return if (subjectText.isEmpty()) {
            stringProvider.getString(R.string.raf_your_friend_has_given_you_a_bonus_beans_with_your_first_purchase)
        } else {
            subjectText
        }
    }

    private fun buildBodyText(beansReferral: BeansReferral, url: String): String {
        val textFromNetwork = getRafSubjectBodyUseCase.execute().bodyUrl
        // The registration bonus is converted to Int before plural formatting, so the plural form
        // is chosen from a whole number.
        val bonusBeans = pluralStringFormatter.format(
            beansReferral.registrationBonus.toInt(),
            ResourceIds.REGISTRATION_BONUS_PLURAL
        )
        val firstTransactionBonus = beansReferral.firstTransactionValue
        // Arguments here come in the order bonus phrase, first-transaction value, url, unlike the
        // code factory, which puts the code first; the template's specifiers must follow this
        // order.
        return if (textFromNetwork.isNotEmpty()) {
            // We build the body text by formatting the body provided by the use case.
            String.format(
                textFromNetwork,
                bonusBeans,
                firstTransactionBonus,
                url
            )
        } else {
            // We build the body text by formatting the body from the localized strings file.
            stringProvider.getString(
                R.string.you_have_been_referred_to_enjoy_s_for_signing_up_and_s_minimum_spend_see_detail_below_s,
                bonusBeans,
                firstTransactionBonus,
                url
            )
        }
    }
}
