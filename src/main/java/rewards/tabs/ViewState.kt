/*
 * Screen state made of header and tab details, both defaulting to empty values.
 */
package rewards.tabs

data class ViewState(
    val headerFragmentDetails: HeaderFragmentDetails = HeaderFragmentDetails(),
    val tabDetails: TabDetails = TabDetails()
) {

    /**
     * Builds a new state from both parts rather than copying, so nothing from the current state is
     * kept.
     */
    fun withDetails(headerFragmentDetails: HeaderFragmentDetails, tabDetails: TabDetails) =
        ViewState(headerFragmentDetails, tabDetails)
}
