/*
 * Converts a voucher into an ActiveOffer, mapping its icon category to an icon file name and
 * fixing the type to VOUCHER. isActive is evaluated from the voucher's active hours and days at
 * mapping time, so results change as time passes.
 */
package app.offers

import app.activeoffer.ActiveOffer
import app.activeoffer.OfferType
import app.obnotia.Voucher
import icons.IconCategoryToIconFileNameMapper
import app.mapping.Mapper
import app.offers.usecase.DayAndHourChecker

class VoucherToActiveOfferItemMapper(
    private val iconCategoryToIconFileNameMapper: IconCategoryToIconFileNameMapper,
    private val isOfferActiveUseCase: DayAndHourChecker,
) : Mapper<Voucher, ActiveOffer> {

    override fun map(value: Voucher): ActiveOffer {
        return ActiveOffer(
            id = value.id,
            name = value.name,
            iconApiName = value.iconCategory.let(iconCategoryToIconFileNameMapper::map),
            type = OfferType.VOUCHER,
            optIn = value.optedIn,
            category = value.category,
            isActive = isOfferActiveUseCase.run { isActiveNow(value.activeHours, value.activeDays) }
        )
    }
}
