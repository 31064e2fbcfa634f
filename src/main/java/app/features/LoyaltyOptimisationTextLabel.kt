/*
 * Chooses between two collect-more strings by asking the loyalty checker each time it runs.
 */
package app.features

import actions.BooleanProvider
import actions.StringProvider5
import app.resources2.StringProvider
import app.resources4.ErrorCodes

/** The rewards history's collect-more text for the loyalty scheme in force (optimised or not). */
class LoyaltyOptimisationTextLabel(
    private val stringProvider: StringProvider,
    private val isLoyaltyOptimisationEnabledUseCase: BooleanProvider,
) : StringProvider5 {

    /**
     * The flag is read on every call, so a change to it shows in the next text without rebuilding
     * this label.
     */
    override fun execute(): String =
        stringProvider.getString(
            if (isLoyaltyOptimisationEnabledUseCase.execute()) {
                ErrorCodes.collectMoreOptimisedText
            } else {
                ErrorCodes.collectMoreText
            }
        )
}
