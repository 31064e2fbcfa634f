package app.resources6

import j4.a_2
import j4.r_2

class StoreListActions {

    /**
     * Both actions carry no arguments and differ only in their destination id.
     */
    companion object StoreListActionsFactory {
        fun createListAction(): r_2 {
            return a_2(R.id.store_list_action)
        }

        fun createOtherAction(): r_2 {
            return a_2(R.id.store_list_other_action)
        }
    }
}
