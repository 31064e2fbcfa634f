/*
 * Feeds push payloads straight into a PushMessagingService built by Robolectric, then follows them
 * into posted notifications, started activities and records on the test server. Each test signs a
 * user in on the server and hands the service a RemoteMessage or a new token. Results arrive
 * asynchronously, so the tests wait with awaitWork. A posted notification's content intent is
 * replayed into NotificationInteractionActivity. The activity that tap finally starts is read from
 * the application's shadow. The server is stopped and app.apiBase cleared after each test.
 */
package background

import account.signIn
import account.startServer
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import app.push.PushMessagingService
import com.google.firebase.messaging.RemoteMessage
import notification.landing.NotificationLandingData
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import standin.commerceDeviceTokens
import standin.events
import standin.userMetaData
import uk.co.brilevia.costa.costa.R
import uk.co.brilevia.costa.costa.features.game.GameActivity
import uk.co.brilevia.costa.costa.features.notification.NotificationInteractionActivity
import uk.co.renmerex.coremodule.loyalty.model.GameData
import uk.co.renmerex.notificationmodule.domain.notification.landing.NotificationLandingActivity

/**
 * Push messages through the manifest's messaging service, as the messaging SDK hands them in, with the
 * real Application, its graph and WorkManager: a pushed game is posted on the app's channel and its tap
 * opens the game (the tap reported OPENED by its worker); a pushed landing is posted with its content
 * (the content service's entry) and its tap opens it; a new token reaches commerce and loyalty through
 * their workers.
 */
@RunWith(RobolectricTestRunner::class)
class PushMessageJobTest {
    private val server: StandInServer = startServer()
    /**
     * onlineDevice runs when the test instance is constructed, before any test queues work, so
     * network-constrained workers are not held back.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>().also { onlineDevice() }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("app.apiBase")
    }

    private fun service() = Robolectric.buildService(PushMessagingService::class.java).create().get()

    @Test
    fun aPushedGameIsPostedAndItsTapOpensTheGame() {
        server.signIn("pushed@example.com", "Secret123!")
        // messageId m-7 is the id that the OPENED event is later matched against. GameID 7 is sent
        // as a string and comes back as the int gameId checked below.
        service().onMessageReceived(RemoteMessage(bundleOf(
            "Type" to "G", "GameType" to "EURO_2024", "GameID" to "7", "PrizeType" to "LVP", "Points" to "50",
            "ExpiryDate" to "2099-01-01T12:00:00+0000", "GenerateLocalPush" to "false", "messageId" to "m-7",
            "google.sent_time" to 1_700_000_000_000L,
        )))

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notifications = shadowOf(manager)
        awaitWork { notifications.allNotifications.isNotEmpty() }
        // single fails if the message produced more than one notification.
        val posted = notifications.allNotifications.single()
        assertEquals(app.getString(R.string.notification_channel_id), posted.channelId)
        // Looks the channel up on the manager by the posted id, so the channel must actually exist
        // and not only be named on the notification.
        assertEquals(posted.channelId, manager.getNotificationChannel(posted.channelId).id)
        assertEquals(app.getString(R.string.lottery_game_title), shadowOf(posted).contentTitle.toString())

        // savedIntent is the intent wrapped by the notification's PendingIntent, so building the
        // interaction activity with it reproduces the tap.
        Robolectric.buildActivity(NotificationInteractionActivity::class.java, shadowOf(posted.contentIntent).savedIntent).setup()
        val game = shadowOf(app).nextStartedActivity // the last of splash, home, game
        assertEquals(GameActivity::class.java.name, game.component!!.className)
        // Setting the class loader lets the GameData parcelable in the extras be unmarshalled.
        game.setExtrasClassLoader(GameData::class.java.classLoader)
        assertEquals(7, game.getParcelableExtra<GameData>("EXTRA_GAME_DATA")!!.gameId)
        // The tap is reported by a worker, so the test waits until the server has recorded an
        // OPENED event for m-7.
        awaitWork { server.events.any { it.action == "OPENED" && it.messageId == "m-7" } }
    }

    @Test
    fun aPushedLandingIsPostedWithItsContentAndItsTapOpensIt() {
        server.signIn("landing@example.com", "Secret123!")
        // The push permission flag is committed synchronously before the message arrives. Only the
        // landing test sets it.
        app.getSharedPreferences("COSTA_SHARED_PREF", 0).edit().putBoolean("PERMISSION_PUSH", true).commit()
        val landing = """{"title": "Double beans", "body": "Order before Sunday", "heroImageUrl": "https://img.example/hero.png"}"""
        // Stores the landing content under campaign-9, the same key the message sends as
        // pushImageDetails.
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl + "content/landings/campaign-9").put(landing.toRequestBody()).build()).execute().close()
        service().onMessageReceived(RemoteMessage(bundleOf(
            "messageId" to "m-9", "title" to "Double beans", "body" to "This week only", "customActionCode" to "LANDING_IMG",
            "pushImageDetails" to "campaign-9", "google.sent_time" to 1_700_000_100_000L,
        )))

        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        awaitWork { notifications.allNotifications.isNotEmpty() }
        Robolectric.buildActivity(NotificationInteractionActivity::class.java, shadowOf(notifications.allNotifications.single().contentIntent).savedIntent).setup()
        val opened = shadowOf(app).nextStartedActivity // the last of splash, home, landing
        assertEquals(NotificationLandingActivity::class.java.name, opened.component!!.className)
        opened.setExtrasClassLoader(NotificationLandingData::class.java.classLoader)
        val shown = opened.getParcelableExtra<NotificationLandingData>("EXTRA_NOTIFICATION_LANDING")!!
        // The expected body is the content entry's "Order before Sunday", not the push's own "This
        // week only". This shows the shown landing takes its body and hero image from the content
        // service.
        assertEquals(listOf("Order before Sunday", "https://img.example/hero.png"), listOf(shown.body, shown.heroImageUrl))
    }

    @Test
    fun aNewTokenIsSentToCommerceAndLoyaltyByTheirWorkers() {
        server.signIn("token@example.com", "Secret123!")
        service().onNewToken("token-1")

        // Passes only when the commerce record equals token-1 and the user's metadata contains it
        // as a quoted JSON string. Both conditions depend on separate workers finishing.
        awaitWork {
            server.commerceDeviceTokens["token@example.com"] == "token-1" &&
                server.userMetaData["token@example.com"]?.contains("\"token-1\"") == true
        }
    }
}
