/*
 * Declares one read-write Boolean flag; as a Clearable, any implementer must also supply clear.
 */
package app.storage

import app.store2.Clearable

/** Whether the click-and-serve onboarding has been shown; cleared on logout. */
interface ClickAndServeStorage : Clearable {
    var isClickAndServeOnboardingDisplayed: Boolean
}
