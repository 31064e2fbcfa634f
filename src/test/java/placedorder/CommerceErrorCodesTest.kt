/*
 * A plain unit test of CommerceErrorMapper: it feeds hand-built ErrorResponse values through the
 * mapper and checks which exception, or which CartError inside it, each code produces.
 */
package placedorder

import app.commerce.error.CartError
import commerce.mapper.CommerceErrorMapper
import org.junit.Assert.assertTrue
import org.junit.Test
import uk.co.brilevia.costa.costa.data.commerce.api.model.ErrorResponse
import uk.co.brilevia.costa.costa.domain.feature.commerce.exception.CommerceException
import uk.co.brilevia.costa.costa.domain.feature.commerce.exception.ItemsUnavailableException

/** The commerce service's error codes: 1004 is its own exception; an unknown code is a blocked location only for ACK002. */
class CommerceErrorCodesTest {

    /**
     * Builds a response from a code, a fixed message and at most one nested error code; a null
     * nested value gives a null error list. The result is cast to CommerceException to reach its
     * error.
     */
    private fun cartError(code: Int, nested: String?) =
        (CommerceErrorMapper.map(ErrorResponse(code, "m", nested?.let { listOf(ErrorResponse.Error(it)) })) as CommerceException).error

    @Test
    fun codesMapToTheirErrors() {
        assertTrue(CommerceErrorMapper.map(ErrorResponse(1004, "gone", null)) is ItemsUnavailableException)
        assertTrue(cartError(1027, null) is CartError.MissingItemsError)
        // This is an identity check: the mapper must hand back the shared LocationBlockedError
        // object itself.
        assertTrue(cartError(2000, "ACK002") === CartError.LocationBlockedError)
        assertTrue(cartError(2000, "ACK001") is CartError.UnknownCartError)
    }
}
