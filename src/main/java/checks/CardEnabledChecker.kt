/*
 * Returns the given first name as the shared toDisplayName formatter renders it.
 */
package checks

import text.toDisplayName

/** The member's first name as the click-and-serve details greet them (the dashboard's display form). */
object CardEnabledChecker {
    fun check(firstName: String): String = firstName.toDisplayName()
}
