/*
 * Builds the step-three invite texts from a BeansReferral. The first-transaction value is
 * converted to Int and formatted as a plural phrase, and that phrase is then inserted into a
 * localized sentence. Both the phrase alone and the whole sentence are returned, so a caller can
 * locate and highlight the bonus inside the sentence.
 */
package app.di.checkout

import app.resources2.StringProvider
import javax.inject.Inject
import formatting.PluralStringFormatter
import app.resources6.R
import app.resources6.ResourceIds
import uk.co.renmerex.coremodule.loyalty.model.BeansReferral

class RafInviteStep3TextsFactory @Inject constructor(
    private val stringProvider: StringProvider,
    private val pluralStringFormatter: PluralStringFormatter
) {

    fun create(beansReferral: BeansReferral): RafInviteStep3Texts {
        val highlightedBonus = pluralStringFormatter.format(
            beansReferral.firstTransactionValue.toInt(),
            ResourceIds.FIRST_TRANSACTION_PLURAL
        )
        val completedSentence = stringProvider.getString(
            R.string.raf_invite_step3_complete_sentence,
            highlightedBonus
        )

        return RafInviteStep3Texts(
            highlightedBonus = highlightedBonus,
            completeSentence = completedSentence
        )
    }
}
