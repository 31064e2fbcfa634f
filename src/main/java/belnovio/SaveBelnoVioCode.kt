/*
 * Adds the code's id to the shared repository; a repeated id is stored once.
 */
package belnovio

import javax.inject.Inject
import qrcode.ExpressQrCode

/** Keeps a scanned code until the points service has settled it. */
class SaveBelnoVioCode @Inject constructor(private val repository: BelnoVioCodeRepository) {
    fun execute(code: ExpressQrCode) = repository.save(code)
}
