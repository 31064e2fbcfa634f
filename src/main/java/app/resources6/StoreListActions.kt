package app.resources6

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class StoreListActions {

    /**
     * Both actions carry no arguments and differ only in their destination id.
     */
    companion object StoreListActionsFactory {
        fun createListAction(): NavDirections {
            return ActionOnlyNavDirections(R.id.store_list_action)
        }

        fun createOtherAction(): NavDirections {
            return ActionOnlyNavDirections(R.id.store_list_other_action)
        }

        /** Order to table: from the overview to the table list. */
        fun toSelectTable(): NavDirections = ActionOnlyNavDirections(R.id.ott_to_select_table)

        /** Order to table: on to the menu once a table is chosen. */
        fun toOrders(): NavDirections = ActionOnlyNavDirections(R.id.ott_to_orders)
    }
}
