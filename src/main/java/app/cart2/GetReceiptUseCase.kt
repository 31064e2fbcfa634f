/*
 * Fetches the receipt file for a placed order from the commerce API. The synchronous call is
 * wrapped in Single.fromCallable, so it runs once per subscription and its exceptions become
 * Single errors.
 */
package app.cart2

import api.CartRepository
import java.io.File
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single
import uk.co.renmerex.coremodule.commerce.model.PlacedOrder

class GetReceiptUseCase @Inject constructor(
    private val commerceApi: CartRepository
) {

    fun getReceipt(placedOrder: PlacedOrder): Single<File> =
        Single.fromCallable { fetchReceipt(placedOrder) }

    private fun fetchReceipt(placedOrder: PlacedOrder): File =
        commerceApi.getReceiptFile(placedOrder)
}
