/*
 * Declares one read-write Boolean flag, plus the clear that Clearable requires every implementer
 * to provide.
 */
package app.storage

import app.store2.Clearable

/** Whether the collect pre-order onboarding has been shown; cleared on logout. */
interface CollectPreOrderStorage : Clearable {
    var isCollectPreOrderOnboardingDisplayed: Boolean
}
