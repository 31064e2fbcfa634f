/*
 * Keeps the typed digits as the source of truth and rebuilds the shown text from them after every
 * edit. A TextWatcher must call onBeforeTextChanged and then onTextChanged for each edit: the
 * first maps the replaced span onto digit positions, and the second splices the inserted digits in
 * there. onDobChanged skips that pair and replaces all the digits at once. Every path ends in
 * update, which emits the text, cursor, event and error together.
 */
package uk.co.brilevia.costa.costa.features.dob.dobinput

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.resources6.ResourceIdsSecondary
import java.time.DateTimeException
import java.time.LocalDate
import javax.inject.Inject

/**
 * The typed date of birth of DobInputFragment: the digits typed (day, month, year) shown as
 * DD/MM/YYYY, the cursor after them, and the state of the date each edit leaves.
 */
class DobViewModel @Inject constructor() : ViewModel() {

    private val digitsValue = MutableLiveData(DIGITS)
    /** The characters the field accepts. */
    val digits: LiveData<String> = digitsValue

    private val textValue = MutableLiveData<String>()
    val text: LiveData<String> = textValue

    private val selectionValue = MutableLiveData<Int>()
    val selection: LiveData<Int> = selectionValue

    private val dobEventsValue = MutableLiveData<DobEvent>()
    val dobEvents: LiveData<DobEvent> = dobEventsValue

    private val errorMessageValue = MutableLiveData<Int?>()
    /** The error string to show, null when there is none. */
    val errorMessage: LiveData<Int?> = errorMessageValue

    /** The typed digits, without the separators. */
    private var typed = ""

    /** How many digits the edit being made removes, counted in onBeforeTextChanged. */
    private var removedDigits = 0

    /** Where the removed digits start, as a digit index. */
    private var removedFrom = 0

    fun onDobChanged(dob: LocalDate) {
        // For example, 5 March 1990 becomes 05031990, which is shown as 05/03/1990.
        update("%02d%02d%04d".format(dob.dayOfMonth, dob.monthValue, dob.year))
    }

    /** [delta] is the text an edit is about to replace, starting at [start]. */
    fun onBeforeTextChanged(delta: CharSequence, start: Int) {
        val shown = textValue.value.orEmpty()
        removedFrom = digitIndex(shown, start)
        removedDigits = delta.count { it.isDigit() }
        // Deleting only a separator deletes the digit before it.
        if (delta.isNotEmpty() && removedDigits == 0 && removedFrom > 0) {
            // Trace: in 12/05, deleting the slash at position 2 gives removedFrom 2, which is
            // moved here to 1. So the digit 2 goes, and 12/05 becomes 10/5.
            removedFrom -= 1
            removedDigits = 1
        }
    }

    /** [delta] is the text an edit put in, starting at [start]. */
    fun onTextChanged(delta: CharSequence, start: Int) {
        // Clamped to the length of typed so that substring never goes out of range.
        val from = removedFrom.coerceAtMost(typed.length)
        val to = (from + removedDigits).coerceAtMost(typed.length)
        val inserted = delta.filter { it.isDigit() }
        // Reset so that an onTextChanged without its matching before-call only inserts.
        removedDigits = 0
        // Digits past the eighth are cut off, so a longer paste keeps only its first eight digits.
        update((typed.substring(0, from) + inserted + typed.substring(to)).take(MAX_DIGITS))
    }

    private fun update(newDigits: String) {
        typed = newDigits
        val shown = format(newDigits)
        textValue.value = shown
        // The cursor always goes to the end, even after an edit in the middle.
        selectionValue.value = shown.length
        val event = evaluate(newDigits)
        errorMessageValue.value = if (event is DobEvent.DobError) ResourceIdsSecondary.dob_invalid else null
        dobEventsValue.value = event
    }

    private fun evaluate(digits: String): DobEvent = when {
        // DobEmpty is never produced here; an empty entry gives DobBlank.
        digits.isEmpty() -> DobEvent.DobBlank
        digits.length < MAX_DIGITS -> DobEvent.DobIncomplete
        else -> try {
            val date = LocalDate.of(
                digits.substring(4, 8).toInt(),
                digits.substring(2, 4).toInt(),
                digits.substring(0, 2).toInt()
            )
            // Dates after today are errors. So are impossible dates such as 31022000, which
            // LocalDate.of rejects with DateTimeException.
            if (date.isAfter(LocalDate.now())) DobEvent.DobError() else DobEvent.DobValid(date)
        } catch (e: DateTimeException) {
            DobEvent.DobError()
        }
    }

    private companion object {
        const val DIGITS = "0123456789/"
        const val MAX_DIGITS = 8
        const val SEPARATOR = '/'

        /** DDMMYYYY as typed so far, a separator after the day and after the month. */
        fun format(digits: String): String = buildString {
            // For example, 1205 becomes 12/05: a separator goes in before the digits at index 2
            // and 4, never after the last digit.
            digits.forEachIndexed { index, c ->
                if (index == 2 || index == 4) append(SEPARATOR)
                append(c)
            }
        }

        /** How many digits of [shown] come before [position]. */
        fun digitIndex(shown: String, position: Int): Int =
            shown.take(position.coerceAtMost(shown.length)).count { it.isDigit() }
    }
}
