package belnovio

import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import qrcode.ExpressQrCode

/**
 * The express codes scanned and not yet settled with the points service. Kept in memory until the
 * loyalty database is cleared: its BelnoVioCode table has no DAO or entity in the tree.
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

    /** The loyalty database's clear (on logout): no code is held for the next user. */
    fun clear() = codes.clear()
}
