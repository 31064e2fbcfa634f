/*
 * Checks the game flow end to end on Robolectric. The server awards a game that expires a few
 * seconds out, and the Dagger graph's active-games sync pulls it and stores it. The server's event
 * log is then checked for the delivery report. The stored game launches GameActivity, and the test
 * waits past the expiry before tapping play, so the screen must take its expired path. That path
 * shows its button only after the game has been deleted.
 */
package game

import account.signIn
import account.startServer
import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.di.DaggerAppComponent
import app.resources6.ViewIds
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.StandInServer
import standin.addGame
import standin.events
import uk.co.brilevia.costa.costa.features.game.GameActivity

/**
 * A game the server awarded reaches the device through the active games' sync (stored, its delivery
 * reported) and the game screen opens on it through the real Application; played once it has
 * expired, the game is deleted from the device and the screen shows the expired state.
 */
@RunWith(RobolectricTestRunner::class)
class GameJobTest {
    /**
     * Created as a field, so each test gets its own server, which the After method stops.
     */
    private val server: StandInServer = startServer()

    @After
    fun stop() = server.stop()

    @Test
    fun theServersGameOpensAndExpires() {
        server.signIn("gamer@example.com", "Secret123!")
        // Expiry is four seconds ahead, which is long enough for sync and screen setup to finish
        // while the game is live and short enough to keep the later sleep brief.
        val awarded = server.addGame("gamer@example.com", "EURO_2024", "LOW_VALUE_POINTS", 50, null, true, Date(System.currentTimeMillis() + 4000))
        val app = ApplicationProvider.getApplicationContext<Application>()
        val graph = DaggerAppComponent.factory().create(app)

        // Sync and read both block on io threads. The read's single() fails the test if the sync
        // stored no game or more than one.
        graph.syncActiveGames().execute().subscribeOn(Schedulers.io()).blockingAwait()
        val game = graph.storedGames().execute().subscribeOn(Schedulers.io()).blockingGet().single()
        assertEquals(awarded.gameId to 50, game.gameId to game.gamePoints)
        // The delivery report carries the game id as its message id, and the list must hold
        // exactly that one event, so a duplicate or extra action fails.
        assertEquals(listOf("DELIVEREDAPI" to "${awarded.gameId}"), server.events.map { it.action to it.messageId })

        // no custom-tabs service on the host (the screen's links open in a plain browser)
        shadowOf(app).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        val activity = Robolectric.buildActivity(GameActivity::class.java, GameActivity.createIntent(app, game)).setup().get()
        ShadowLooper.idleMainLooper()
        val play = activity.findViewById<View>(ViewIds.details_primary_button)
        assertNotNull("the instructions screen shows", play)

        // Sleeps until 100 ms past expiry. For example, with 2300 ms left it sleeps 2400 ms, and
        // maxOf turns a negative wait into zero.
        Thread.sleep(maxOf(0L, game.expiryDate - System.currentTimeMillis() + 100))
        play.performClick()
        // Polls up to 100 times, sleeping 20 ms and draining the main looper each round, which
        // gives roughly two seconds for the delete and the screen change.
        repeat(100) { if (activity.findViewById<View>(ViewIds.guidelineActionButton) == null) { Thread.sleep(20); ShadowLooper.idleMainLooper() } }
        // shown once the expired game has been deleted from the device (a failed delete shows the error screen)
        assertNotNull("the expired screen shows", activity.findViewById<View>(ViewIds.guidelineActionButton))
    }
}
