/*
 * Opens Home, switches its bottom bar to the account tab and checks the settings list, then logs
 * out through the confirm dialog. After logout the test follows each started activity by hand:
 * Home starts the splash screen, which is built from that intent and in turn starts the welcome
 * screen. Between those steps it checks that the stored token and email are gone from shared
 * preferences.
 */
package settings

import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import account.awaitDialog
import account.awaitUntil
import account.signIn
import account.startServer
import app.resources4.ErrorCodes
import app.resources6.ViewIds
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import ui.R
import uk.co.brilevia.costa.costa.features.home.HomeActivity
import uk.co.renmerex.welcomemodule.splash.SplashActivity
import uk.co.renmerex.welcomemodule.welcome.WelcomeActivity

/** Home's account tab (the settings screen) for a signed-in user, under the real Application and graph; then logging out. */
@RunWith(RobolectricTestRunner::class)
class AccountTabJobTest {

    private val server: StandInServer = startServer()

    @After
    fun stop() {
        server.stop()
        // Clears this system property so no value of it carries into another test in the same JVM.
        System.clearProperty("app.apiBase")
    }

    @Test
    fun accountTabShowsSettingsAndLoggingOutGoesToWelcome() {
        server.signIn("tab@example.com", "Secret123!")
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).declareActionUnbindable("android.support.customtabs.action.CustomTabsService") // no browser here
        val home = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.launcher.createInitialTabIntent(app)).setup().get()
        home.binding.bottomNavigationView.selectedItemId = ViewIds.accountTab
        // Idles so the tab switch and the list's first layout complete before rows are read.
        shadowOf(Looper.getMainLooper()).idle()

        val rows = home.findViewById<RecyclerView>(R.id.settings_recycler)
        assertEquals(10, rows.adapter!!.itemCount) // nine rows (no card number stored) and log out
        assertEquals(app.getString(ErrorCodes.account),
            rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.settings_label).text.toString())
        val last = rows.adapter!!.itemCount - 1
        // findViewHolderForAdapterPosition returns null for rows that are not laid out. The list
        // therefore scrolls to the last row and the looper runs before the row is looked up.
        rows.scrollToPosition(last)
        shadowOf(Looper.getMainLooper()).idle()
        val logoutRow = rows.findViewHolderForAdapterPosition(last)!!.itemView

        logoutRow.findViewById<android.view.View>(R.id.settings_logout_button).performClick()
        (awaitDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // peek waits without consuming; nextStartedActivity then takes the intent so it can build
        // the next screen.
        awaitUntil { shadowOf(home).peekNextStartedActivity() != null }
        val next = shadowOf(home).nextStartedActivity

        assertEquals(SplashActivity::class.java.name, next.component?.className)
        assertNull(app.getSharedPreferences("token_preferences", Context.MODE_PRIVATE).getString("TOKEN_DETAILS", null))
        assertNull(app.getSharedPreferences("COSTA_SHARED_PREF", Context.MODE_PRIVATE).getString("EMAIL", null))
        val splash = Robolectric.buildActivity(SplashActivity::class.java, next).setup().get()
        awaitUntil { shadowOf(splash).peekNextStartedActivity() != null }
        assertEquals(WelcomeActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
    }
}
