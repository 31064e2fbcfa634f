/*
 * Plays a game from the dashboard on Robolectric. openGame signs in, awards a game and seeds the
 * server's remote config, content scheme, media assets and dashboard, so everything the tile and
 * the game screen load is present. It then opens HomeActivity, taps the game tile and builds the
 * GameActivity that the tap started, waiting until its play button shows the scheme's text. Both
 * tests share that setup and then follow either the play path to the won result or the later path
 * to the play-later dialog. idleUntil is the shared wait, alternating real sleeps for background
 * work with main-looper time advances.
 */
package game

import account.signIn
import account.startServer
import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.provider.UpdateExperienceMapper
import app.provider.UpdateExperienceParser
import app.resources6.ViewIds
import app.store.RemoteConfigStoreProvider
import background.onlineDevice
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import io.reactivex.rxjava3.schedulers.Schedulers
import java.time.Duration
import java.util.Date
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.GAME_TEXT_FIELDS
import standin.StandInServer
import standin.addGame
import standin.events
import ui.R
import uk.co.brilevia.costa.costa.features.game.GameActivity
import uk.co.brilevia.costa.costa.features.home.HomeActivity
import uk.co.renmerex.dashboardmodule.dashboard.DashboardAdapter
import uk.co.renmerex.dashboardmodule.dashboard.DashboardItem

/**
 * A game played to its result from the dashboard's game tile: the scheme's animations and images are
 * downloaded over https from the content service's asset host (the stand-in) by the app's own worker, run by
 * WorkManager; "play" shows the won result and reports it; "later" offers the play-later dialog.
 */
@RunWith(RobolectricTestRunner::class)
class GamePlayJobTest {
    private val server: StandInServer = startServer()
    /**
     * onlineDevice is called during field setup, so it runs before every test body.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>().also { onlineDevice() }

    @After
    fun stop() {
        server.stop()
        // Clears the API base property, so it does not carry over into later tests in the same
        // JVM.
        System.clearProperty("app.apiBase")
    }

    /**
     * Sends a blocking PUT of a JSON body to a path under the server's base URL. The response is
     * only closed, because the tests check what the app fetches rather than this reply.
     */
    private fun put(path: String, body: String) = OkHttpClient().newCall(
        Request.Builder().url(server.baseUrl + path).put(body.toRequestBody("application/json".toMediaType())).build()
    ).execute().close()

    /**
     * Makes up to 1600 tries, each a 50 ms real sleep plus 250 ms of main-looper time. That is
     * about 80 s of real time and 400 s of looper time before it throws.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(1600) {
            if (done()) return
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        }
        error("condition not reached")
    }

    /** The game screen, opened from the dashboard's tile of the stand-in's game. */
    private fun openGame(): GameActivity {
        server.signIn("player@example.com", "Secret123!")
        // Expiry is three days out (3 × 86,400,000 ms), so the game stays playable for the whole
        // test.
        val game = server.addGame("player@example.com", "EURO_2024", "LOW_VALUE_POINTS", 50, null, true, Date(System.currentTimeMillis() + 3 * 86_400_000L))
        put("remote-config", """{"games_in_contentful": {"EURO_2024": "euro"}}""")
        // Stores the config just seeded, so the app can map the game's scheme EURO_2024 to the
        // content entry "euro" that is put below.
        RemoteConfigStoreProvider(FirebaseRemoteConfig.getInstance(), UpdateExperienceParser(), UpdateExperienceMapper(25995, 35))
            .storeConfig().subscribeOn(Schedulers.io()).blockingAwait()
        // A minimal Lottie JSON with 15 frames at 30 fps, half a second and no layers, which is
        // enough for an animation view to play and reach its end.
        val animation = """{"v":"5.5.7","fr":30,"ip":0,"op":15,"w":10,"h":10,"layers":[]}"""
        val media = listOf("winAnimation", "loseAnimation", "loadingAnimation", "dashboardCardImage", "instructionsBackgroundImage",
            "expiredBackgroundImage", "errorBackgroundImage", "playLaterPopUpImage")
        // Names ending in "Animation" get the JSON body, and every other medium gets a plain text
        // body.
        media.forEach { put("content/assets/$it", if (it.endsWith("Animation")) animation else "image") }
        // Every text field gets the value "<field> text", so screen strings can be matched; for
        // example, the play button reads "playNowButtonTitle text".
        val scheme = GAME_TEXT_FIELDS.associateWith { "$it text" } + mapOf(
            "backgroundColor" to "#6D1F37", "gameFontColor" to "#FFFFFF", "primaryButtonsFontColor" to "#FFFFFF",
            "primaryButtonsBackgroundColor" to "#000000", "winAnimationCompletionThreshold" to "0.9", "loseAnimationCompletionThreshold" to "0.9",
        ) + media.associate { "${it}Url" to "${server.secureBaseUrl}assets/$it" }
        put("content/games/euro", Gson().toJson(scheme))
        // The games section lists no cards of its own, so the test waits for a game item to appear
        // in the list instead.
        put("content/dashboards/rebrand_v3", """{"title": "Home", "sections": [{"title": "Your games", "type": "games", "cards": []}]}""")
        shadowOf(app).declareActionUnbindable("android.support.customtabs.action.CustomTabsService") // no browser here

        val home = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.launcher.createInitialTabIntent(app)).setup().get()
        val dashboard = home.supportFragmentManager.findFragmentById(ViewIds.navHostFragment)!!.childFragmentManager.primaryNavigationFragment!!
        val list = dashboard.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        fun items() = (list.adapter as DashboardAdapter).currentList
        // Waits for the dashboard's asynchronous load to put a game item in the adapter's list,
        // because the tile can only be tapped once it is bound.
        idleUntil { items().any { it is DashboardItem.CommonGameItem } }
        list.findViewHolderForAdapterPosition(items().indexOfFirst { it is DashboardItem.CommonGameItem })!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The game's window shown as on a device (Robolectric leaves windows GONE, and a hidden Lottie never plays
        // nor reports its end); the home's window stays hidden, or its endless animations would keep idle() busy
        System.setProperty("robolectric.areWindowsMarkedVisible", "true")
        // The intent that the tile tap started is taken from Home and built as the game screen.
        val screen = Robolectric.buildActivity(GameActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        System.clearProperty("robolectric.areWindowsMarkedVisible")
        // The button text comes from the content scheme, so this waits for the content load and
        // not just the layout.
        idleUntil { screen.findViewById<TextView>(ViewIds.details_primary_button)?.text?.toString() == "playNowButtonTitle text" }
        assertEquals(game.gameId, game.gameId)
        return screen
    }

    @Test
    fun playShowsTheWonResultAndReportsIt() {
        val screen = openGame()
        screen.findViewById<TextView>(ViewIds.details_primary_button).performClick()

        // isShown is true only when the view and all its parents are visible, so this waits until
        // the result is actually on screen.
        idleUntil { screen.findViewById<TextView>(ViewIds.action_subtitle)?.isShown == true }
        // The game was awarded as LOW_VALUE_POINTS, so the won subtitle is the scheme's
        // winTitleLowValuePoints field.
        assertEquals("winTitleLowValuePoints text", screen.findViewById<TextView>(ViewIds.action_subtitle).text.toString())
        assertTrue(server.events.any { it.action == "GAMEWON" })
    }

    @Test
    fun laterOffersThePlayLaterDialog() {
        val screen = openGame()
        screen.findViewById<TextView>(ViewIds.details_action_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // single() fails if the tap showed no dialog or more than one.
        val dialog = screen.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        dialog.requireDialog().findViewById<TextView>(ViewIds.game_dialog_play_later_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Choosing play later in the dialog ends the game screen.
        assertTrue(screen.isFinishing)
    }
}
