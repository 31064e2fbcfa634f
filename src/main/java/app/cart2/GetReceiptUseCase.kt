package app.cart2

import app.cart1.CommerceApi
import java.io.File
import io.reactivex.rxjava3.core.Single
import uk.co.renmerex.coremodule.commerce.model.PlacedOrder

class GetReceiptUseCase(
    private val commerceApi: CommerceApi
) {

    /**
     * Deferred until subscription; errors from the API surface on the stream.
     */
    fun getReceipt(placedOrder: PlacedOrder): Single<File> =
        Single.fromCallable { fetchReceipt(placedOrder) }

    private fun fetchReceipt(placedOrder: PlacedOrder): File =
        commerceApi.receipt(placedOrder)
}
