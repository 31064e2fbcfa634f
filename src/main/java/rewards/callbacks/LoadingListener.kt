/*
 * Reports loading starting and stopping as a boolean, plus the inherited reset.
 */
package rewards.callbacks

interface LoadingListener: BaseListener {
    fun onLoadingChanged(isLoading: Boolean)
}
