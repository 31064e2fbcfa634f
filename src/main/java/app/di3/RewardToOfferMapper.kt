package app.di3

import activeoffers.ActiveOffer
import activeoffers.OfferType
import app.obnotia.Promotion
import app.mapping.Mapper
import icons.IconCategoryToIconFileNameMapper

class RewardToOfferMapper(
    private val iconCategoryToIconFileNameMapper: IconCategoryToIconFileNameMapper
) : Mapper<Promotion, ActiveOffer> {

    /**
     * Every mapped promotion gets OfferType.PROMOTION. Its icon category is turned into an icon
     * file name for the adapter's image loader.
     */
    override fun map(value: Promotion) = ActiveOffer(
        id = value.promotionId,
        name = value.name,
        categoryName = iconCategoryToIconFileNameMapper.map(value.iconCategory),
        offerType = OfferType.PROMOTION,
        subChannels = value.subChannels,
        category = value.category
    )
}
