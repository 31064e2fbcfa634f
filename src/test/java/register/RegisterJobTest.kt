/*
 * Robolectric tests of the register flow. Each test builds the welcome activity, clicks its
 * register action, and builds the register activity from the intent that click started. @Before
 * starts the server, points the app.apiBase system property at it and supplies a bindable
 * custom-tabs service. @After undoes these steps and releases Vault's cache, so no state carries
 * over to the next test. Main-looper work is driven by hand, either with a single idle or with
 * idleUntil's polling. The test confirms the account exists through a raw authenticate call, and
 * the restore test destroys the finished screen before opening register again.
 */
package register

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.os.Binder
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import com.contentful.vault.Vault
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import uk.co.brilevia.costa.costa.R
import uk.co.brilevia.costa.costa.common.android.widget.CostaTextInput
import uk.co.brilevia.costa.costa.common.android.widget.GenericPopupFragment
import uk.co.brilevia.costa.costa.features.registration.register.OneStepRegisterActivity
import uk.co.renmerex.datamodule.contentful.PolandContentfulAppSpace
import uk.co.renmerex.welcomemodule.welcome.WelcomeActivity

/** Register, opened from the welcome screen's register action (the real Application's graph, the stand-in server). */
@RunWith(RobolectricTestRunner::class)
class RegisterJobTest {

    private val server = StandInServer()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun startServer() {
        server.start()
        // The property is set before any activity is built in a test, and cleared in @After so
        // later tests do not see this server's URL.
        System.setProperty("app.apiBase", server.baseUrl)
        // The browser's custom-tabs service the screen binds to warm its links (a device names it; Robolectric gives null).
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName("com.android.chrome", "CustomTabsService"), Binder())
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty("app.apiBase")
        // The content store registering synced stays open in Vault's static cache: release it for the next tests.
        Vault.with(app, PolandContentfulAppSpace::class.java).releaseAll()
    }

    /**
     * Polls for up to 10 seconds of wall-clock time. Each pass sleeps 20 ms so other threads can
     * progress, then runs the queued main-looper work. On timeout it returns quietly, leaving the
     * caller's next lookup, cast or assertion to fail.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** Welcome's register action, then the screen it starts. */
    private fun openRegister(): OneStepRegisterActivity = openRegisterScreen().get()

    /**
     * Returns the controller rather than the activity, so a caller can drive the lifecycle, as the
     * restore test does with destroy().
     */
    private fun openRegisterScreen(): ActivityController<OneStepRegisterActivity> {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, WelcomeActivity.createIntent(app)).setup().get()
        welcome.findViewById<View>(R.id.secondary_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity takes the intent that the register click queued on the welcome
        // activity's shadow.
        return Robolectric.buildActivity(OneStepRegisterActivity::class.java, shadowOf(welcome).nextStartedActivity).setup()
    }

    /** Ann Lee's details and password, then Continue. */
    private fun fillFormAndContinue(activity: Activity) {
        // The ids are used as they stand: the second value goes into sign_up_phone_input, and the
        // email goes into sign_up_confirm_input, the field the invalid-email test checks.
        activity.input(R.id.sign_up_name_input).setText("Ann")
        activity.input(R.id.sign_up_phone_input).setText("Lee")
        activity.input(R.id.sign_up_confirm_input).setText("ann@example.com")
        // The password control is found through its inner EditText rather than as a
        // CostaTextInput.
        editTextIn(activity.findViewById(R.id.sign_up_password_input)).setText("Secret#123")
        // The idle lets the form react to all four entries before Continue is clicked.
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.sign_up_continue_button).performClick()
    }

    private fun Activity.input(id: Int) = findViewById<CostaTextInput>(id)

    /**
     * A depth-first search that returns the first EditText. A leaf that is neither an EditText nor
     * a ViewGroup fails the cast, and runCatching turns that failure into null for the branch. At
     * the top level, first() throws when no branch yields one.
     */
    private fun editTextIn(view: View): EditText =
        view as? EditText ?: (0 until (view as ViewGroup).childCount).asSequence()
            .mapNotNull { runCatching { editTextIn(view.getChildAt(it)) }.getOrNull() }.first()

    /**
     * Returns only the HTTP status of a raw authenticate POST, so the account can be checked on
     * the server without going through the app.
     */
    private fun signIn(email: String, password: String): Int {
        val connection = URL(server.baseUrl + "loyalty/v2/authenticate").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write("""{"username":"$email","password":"$password"}""".toByteArray()) }
        return connection.responseCode
    }

    @Test
    fun filledFormAndTheMarketingPromptCreateTheAccountAndGoToOnboarding() {
        val activity = openRegister()
        fillFormAndContinue(activity)

        // Not opted in: the marketing prompt (the app's own, as the content service has none) asks first.
        val popupTag = GenericPopupFragment::class.java.name
        // The popup is looked up by the fragment tag equal to the class name of
        // GenericPopupFragment.
        idleUntil { activity.supportFragmentManager.findFragmentByTag(popupTag) != null }
        val popup = activity.supportFragmentManager.findFragmentByTag(popupTag) as DialogFragment
        val accept = popup.requireDialog().findViewById<TextView>(R.id.text_button_action)
        assertEquals(app.getString(R.string.marketing_prompt_accept), accept.text.toString())
        accept.performClick()

        // The onboarding start is read from the application's shadow, not from the register
        // activity's.
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        // A 200 from authenticate with the new credentials shows that the account was created on
        // the server.
        assertEquals(200, signIn("ann@example.com", "Secret#123"))
        assertEquals(
            "uk.co.renmerex.welcomemodule.onboarding.OnboardingActivity",
            shadowOf(app).nextStartedActivity.component!!.className,
        )
    }

    @Test
    fun aCompletedRegistrationIsNotRestoredOnTheNextVisit() {
        val screen = openRegisterScreen()
        val activity = screen.get()
        fillFormAndContinue(activity)
        val popupTag = GenericPopupFragment::class.java.name
        idleUntil { activity.supportFragmentManager.findFragmentByTag(popupTag) != null }
        (activity.supportFragmentManager.findFragmentByTag(popupTag) as DialogFragment)
            .requireDialog().findViewById<TextView>(R.id.text_button_action).performClick()
        // The same waits as in the first test, so registration has completed before the screen is
        // destroyed.
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        // The finished screen closes (finishAffinity) and its view model is cleared.
        screen.destroy()

        val next = openRegister()
        shadowOf(Looper.getMainLooper()).idle()
        // Empty name and email fields on the new screen show that nothing from the completed
        // registration was restored.
        assertEquals("", next.input(R.id.sign_up_name_input).text)
        assertEquals("", next.input(R.id.sign_up_confirm_input).text)
    }

    @Test
    fun invalidEmailShowsItsMessageAndKeepsContinueDisabled() {
        val activity = openRegister()
        activity.input(R.id.sign_up_name_input).setText("Ann")
        activity.input(R.id.sign_up_phone_input).setText("Lee")
        activity.input(R.id.sign_up_confirm_input).setText("ann@")
        editTextIn(activity.findViewById(R.id.sign_up_password_input)).setText("Secret#123")
        shadowOf(Looper.getMainLooper()).idle()

        // An email with no domain shows register_email_invalid under its field. Continue stays
        // disabled even though the other fields hold valid values.
        assertEquals(app.getString(R.string.register_email_invalid), activity.input(R.id.sign_up_confirm_input).bottomError.text.toString())
        assertFalse(activity.findViewById<View>(R.id.sign_up_continue_button).isEnabled)
    }
}
