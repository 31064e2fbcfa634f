/*
 * Four states of a job; only Error carries data, two Int values for its title and message.
 */
package work

/**
 * Where a background job stands, as dashboard.items.WorkInfoMapper reads it from its WorkInfo.
 */
sealed class WorkItem {
    data class Error(val title: Int, val message: Int) : WorkItem()
    object Success : WorkItem()
    object Processing : WorkItem()
    object None : WorkItem()
}
