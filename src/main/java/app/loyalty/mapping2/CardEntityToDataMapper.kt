/*
 * Turns a cached CardEntity back into domain CardData. The id is kept, and the stored bean codes
 * are converted back into bean types.
 */
package app.loyalty.mapping2

import app.mapping.Mapper
import loyalty.model.BeanTypeFromCodeConverter
import uk.co.brilevia.costa.costa.data.loyalty.cache.model.CardEntity
import uk.co.renmerex.coremodule.loyalty.model.CardData

class CardEntityToDataMapper(private val stringToBeansMapper: BeanTypeFromCodeConverter
): Mapper<CardEntity, CardData> {
    override fun map(value: CardEntity): CardData =
        with(value) {
            CardData(id = id, beansSequence = stringToBeansMapper.convertList(beansSequence))
        }
}
