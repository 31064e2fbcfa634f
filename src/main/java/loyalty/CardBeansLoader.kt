package loyalty

import loyalty.model.BeanType
import beans.GetBeansUseCase
import tl.p_2
import app.wallet.LoyaltyCardRepository

class CardBeansLoader(private val repository: LoyaltyCardRepository) : GetBeansUseCase {
    override fun execute(): p_2<List<BeanType>> = p_2.s(this::loadBeans)
    /**
     * Emits the card's beans sequence each time the card observer emits.
     */
    private fun loadBeans() = repository.getObserver().d0 { cardData -> cardData.beansSequence }
}
