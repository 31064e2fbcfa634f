/*
 * Turns the additives of a previous Express order into reorder rows for the menu. An entry
 * survives only if it has both an id and a quantity and passes the reorder test. Each surviving
 * entry becomes a data row whose name is built by the formatter from quantity and name.
 */
package app.contactless.express

import app.contactless.ContactlessAdditiveFormatter
import javax.inject.Inject
import uk.co.brilevia.costa.costa.domain.feature.contactlessexpress.model.Sugar
import uk.co.brilevia.costa.costa.features.contactlessexpress.LastOrderedExpressAdditive

class ExpressReorderAdditivesMapper @Inject constructor(
    private val expressReorderAdditiveNameFormatter: ContactlessAdditiveFormatter,
) {

    /**
     * A null list gives an empty result, and surviving additives keep their input order.
     */
    fun mapAdditives(
        additives: List<LastOrderedExpressAdditive>?,
        sugar: Sugar,
    ) = additives.orEmpty().mapNotNull { additive ->
        additive.takeIf {
            val lastOrderQuantity = it.lastOrderedQuantity
            val id = it.id
            // Rejecting a null id or quantity here is what lets run use id!! and
            // lastOrderedQuantity!!, since only entries kept by takeIf reach it; for example
            // quantity 2 with id "a" and sugar id "s" is kept, while quantity 0 is dropped.
            if (id == null || lastOrderQuantity == null) {
                false
            } else {
                isAdditiveReorderable(id, lastOrderQuantity, sugar.id)
            }
        }?.run {
            // A null lastOrderedQuantityAvailable is mapped to false.
            ExpressReorderMenuItemAdditiveData(
                id = id!!,
                name = expressReorderAdditiveNameFormatter.formatAdditive(
                    lastOrderedQuantity!!,
                    name
                ),
                isLastOrderedQuantityAvailable = lastOrderedQuantityAvailable == true,
            )
        }
    }

    // Only additives that were ordered, have an id and are not the sugar option are offered again.
    private fun isAdditiveReorderable(additiveId: String, lastOrderedQuantity: Int, sugarId: String?) =
        lastOrderedQuantity > 0 &&
            !additiveId.isBlank() &&
            !additiveId.equals(sugarId, ignoreCase = false)

    data class ExpressReorderMenuItemAdditiveData(
        val id: String,
        val name: String,
        val isLastOrderedQuantityAvailable: Boolean,
    )
}
