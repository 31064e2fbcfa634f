/*
 * Robolectric tests of DobViewModel on its own, with no activity. Keystrokes are simulated by
 * calling onBeforeTextChanged and then onTextChanged, in the order a text watcher reports them.
 * Results are read from the view model's text, dobEvents and errorMessage values.
 */
package register

import app.resources6.ResourceIdsSecondary
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uk.co.brilevia.costa.costa.features.dob.dobinput.DobEvent
import uk.co.brilevia.costa.costa.features.dob.dobinput.DobViewModel
import java.time.LocalDate

/**
 * The register screen's date of birth field: typed digits become DD/MM/YYYY, and only a whole,
 * real, past date is accepted.
 */
@RunWith(RobolectricTestRunner::class)
class DobInputRulesTest {

    /**
     * Each test gets a fresh view model, because JUnit creates a new instance per test method.
     */
    private val viewModel = DobViewModel()

    /** Types [digits] one at a time at the end of the field, as the keyboard does. */
    private fun type(digits: String) {
        // Each digit is inserted at the current end of the shown text. Positions therefore include
        // the slashes the view model has inserted, not just the digits typed so far.
        digits.forEach { c ->
            val end = viewModel.text.value.orEmpty().length
            // Nothing is removed before the change, and one character is added at the end
            // position.
            viewModel.onBeforeTextChanged("", end)
            viewModel.onTextChanged(c.toString(), end)
        }
    }

    @Test
    fun aWholeDateIsFormattedAndAccepted() {
        // Seven digits fill the day, the month and three digits of the year, so the text is
        // complete except for one year digit and the event is DobIncomplete. The eighth digit
        // completes it.
        type("0703199")
        assertEquals("07/03/199", viewModel.text.value)
        assertEquals(DobEvent.DobIncomplete, viewModel.dobEvents.value)

        type("0")
        val event = viewModel.dobEvents.value
        assertTrue(event is DobEvent.DobValid)
        assertEquals(LocalDate.of(1990, 3, 7), (event as DobEvent.DobValid).date)
        assertNull(viewModel.errorMessage.value)
    }

    @Test
    fun anImpossibleDateShowsTheErrorAndDeletingClearsIt() {
        // Eight digits make a whole date, but day 31 does not exist in month 02, so the result is
        // DobError and not DobIncomplete.
        type("31022000")
        assertTrue(viewModel.dobEvents.value is DobEvent.DobError)
        assertEquals(ResourceIdsSecondary.dob_invalid, viewModel.errorMessage.value)

        // deleting the last digit: the date is incomplete again and the error goes
        val shown = viewModel.text.value!!
        // A deletion reports the last character as removed, then an empty insertion at that same
        // position. Seven digits are left, so the state goes back to incomplete.
        viewModel.onBeforeTextChanged(shown.takeLast(1), shown.length - 1)
        viewModel.onTextChanged("", shown.length - 1)
        assertEquals("31/02/200", viewModel.text.value)
        assertEquals(DobEvent.DobIncomplete, viewModel.dobEvents.value)
        assertNull(viewModel.errorMessage.value)
    }
}
