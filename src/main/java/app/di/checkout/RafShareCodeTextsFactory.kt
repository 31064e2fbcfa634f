/*
 * Builds the subject and body for sharing a referral promoter code. Each part prefers text from
 * GetRafSubjectBodyUseCase and falls back to localized strings when that text is empty. The use
 * case is executed once for the subject and again for the body, so one create call runs it twice.
 */
package app.di.checkout

import app.domain.raf.GetRafSubjectBodyUseCase
import app.resources2.StringProvider
import javax.inject.Inject
import formatting.PluralStringFormatter
import app.resources6.R
import app.resources6.ResourceIds
import uk.co.renmerex.coremodule.loyalty.model.BeansReferral

class RafShareCodeTextsFactory @Inject constructor(
    private val stringProvider: StringProvider,
    private val pluralStringFormatter: PluralStringFormatter,
    private val getRafSubjectBodyUseCase: GetRafSubjectBodyUseCase
) {

    fun create(
        beansReferral: BeansReferral,
        promoterCode: String
    ): RafInviteShareCodeTexts {
        val subject = buildSubject()
        val message = buildBodyText(beansReferral, promoterCode)

        return RafInviteShareCodeTexts(
            subject = subject,
            message = message
        )
    }

    private fun buildSubject(): String {
        val subjectText = getRafSubjectBodyUseCase.execute().subject
        // An empty subject from the use case selects the localized default; any non-empty value is
        // used verbatim.
        return if (subjectText.isEmpty()) {
            stringProvider.getString(R.string.raf_your_friend_has_given_you_a_bonus_beans_with_your_first_purchase)
        } else {
            subjectText
        }
    }

    private fun buildBodyText(beansReferral: BeansReferral, promoterCode: String): String {
        val textFromNetwork = getRafSubjectBodyUseCase.execute().bodyCode
        // Only the registration bonus is converted to Int and plural-formatted; the
        // first-transaction value is passed on as it is.
        val bonusBeans = pluralStringFormatter.format(
            beansReferral.registrationBonus.toInt(),
            ResourceIds.REGISTRATION_BONUS_PLURAL
        )
        val firstTransactionBonus = beansReferral.firstTransactionValue
        // The use-case template receives promoter code, bonus phrase and first-transaction value
        // in that order, and a template whose specifiers don't fit these arguments makes
        // String.format throw.
        return if (textFromNetwork.isNotEmpty()) {
            // We build the body text by formatting the body provided by the use case.
            String.format(
                textFromNetwork,
                promoterCode,
                bonusBeans,
                firstTransactionBonus
            )
        } else {
            // We build the body text by formatting the body from the localized strings file.
            stringProvider.getString(
                R.string.use_promotional_code_s_when_you_sign_up_and_get_s_also_find_10_back_on_your_first_purchase_s,
                promoterCode, bonusBeans, firstTransactionBonus
            )
        }
    }
}
