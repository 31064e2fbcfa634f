package basket.fulfilment.selection

import app.basket.BasketState

data class FulfilmentMethodItem(val fulfilmentMethod: BasketState.FulfilmentMethod,
                                val name: String,
                                val descRes: Int?,
                                val selectedTimeSlot: String?,
                                val showTick: Boolean,
                                val showChevron: Boolean,
                                val showChangeTimeLabel: Boolean) : Comparable<FulfilmentMethodItem> {

    /**
     * Sorting follows ORDER, and items of the same class compare as equal. A class missing from
     * ORDER gets index -1 and sorts first.
     */
    override fun compareTo(other: FulfilmentMethodItem): Int {
        return ORDER.indexOf(fulfilmentMethod::class).compareTo(
            ORDER.indexOf(other.fulfilmentMethod::class)
        )
    }

    private companion object {
        // Display order of the fulfilment methods
        private val ORDER = listOf(
            BasketState.FulfilmentMethod.TakeAway::class,
            BasketState.FulfilmentMethod.EatIn::class,
            BasketState.FulfilmentMethod.Brarevel::class
        )
    }
}

/**
 * The item in the names app.di.fulfilment.FulfilmentMethodItemsMapper gives it: its title, the
 * description's string, the time of its slot, whether it is the chosen method (its tick), opens
 * more (its chevron) and shows the change-time label.
 */
fun FulfilmentMethodItem(
    fulfilmentMethod: BasketState.FulfilmentMethod,
    title: CharSequence,
    description: Int? = null,
    deliveryTime: String? = null,
    isSelected: Boolean = false,
    isClickable: Boolean = false,
    isTimeVisible: Boolean = false,
) = FulfilmentMethodItem(fulfilmentMethod, title.toString(), description, deliveryTime, isSelected, isClickable, isTimeVisible)
