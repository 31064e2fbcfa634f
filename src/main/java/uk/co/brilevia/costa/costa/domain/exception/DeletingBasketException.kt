/*
 * Exception raised when deleting a basket fails; defaults supply the code and message passed to
 * CostaException.
 */
package uk.co.brilevia.costa.costa.domain.exception

import app.resources4.ErrorCodes
import errors2.GlobalError
import app.resources6.ResourceIdsSecondary
import uk.co.renmerex.coremodule.domain.exception.CostaException

data class DeletingBasketException(
    private val code: String = "BASKET_ERROR",
    override val message: String = "Deleting basket error"
): CostaException(code, message) {

    /**
     * The shown error uses fixed resource ids, not the code or message.
     */
    override fun toDomainError() = GlobalError(
        ResourceIdsSecondary.deletingBasketErrorTitle,
        ResourceIdsSecondary.deletingBasketErrorMessage,
        ErrorCodes.errorAction
    )
}
