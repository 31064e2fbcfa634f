/*
 * Builds the orders header, a text with an icon, from the delivery selection type that the
 * resolver reports for the cart. getHeaderText asks the resolver and hands its own input to one of
 * three private builders. Each builder returns null when its input is missing, so the elvis
 * operator then keeps currentHeaderText.
 */
package uk.co.brilevia.costa.costa.features.home.orders

import app.resources2.StringProvider
import app.cart2.DeliverySelectionResolver
import uk.co.renmerex.storefindermodule.storefinder.model.SelectionType
import app.resources6.R

class HeaderTextMapper(
    private val getStoreSelectionTypeForCartUseCase: DeliverySelectionResolver,
    private val stringProvider: StringProvider
) {
    @Suppress("ComplexMethod")
    fun getHeaderText(
        storeName: String? = null,
        tableNumber: Int? = null,
        subLocationLabel: String? = null,
        currentHeaderText: OrdersViewModel.HeaderText?
    ): OrdersViewModel.HeaderText? {
        // The resolver is asked on every call, so the header follows the cart's current selection.
        // Only the argument for the chosen branch is read.
        return when (getStoreSelectionTypeForCartUseCase.resolveSelectionType()) {
            SelectionType.CSD_ONLY -> {
                createSubLocationHeader(subLocationLabel)
            }

            SelectionType.OTT_ONLY -> {
                createTableHeader(tableNumber)
            }

            SelectionType.COLLECT_ONLY,
            SelectionType.BRAREVEL_ONLY,
            SelectionType.ALL,
                -> {
                createStoreNameHeader(storeName)
            }
        } ?: currentHeaderText
    }

    private fun createStoreNameHeader(
        storeName: String?
    ): OrdersViewModel.HeaderText? {
        // Empty names count as missing: under ALL, a storeName of "" returns currentHeaderText
        // unchanged.
        return storeName?.takeIf { it.isNotEmpty() }?.let { name ->
            OrdersViewModel.HeaderText(name, R.drawable.ic_storefinder_collect)
        }
    }

    private fun createSubLocationHeader(
        subLocationLabel: String?
    ): OrdersViewModel.HeaderText? {
        return subLocationLabel?.takeIf { it.isNotEmpty() }?.let { label ->
            OrdersViewModel.HeaderText(
                label,
                R.drawable.ic_home_orders_order_type
            )
        }
    }

    private fun createTableHeader(
        tableNumber: Int?
    ): OrdersViewModel.HeaderText? {
        // Unlike the text builders, any number, 0 included, gives a header; the number is put into
        // the table-number string resource.
        return tableNumber?.let { tableNo ->
            OrdersViewModel.HeaderText(
                stringProvider.getString(
                    R.string.menu_title_table_number,
                    tableNo
                ),
                R.drawable.ic_home_orders_table_order
            )
        }
    }
}
