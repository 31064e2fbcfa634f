/*
 * Turns a set of basket fulfilment methods into FulfilmentMethodItem rows for a selection list,
 * one row per method, in the set's iteration order. buildItems picks a builder by the method's
 * subtype. EatIn and Brarevel each get a fixed title from the string provider. TakeAway takes one
 * of two shapes depending on the IsVisibleCheck flag: with the flag on, the title comes from
 * TakeAwayFulfilmentTitleUseCase and the row reflects whether any time slots exist; with it off, a
 * plain title is used. Each row is marked selected when the selected method has the same subtype
 * as the row.
 */
package app.di.fulfilment

import app.basket.BasketState.FulfilmentMethod
import app.resources2.StringProvider
import app.resources6.ResourceIdsSecondary
import app.support.formatDisplay
import app.usecase.IsVisibleCheck
import basket.fulfilment.selection.FulfilmentMethodItem
import uk.co.renmerex.coremodule.commerce.model.Cart.TimeSlot
import java.util.Date

class FulfilmentMethodItemsMapper(
        private val stringProvider: StringProvider,
        private val getTakeAwayFulfilmentTitleUseCase: TakeAwayFulfilmentTitleUseCase,
        private val isCollectPreorderEnabledUseCase: IsVisibleCheck
) {

    /**
     * TakeAway row used when the flag is off; only the title and selection are set and the other
     * fields keep their FulfilmentMethodItem defaults.
     */
    private fun buildTakeAwayItem(
            fulfilmentMethod: FulfilmentMethod.TakeAway,
            selectedFulfilmentMethod: FulfilmentMethod?
    ) = FulfilmentMethodItem(fulfilmentMethod = fulfilmentMethod,
            title = stringProvider[ResourceIdsSecondary.takeAwayTitle],
            isSelected = selectedFulfilmentMethod is FulfilmentMethod.TakeAway)

    /**
     * Row for EatIn, selected when the selected method is EatIn; its description is passed as a
     * resource id, not as a resolved string.
     */
    private fun buildDeliveryItem(
            fulfilmentMethod: FulfilmentMethod,
            selectedFulfilmentMethod: FulfilmentMethod?
    ) = FulfilmentMethodItem(fulfilmentMethod = fulfilmentMethod, title = stringProvider[ResourceIdsSecondary.eatInTitle],
            description = ResourceIdsSecondary.eatInDescription, isSelected = selectedFulfilmentMethod is FulfilmentMethod.EatIn)

    /**
     * Row for Brarevel; unlike the other fixed rows, it passes isClickable = true explicitly.
     */
    private fun buildCollectItem(
            fulfilmentMethod: FulfilmentMethod,
            selectedFulfilmentMethod: FulfilmentMethod?
    ) = FulfilmentMethodItem(fulfilmentMethod = fulfilmentMethod, title = stringProvider[ResourceIdsSecondary.brarevelTitle],
            isSelected = selectedFulfilmentMethod is FulfilmentMethod.Brarevel, isClickable = true)

    /**
     * Items with slots are clickable and show a time; with no slots, null or empty, the item shows
     * the no-slots description. It counts as selected whenever TakeAway is the selected method.
     */
    private fun buildTakeAwayItemWithTimeSlots(
            fulfilmentMethod: FulfilmentMethod.TakeAway,
            selectedFulfilmentMethod: FulfilmentMethod?,
            takeAwayTimeSlots: List<TimeSlot>?,
            selectedTimeSlot: Date?
    ): FulfilmentMethodItem {
        // The title depends only on the selected slot: with the flag on, a null slot gives the
        // preorder title and a set slot gives the slot-time title.
        val title = getTakeAwayFulfilmentTitleUseCase.buildTitle(selectedTimeSlot)
        val hasNoTimeSlots = takeAwayTimeSlots.isNullOrEmpty()

        // deliveryTime is formatted from the selected slot even when the slot list is empty; in
        // that case it is just not made visible.
        return FulfilmentMethodItem(fulfilmentMethod = fulfilmentMethod, title = title,
                description = if (hasNoTimeSlots) ResourceIdsSecondary.takeAwayNoTimeSlotsDescription else null,
                deliveryTime = selectedTimeSlot?.formatDisplay(),
                isSelected = selectedFulfilmentMethod is FulfilmentMethod.TakeAway,
                isClickable = !hasNoTimeSlots, isTimeVisible = !hasNoTimeSlots)
    }

    fun buildItems(fulfilmentMethods: Set<FulfilmentMethod>,
                   selectedFulfilmentMethod: FulfilmentMethod?,
                   selectedTimeSlot: Date?,
                   takeAwayTimeSlots: List<TimeSlot>?
    ): List<FulfilmentMethodItem> {
        // Produces exactly one row per entry in the set, and an empty set gives an empty list.
        return fulfilmentMethods.map {
            when (it) {
                is FulfilmentMethod.TakeAway -> if (isCollectPreorderEnabledUseCase.execute()) {
                    buildTakeAwayItemWithTimeSlots(it, selectedFulfilmentMethod, takeAwayTimeSlots, selectedTimeSlot)
                } else {
                    buildTakeAwayItem(it, selectedFulfilmentMethod)
                }
                is FulfilmentMethod.EatIn -> buildDeliveryItem(it, selectedFulfilmentMethod)
                is FulfilmentMethod.Brarevel -> buildCollectItem(it, selectedFulfilmentMethod)
            }
        }
    }
}
