/*
 * Exposes the bean sequence of the stored loyalty card as a stream, and reaches the repository
 * only when the result is subscribed.
 */
package loyalty

import loyalty.model.BeanType
import beans.GetBeansUseCase
import io.reactivex.rxjava3.core.Observable
import app.wallet.LoyaltyCardRepository

class CardBeansLoader(private val repository: LoyaltyCardRepository) : GetBeansUseCase {
    override fun execute(): Observable<List<BeanType>> = Observable.defer(this::loadBeans)
    private fun loadBeans() = repository.getObserver().map { cardData -> cardData.beansSequence }
}
