/*
 * A process-wide, in-memory set of code ids shared by SaveBelnoVioCode and DeleteBelnoVioCode.
 * Codes are matched by id only, so saving twice keeps one entry and deleting an absent code does
 * nothing.
 */
package belnovio

import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import qrcode.ExpressQrCode

/**
 * The express codes scanned and not yet settled with the points service. Kept for the life of the
 * process: the loyalty database's BelnoVioCode table has no DAO or entity in the tree.
 */
@Singleton
class BelnoVioCodeRepository @Inject constructor() {
    private val codes = ConcurrentHashMap.newKeySet<String>()

    fun save(code: ExpressQrCode) {
        codes.add(code.id)
    }

    fun delete(code: ExpressQrCode) {
        codes.remove(code.id)
    }

    fun contains(code: ExpressQrCode): Boolean = code.id in codes
}
