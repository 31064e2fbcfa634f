/*
 * Picks the TakeAway title string. With the IsVisibleCheck flag off, it is always the plain title.
 * With the flag on, a set time slot gives the slot title filled with the formatted time, and a
 * null slot gives the preorder title.
 */
package app.di.fulfilment

import app.resources2.StringProvider
import app.resources6.ResourceIdsSecondary
import app.support.formatDisplay
import app.usecase.IsVisibleCheck
import java.util.Date

class TakeAwayFulfilmentTitleUseCase(private val stringProvider: StringProvider,
                                     private val isCollectPreorderEnabledUseCase: IsVisibleCheck
) {

    fun buildTitle(selectedTimeSlot: Date?): String {
        return if (isCollectPreorderEnabledUseCase.execute()) {
            selectedTimeSlot?.let {
                stringProvider[ResourceIdsSecondary.takeAwayTimeSlotTitle, it.formatDisplay()]
            } ?: stringProvider[ResourceIdsSecondary.takeAwayPreorderTitle]
        } else {
            stringProvider[ResourceIdsSecondary.takeAwayTitle]
        }
    }
}
