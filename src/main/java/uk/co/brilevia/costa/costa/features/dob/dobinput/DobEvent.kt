package uk.co.brilevia.costa.costa.features.dob.dobinput

import java.time.LocalDate

/**
 * The state of a typed date of birth, as DobInputFragment reports it to its host.
 */
sealed class DobEvent {
    /** Nothing typed and none needed. */
    object DobBlank : DobEvent()

    /** Nothing typed. */
    object DobEmpty : DobEvent()

    /** Only part of the date typed. */
    object DobIncomplete : DobEvent()

    /** A whole date that is not accepted (not a date, or out of range). */
    class DobError : DobEvent()

    /** A whole, accepted date. */
    class DobValid(val date: LocalDate) : DobEvent()
}
