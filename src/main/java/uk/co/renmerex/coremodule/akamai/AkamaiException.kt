package uk.co.renmerex.coremodule.akamai

import app.resources4.ErrorCodes
import errors2.GlobalError
import uk.co.renmerex.coremodule.domain.exception.CostaException

sealed class AkamaiException(errorCode: String, description: String) :
    CostaException(errorCode, description) {

    /**
     * Only this case passes errorCode into its GlobalError, so the code travels on to the domain
     * error. For example, code "E1" gives the description "E1 - akamai error".
     */
    data class GenericAkamaiErrorException(val code: String) : AkamaiException(code, "$code - akamai error") {
        override fun toDomainError(): GlobalError =
            GlobalError(ErrorCodes.akamaiErrorTitle, ErrorCodes.akamaiErrorMessage, ErrorCodes.errorActionLabel,
                errorCode = errorCode)
    }

    /**
     * The code ends up only in the description, such as "E1 - outsideUK". The GlobalError uses the
     * generic title with the location message.
     */
    data class LocationBlockedException(val code: String) : AkamaiException(code, "$code - outsideUK") {
        override fun toDomainError(): GlobalError =
            GlobalError(ErrorCodes.genericErrorTitle,
                ErrorCodes.locationBlockedMessage, ErrorCodes.errorActionLabel)
    }

    data class TooManyRequestsException(val code: String) : AkamaiException(code, "$code - tooManyRequests") {
        override fun toDomainError(): GlobalError =
            GlobalError(ErrorCodes.genericErrorTitle,
                ErrorCodes.tooManyRequestsMessage, ErrorCodes.errorActionLabel,
            )
    }
}
