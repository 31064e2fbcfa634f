/*
 * Starts NotificationLandingActivity from its own createIntent with a NotificationLandingData,
 * checks the title, body and button text it binds, then clicks the button and reads the intent it
 * launches. Before the activity starts, the package manager is given an activity that answers
 * ACTION_VIEW for the link, so that viewing the link resolves. Only the action and data of the
 * launched intent are checked, not the package that handles it.
 */
package notification

import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.widget.Button
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import notification.landing.NotificationLandingData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import uk.co.brilevia.costa.costa.R
import uk.co.renmerex.notificationmodule.domain.notification.landing.NotificationLandingActivity

/** The notification landing, started by its intent through the real Application and graph: it shows the
 *  notification's content and its call to action opens the notification's web link in a browser. */
@RunWith(RobolectricTestRunner::class)
class NotificationLandingJobTest {

    @Test
    fun showsTheNotificationAndItsButtonOpensTheLink() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val link = "https://example.com/offers/double-beans"
        // A browser on the host (no custom-tabs service), as on a device with a plain browser.
        shadowOf(app).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        // The resolve info matches a VIEW intent for exactly this link, so any other link still
        // has no handler.
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_VIEW, Uri.parse(link)),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "org.browser"; name = "org.browser.Main" } },
        )
        // The arguments are positional: the title, a body with ** markers, the image URL and the
        // button label come first, the link is ninth, and the remaining fields are null.
        val data = NotificationLandingData(
            "campaign-9", "Double beans", "Order before **Sunday**", "https://img.example/hero.png",
            "See the offer", null, null, null, link, null,
        )
        val activity = Robolectric.buildActivity(
            NotificationLandingActivity::class.java, NotificationLandingActivity.createIntent(app, data)
        ).setup().get()
        // Idling runs the work posted during setup, so the views hold their bound text when they
        // are read.
        ShadowLooper.idleMainLooper()

        assertEquals("Double beans", activity.findViewById<TextView>(R.id.title).text.toString())
        // The ** markers are gone from the plain text, which shows the body is rendered as
        // markdown; the styling itself is not checked.
        assertEquals("Order before Sunday", activity.findViewById<TextView>(R.id.body).text.toString())
        val button = activity.findViewById<Button>(R.id.cta_button)
        assertEquals("See the offer", button.text.toString())

        button.performClick()
        ShadowLooper.idleMainLooper()
        // The launch is read from the activity's shadow, so the click must start the intent from
        // this activity.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(link, opened.dataString)
    }
}
