/*
 * One callback taking a LocalDate, the same argument DobViewModel.onDobChanged takes.
 */
package uk.co.brilevia.costa.costa.features.dob.dobinput

import java.time.LocalDate

/**
 * Told of a date of birth chosen other than by typing it.
 */
interface DobChangeListener {
    fun onDobChanged(dob: LocalDate)
}
