package uk.co.brilevia.costa.costa.features.notificationprompt

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import app.resources6.ViewIds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import uk.co.brilevia.costa.costa.features.home.HomeActivity

/** The notification prompt through the manifest's Application and its graph, started as the splash starts it. */
@RunWith(RobolectricTestRunner::class)
class NotificationPromptActivityTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val activity = Robolectric.buildActivity(
        NotificationPromptActivity::class.java, Intent(context, NotificationPromptActivity::class.java)
    ).setup().get()

    private fun tap(id: Int): Intent {
        activity.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(activity).nextStartedActivity
    }

    // WorkManager outlives a test's Application here, so each test looks at the work it adds.
    private fun preferenceWork() =
        WorkManager.getInstance(context).getWorkInfosForUniqueWork(NotificationPreferenceWorker::class.java.name).get()
            .map { it.id }.toSet()
    private val workBefore = preferenceWork()

    private fun promptShown() =
        context.getSharedPreferences("COSTA_SHARED_PREF", Context.MODE_PRIVATE).getBoolean("NOTIFICATION_PROMPT", false)

    @Test
    fun allowSavesThePushPreferenceAndGoesHome() {
        val home = tap(ViewIds.statusActionButton)
        assertEquals(HomeActivity::class.java.name, home.component?.className)
        assertTrue(home.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertEquals(1, (preferenceWork() - workBefore).size)
        assertTrue(promptShown())
    }

    @Test
    fun notNowGoesHomeSavingNoPreference() {
        assertEquals(HomeActivity::class.java.name, tap(ViewIds.statusMessageText).component?.className)
        assertEquals(workBefore, preferenceWork())
        assertTrue(promptShown())
    }
}
