/*
 * Base for exceptions that carry a code and description and convert themselves to a GlobalError.
 */
package uk.co.renmerex.coremodule.domain.exception

import errors2.GlobalError

abstract class CostaException(val errorCode: String, val errorDescription: String) :
    Exception(errorDescription) {
    abstract fun toDomainError(): GlobalError
}
