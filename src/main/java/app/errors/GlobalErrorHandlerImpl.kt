package app.errors

import errors2.GlobalError
import errors2.GlobalErrorHandler
import javax.inject.Inject
import uk.co.renmerex.coremodule.domain.exception.CostaException

/**
 * The app's [GlobalErrorHandler] (AppModule.provideGlobalErrorHandler): a domain exception
 * describes its own displayed error through [CostaException.toDomainError].
 */
class GlobalErrorHandlerImpl @Inject constructor() : GlobalErrorHandler {

    override fun toGlobalError(costaException: CostaException): GlobalError = costaException.toDomainError()
}
