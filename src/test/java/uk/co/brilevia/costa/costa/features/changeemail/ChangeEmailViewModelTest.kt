/*
 * Exercises ChangeEmailViewModel without views, built by graphViewModelFactory from the
 * application's own graph, against the server from startServer. One test saves a new email and
 * checks both the state and the server. The other walks the form states through the text-changed
 * callbacks, then makes two saves that are refused.
 */
package uk.co.brilevia.costa.costa.features.changeemail

import account.awaitUntil
import account.canSignIn
import account.graphViewModelFactory
import account.signIn
import account.startServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uk.co.brilevia.costa.costa.data.loyalty.exception.LoyaltyException
import uk.co.brilevia.costa.costa.features.changeemail.ChangeEmailViewModel.ViewState

/** Change email through the real Application's graph, for a signed-in account on the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ChangeEmailViewModelTest {

    private val server = startServer()

    @After
    fun stop() = server.stop()

    /**
     * Each call builds a new view model, with its dependencies taken from the application graph.
     */
    private fun viewModel() = graphViewModelFactory().create(ChangeEmailViewModel::class.java)

    @Test
    fun signedInAccountMovesToTheNewEmail() {
        server.signIn("ann@example.com", "Secret#123")
        val viewModel = viewModel()
        viewModel.saveEmail("ann.new@example.com", "Secret#123")

        // saveEmail answers asynchronously, and the state ends as CachedEmail holding the new
        // address.
        awaitUntil { viewModel.state.value == ViewState.CachedEmail("ann.new@example.com") }
        assertTrue(server.canSignIn("ann.new@example.com", "Secret#123"))
        assertFalse(server.canSignIn("ann@example.com", "Secret#123"))
    }

    @Test
    fun sameOrMalformedEmailIsInvalidAndAWrongPasswordOrTakenEmailIsRefused() {
        server.signIn("bob@example.com", "Secret#123")
        // Ann signs in last and is the account being changed; Bob's sign-in only makes his address
        // a taken one.
        server.signIn("ann@example.com", "Secret#123")
        val viewModel = viewModel()
        viewModel.onEmailTextChanged("ann@example.com")
        assertEquals(ViewState.SameEmail(false), viewModel.state.value)
        // The malformed address gives ValidEmail(false).
        viewModel.onEmailTextChanged("ann@example")
        assertEquals(ViewState.ValidEmail(false), viewModel.state.value)
        // The blank password is replaced before the check, so ButtonEnabled(true) reflects the new
        // address together with the real password.
        viewModel.onPasswordTextChanged(" ")
        viewModel.onEmailTextChanged("ann.new@example.com")
        viewModel.onPasswordTextChanged("Secret#123")
        assertEquals(ViewState.ButtonEnabled(true), viewModel.state.value)

        viewModel.saveEmail("ann.new@example.com", "Wrong#123")
        awaitUntil { viewModel.state.value is ViewState.GlobalError }
        assertTrue((viewModel.state.value as ViewState.GlobalError).throwable is LoyaltyException.IncorrectPassword)

        viewModel.saveEmail("bob@example.com", "Secret#123")
        // The state is already a GlobalError from the previous save, so the wait is on the error's
        // type itself.
        awaitUntil { (viewModel.state.value as? ViewState.GlobalError)?.throwable is LoyaltyException.EmailAlreadyRegistered }
        // Neither refusal changed Ann's sign-in.
        assertTrue(server.canSignIn("ann@example.com", "Secret#123"))
    }
}
