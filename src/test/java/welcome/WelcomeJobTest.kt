/*
 * Builds WelcomeActivity from WelcomeActivity.createIntent and clicks its primary and then its
 * secondary button. After idling the main looper each time, it checks which activity each click
 * started.
 */
package welcome

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import uk.co.brilevia.costa.costa.R
import uk.co.brilevia.costa.costa.features.login.credentials.LoginActivity
import uk.co.brilevia.costa.costa.features.registration.register.OneStepRegisterActivity
import uk.co.renmerex.welcomemodule.welcome.WelcomeActivity

/** Welcome, started the way splash starts it (the real Application's graph): log in and register open their screens. */
@RunWith(RobolectricTestRunner::class)
class WelcomeJobTest {

    @Test
    fun logInAndRegisterOpenTheirScreens() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val activity = Robolectric.buildActivity(WelcomeActivity::class.java, WelcomeActivity.createIntent(app)).setup().get()

        activity.findViewById<View>(R.id.primary_button).performClick()
        // Idling lets a click that navigates through posted work start its activity before the
        // check.
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity removes the intent it returns, so the second check sees only the
        // intent from the register click.
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        activity.findViewById<View>(R.id.secondary_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(OneStepRegisterActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
