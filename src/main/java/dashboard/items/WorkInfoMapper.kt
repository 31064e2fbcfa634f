/*
 * Contract that converts a WorkManager WorkInfo into the app's WorkItem.
 */
package dashboard.items

import androidx.work.WorkInfo
import work.WorkItem

interface WorkInfoMapper {
    fun map(workInfo: WorkInfo): WorkItem
}
