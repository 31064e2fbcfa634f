/*
 * A missing beans sequence becomes an empty list before conversion, so the card then has no beans
 * rather than the mapping failing. Each mapper keeps one converter instance.
 */
package app.loyalty.mapping

import javax.inject.Inject
import loyalty.model.BeanTypeFromCodeConverter
import uk.co.brilevia.costa.costa.data.loyalty.api.model.CardResponse
import uk.co.renmerex.coremodule.loyalty.model.CardData

/** A loyalty card: its id and its bean sequence, each bean code decoded to its type (none when absent). */
class CardMapper @Inject constructor() {
    private val beanTypes = BeanTypeFromCodeConverter()

    fun map(value: CardResponse): CardData =
        CardData(id = value.id, beansSequence = beanTypes.convertList(value.beansSequence.orEmpty()))
}
