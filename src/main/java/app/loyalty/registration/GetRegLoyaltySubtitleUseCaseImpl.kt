/*
 * Answers whether registration shows the loyalty subtitle's skip copy.
 */
package app.loyalty.registration

import javax.inject.Inject
import loyalty.GetRegLoyaltySubtitleUseCase

/**
 * The skip copy is a developer override (app.di.prefs.FeatureFlagPreferences'
 * isRegLoyaltySubtitleSkipCopyEnabled, set from dev settings); that storage has no binding yet, so
 * this answers its default, false.
 */
class GetRegLoyaltySubtitleUseCaseImpl @Inject constructor() : GetRegLoyaltySubtitleUseCase {

    /**
     * A constant: every call returns false, so callers never take the skip-copy branch.
     */
    override fun execute(): Boolean = false
}
