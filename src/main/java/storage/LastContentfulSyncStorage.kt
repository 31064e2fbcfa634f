/*
 * Saving and reading both allow null, so callers must handle an absent sync.
 */
package storage

import app.store2.Clearable
import uk.co.renmerex.coremodule.contentful.LastContentfulSyncData

/** The data of the last content sync; cleared on logout. */
interface LastContentfulSyncStorage : Clearable {
    fun saveLastSyncData(value: LastContentfulSyncData?)

    fun getLastSyncData(): LastContentfulSyncData?
}
