/*
 * Converts a throwable into a NoInternetException with the key "APP_NO_INTERNET" when isNoInternet
 * holds, and returns null for every other throwable.
 */
package errors

import app.mapping.Mapper
import uk.co.renmerex.coremodule.domain.exception.CostaException
import uk.co.renmerex.coremodule.domain.exception.NoInternetException
import uk.co.renmerex.coremodule.domain.exception.isNoInternet

class NoInternetExceptionMapper : Mapper<Throwable, CostaException?> {
  override fun map(value: Throwable): CostaException? {
    return if (value.isNoInternet) NoInternetException("APP_NO_INTERNET") else null
  }
}
