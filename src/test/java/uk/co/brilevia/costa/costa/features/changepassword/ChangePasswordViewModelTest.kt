/*
 * Tests ChangePasswordViewModel, built from the application graph, against the server from
 * startServer. It reads results from two sides: the one-off events the view model emits and its
 * view state. viewModel() subscribes to liveEvents with observeForever, so every event is appended
 * to events in order, and tests read the last one or the one before it. The form test calls
 * observeFormValidity before changing any field, then reads btnState after each change.
 */
package uk.co.brilevia.costa.costa.features.changepassword

import account.awaitUntil
import account.canSignIn
import account.graphViewModelFactory
import account.signIn
import account.startServer
import app.validation.PasswordRule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uk.co.brilevia.costa.costa.data.loyalty.exception.LoyaltyException
import uk.co.brilevia.costa.costa.features.changepassword.ChangePasswordViewModel.ChangePasswordEvent
import uk.co.renmerex.uimodule.widget.ProgressButton.ButtonState

/** Change password through the real Application's graph, for a signed-in account on the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ChangePasswordViewModelTest {

    private val server = startServer()
    /**
     * Collected across the whole test in emission order; each test instance gets a fresh list.
     */
    private val events = mutableListOf<ChangePasswordEvent>()

    @After
    fun stop() = server.stop()

    /**
     * observeForever needs no lifecycle owner, so events arrive without any screen.
     */
    private fun viewModel() = graphViewModelFactory().create(ChangePasswordViewModel::class.java)
        .also { it.liveEvents.observeForever { event -> events += event } }

    @Test
    fun signedInAccountChangesItsPassword() {
        server.signIn("ann@example.com", "Secret#123")
        // The arguments are the new password, then the current one.
        viewModel().changePassword("Better#456", "Secret#123")

        awaitUntil { events.last() is ChangePasswordEvent.ShowChangePasswordResult }
        assertEquals("Your password has been changed.", (events.last() as ChangePasswordEvent.ShowChangePasswordResult).message)
        assertTrue(server.canSignIn("ann@example.com", "Better#456"))
        assertFalse(server.canSignIn("ann@example.com", "Secret#123"))
    }

    @Test
    fun aChangedPasswordIsOfferedForSavingBeforeItsMessage() {
        server.signIn("ann@example.com", "Secret#123")
        viewModel().changePassword("Better#456", "Secret#123")

        awaitUntil { events.last() is ChangePasswordEvent.ShowChangePasswordResult }
        // The save-credential event carries the new password and comes just before the result.
        assertEquals(ChangePasswordEvent.SaveCredentialWithSmartLock("ann@example.com", "Better#456"), events[events.size - 2])
    }

    @Test
    fun weakNewOrEmptyOldPasswordKeepsTheButtonOffAndAWrongOldPasswordIsRefused() {
        server.signIn("ann@example.com", "Secret#123")
        val viewModel = viewModel().apply { observeFormValidity() }
        viewModel.onOldPasswordChanged("Secret#123")
        // "better 45" lacks an upper-case letter and a special character, so those two rules are
        // false and the button stays off.
        viewModel.onNewPasswordChanged("better 45")
        // The rule map is read after updatePasswordAttributes runs for the same text.
        viewModel.updatePasswordAttributes("better 45")
        assertEquals(ButtonState.STATE_DISABLED, viewModel.viewState.value.btnState)
        val rules = viewModel.viewState.value.passwordAttributeValidationMap
        // sorted() orders enum keys by declaration, so the expected list follows PasswordRule's
        // order.
        assertEquals(listOf(PasswordRule.MIN_1_SPL_CHAR, PasswordRule.MIN_1_UPPER_CASE), rules.filterValues { !it }.keys.sorted())

        viewModel.onNewPasswordChanged("Better#456")
        assertEquals(ButtonState.STATE_ENABLED, viewModel.viewState.value.btnState)
        // An empty current password turns the button off again.
        viewModel.onOldPasswordChanged("")
        assertEquals(ButtonState.STATE_DISABLED, viewModel.viewState.value.btnState)

        viewModel.changePassword("Better#456", "Wrong#123")
        awaitUntil { events.last() is ChangePasswordEvent.ShowGlobalError }
        assertTrue((events.last() as ChangePasswordEvent.ShowGlobalError).throwable is LoyaltyException.IncorrectPassword)
        // After the refusal, the button returns to enabled.
        assertEquals(ButtonState.STATE_ENABLED, viewModel.viewState.value.btnState)
        assertTrue(server.canSignIn("ann@example.com", "Secret#123"))
    }
}
