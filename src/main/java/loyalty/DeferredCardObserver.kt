package loyalty

import tl.p_2
import tl.s_2
import uk.co.renmerex.coremodule.loyalty.model.CardData
import usecases.ObserveCardUseCase
import app.wallet.LoyaltyCardRepository

class DeferredCardObserver(private val cardRepository: LoyaltyCardRepository) : ObserveCardUseCase {
    /**
     * The repository observer is fetched only when the result is built, not when this is
     * constructed.
     */
    override fun execute(): p_2<CardData> = p_2.s(this::observeCard)

    private fun observeCard(): s_2<CardData> = cardRepository.getObserver()
}
