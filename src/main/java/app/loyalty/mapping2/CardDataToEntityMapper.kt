/*
 * Turns a domain CardData into the cached CardEntity. The id is kept as is, and the bean sequence
 * is converted into its stored code form by the injected converter.
 */
package app.loyalty.mapping2

import app.mapping.Mapper
import loyalty.model.BeanTypeToCodeConverter
import uk.co.brilevia.costa.costa.data.loyalty.cache.model.CardEntity
import uk.co.renmerex.coremodule.loyalty.model.CardData

class CardDataToEntityMapper(private val beansToStringMapper: BeanTypeToCodeConverter
): Mapper<CardData,CardEntity> {
    override fun map(value: CardData): CardEntity =
        with(value) {
            CardEntity(
                    id = id,
                    beansSequence = beansToStringMapper.convertList(this.beansSequence)
            )
        }
}
