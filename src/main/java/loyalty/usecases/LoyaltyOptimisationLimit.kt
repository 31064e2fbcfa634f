/*
 * Supplies a limit of BASE_LIMIT, which is 8, or 8 + 2 = 10 while the injected flag provider
 * returns true; the flag is read again on every execute call.
 */
package loyalty.usecases

import actions.BooleanProvider
import actions.IntProvider

class LoyaltyOptimisationLimit(
        private val isLoyaltyOptimisationEnabledUseCase: BooleanProvider
) : IntProvider {

    override fun execute(): Int {
        return if (isLoyaltyOptimisationEnabledUseCase.execute()) BASE_LIMIT + 2 else BASE_LIMIT
    }

    companion object {

        private const val BASE_LIMIT: Int = 8
    }
}
