package app.di3

import app.activeoffer.ActiveOffer
import app.activeoffer.OfferType
import app.obnotia.Promotion
import app.mapping.Mapper
import icons.IconCategoryToIconFileNameMapper

class RewardToOfferMapper(
    private val iconCategoryToIconFileNameMapper: IconCategoryToIconFileNameMapper
) : Mapper<Promotion, ActiveOffer> {

    /**
     * Every mapped promotion gets OfferType.PROMOTION. Its icon category is turned into an icon
     * file name for the adapter's image loader. Its caller (GetStoredActiveOffersUseCaseImpl) maps
     * only promotions active now, so each is marked active.
     */
    override fun map(value: Promotion) = ActiveOffer(
        id = value.id,
        name = value.name,
        iconApiName = iconCategoryToIconFileNameMapper.map(value.iconCategory),
        type = OfferType.PROMOTION,
        optIn = value.optedIn,
        category = value.category,
        isActive = true,
    )
}
