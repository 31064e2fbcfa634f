/*
 * Removes the code's id from the shared repository; absent ids are ignored.
 */
package belnovio

import javax.inject.Inject
import qrcode.ExpressQrCode

/** Forgets a code: settled by the points service, refused by it, or never sent. */
class DeleteBelnoVioCode @Inject constructor(private val repository: BelnoVioCodeRepository) {
    fun execute(code: ExpressQrCode) = repository.delete(code)
}
