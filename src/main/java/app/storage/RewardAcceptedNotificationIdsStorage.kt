/*
 * Only reading is declared: a Flow that emits the whole id list each time. Clearable supplies the
 * clear.
 */
package app.storage

import app.store2.Clearable
import kotlinx.coroutines.flow.Flow

/** The ids of the system notifications telling of accepted rewards not yet seen; cleared once shown. */
interface RewardAcceptedNotificationIdsStorage : Clearable {
    fun observeIds(): Flow<List<Long>>
}
