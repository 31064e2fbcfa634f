package uk.co.brilevia.costa.costa.data.payment.api.mapper

import errors2.GlobalError
import app.resources6.ResourceIdsSecondary
import app.resources4.ErrorCodes
import uk.co.renmerex.coremodule.domain.exception.CostaException

sealed class WorldPayException(
    private val exceptionCode: String,
    private val exceptionDescription: String
) : CostaException(exceptionCode, exceptionDescription) {

    /**
     * The code defaults to empty, and the mapper sets only the description.
     */
    data class ConnectionException(
        private val code: String = "",
        private val description: String
    ) : WorldPayException(code, description) {
        override fun toDomainError() = GlobalError(
            ResourceIdsSecondary.connectionErrorTitle,
            ResourceIdsSecondary.connectionErrorMessage,
            ErrorCodes.errorButtonText
        )
    }

    /**
     * The mapper uses this for causes other than timeouts and unknown hosts.
     */
    data class UnknownErrorException(
        private val code: String = "",
        private val description: String
    ) : WorldPayException(code, description) {
        override fun toDomainError() = GlobalError(
            ResourceIdsSecondary.unknownErrorTitle,
            ResourceIdsSecondary.unknownErrorMessage,
            ErrorCodes.errorButtonText
        )
    }
}
