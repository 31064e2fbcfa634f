/*
 * Checks that PasswordValidator.evaluate returns a map from every PasswordRule to whether the
 * password meets it, and that the app's string resources resolve under Robolectric. In the
 * missing-class test, each input breaks one rule, so only that rule's entry is asserted false.
 * Whitespace is a different case: evaluate is expected to throw instead of returning a failed
 * rule.
 */
package app.validation

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uk.co.brilevia.costa.costa.R

@RunWith(RobolectricTestRunner::class)
class PasswordValidatorTest {

    @Test
    fun strongPasswordPassesEveryRule() {
        val result = PasswordValidator("Secret#123").evaluate()
        // The key set must equal every rule, so evaluate reports each rule and not only the ones
        // that failed.
        assertEquals(PasswordRule.values().toSet(), result.keys)
        assertTrue(result.values.all { it })
    }

    @Test
    fun eachMissingClassOfCharacterFailsItsOwnRule() {
        assertEquals(false, PasswordValidator("Short#1").evaluate()[PasswordRule.MIN_LENGTH])
        assertEquals(false, PasswordValidator("secret#123").evaluate()[PasswordRule.MIN_1_UPPER_CASE])
        assertEquals(false, PasswordValidator("SECRET#123").evaluate()[PasswordRule.MIN_1_LOWER_CASE])
        assertEquals(false, PasswordValidator("Secret#abc").evaluate()[PasswordRule.MIN_1_NUMBER])
        assertEquals(false, PasswordValidator("Secret1234").evaluate()[PasswordRule.MIN_1_SPL_CHAR])
    }

    @Test
    fun whitespaceIsRefused() {
        assertThrows(IllegalArgumentException::class.java) { PasswordValidator("Secret #123").evaluate() }
    }

    @Test
    fun appResourcesLoadUnderRobolectric() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        assertTrue(app.getString(R.string.app_name).isNotEmpty())
    }
}
