/*
 * Drives an awarded game from the server to the game screen under Robolectric. The test seeds the
 * server with a signed-in user, an awarded game, a remote-config entry that maps the game's type
 * to the content key "euro", that key's scheme, and a dashboard with one empty games section. It
 * then activates remote config before Home starts. It polls the dashboard adapter until a game
 * tile appears and checks the section title just above the tile and the tile's subtitle. It clicks
 * the tile, builds the started GameActivity from the captured intent and polls again until the
 * primary button shows the scheme's text.
 */
package dashboard

import account.signIn
import account.startServer
import android.app.Application
import android.os.Looper
import android.widget.TextView
import com.google.gson.Gson
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.provider.UpdateExperienceMapper
import app.provider.UpdateExperienceParser
import app.resources6.ViewIds
import app.store.RemoteConfigStoreProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaType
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
import standin.GAME_TEXT_FIELDS
import standin.addGame
import ui.R
import uk.co.brilevia.costa.costa.features.game.GameActivity
import uk.co.brilevia.costa.costa.features.home.HomeActivity
import uk.co.renmerex.dashboardmodule.dashboard.DashboardAdapter
import uk.co.renmerex.dashboardmodule.dashboard.DashboardItem
import java.time.Duration
import java.util.Date

/**
 * A game the server awarded shows in the dashboard's games section, titled by the content scheme that
 * the remote config maps its type to (content sync → Vault), and its tile opens the game screen, whose
 * instructions take that scheme.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardGamesTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own server; stop() shuts it
     * down and clears app.apiBase so the next test starts without it.
     */
    private val server: StandInServer = startServer()

    @After
    fun stop() {
        server.stop()
        System.clearProperty("app.apiBase")
    }

    /**
     * Seeds the server with a JSON PUT; the response is closed unread, so a refused PUT only shows
     * up through the assertions that follow.
     */
    private fun put(path: String, json: String) = OkHttpClient().newCall(
        Request.Builder().url(server.baseUrl + path).put(json.toRequestBody("application/json".toMediaType())).build()
    ).execute().close()

    @Test
    fun theAwardedGameShowsWithItsSchemeAndOpensTheGame() {
        server.signIn("player@example.com", "Secret123!")
        // The award expires three days from now: 3 × 86,400,000 ms (one day in milliseconds) added
        // to the current time.
        server.addGame("player@example.com", "EURO_2024", "LOW_VALUE_POINTS", 50, null, true, Date(System.currentTimeMillis() + 3 * 86_400_000L))
        // Maps the game type EURO_2024 to the content key "euro", which is the key the scheme is
        // PUT under below.
        put("remote-config", """{"games_in_contentful": {"EURO_2024": "euro"}}""")
        // fetched and activated as the splash does
        RemoteConfigStoreProvider(FirebaseRemoteConfig.getInstance(), UpdateExperienceParser(), UpdateExperienceMapper(25995, 35))
            .storeConfig().subscribeOn(Schedulers.io()).blockingAwait()
        // Every name in GAME_TEXT_FIELDS gets the text "<name> text", the fixed titles and colours
        // are added, and each image name becomes a "<name>Url" entry on the server's assets; for
        // example "winAnimation" becomes "winAnimationUrl" pointing at baseUrl +
        // "assets/winAnimation".
        val scheme = GAME_TEXT_FIELDS.associateWith { "$it text" } + mapOf(
            "dashboardCardTitle" to "Kick off and win", "playNowButtonTitle" to "Play now", "backgroundColor" to "#6D1F37",
            "gameFontColor" to "#FFFFFF", "primaryButtonsFontColor" to "#FFFFFF", "primaryButtonsBackgroundColor" to "#000000",
            "winAnimationCompletionThreshold" to "0.9", "loseAnimationCompletionThreshold" to "0.9",
        ) + listOf("winAnimation", "loseAnimation", "loadingAnimation", "dashboardCardImage", "instructionsBackgroundImage",
            "expiredBackgroundImage", "errorBackgroundImage", "playLaterPopUpImage").associate { "${it}Url" to "${server.baseUrl}assets/$it" }
        put("content/games/euro", Gson().toJson(scheme))
        // The games section lists no cards of its own, so the tile found below can only come from
        // the awarded game.
        put("content/dashboards/rebrand_v3", """{"title": "Home", "sections": [{"title": "Your games", "type": "games", "cards": []}]}""")
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).declareActionUnbindable("android.support.customtabs.action.CustomTabsService") // no browser here

        // createInitialTabIntent asks for no particular tab, so the nav host's primary fragment is
        // the dashboard.
        val home = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.launcher.createInitialTabIntent(app)).setup().get()
        val dashboard = home.supportFragmentManager.findFragmentById(ViewIds.navHostFragment)!!.childFragmentManager.primaryNavigationFragment!!
        val list = dashboard.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        // Reads the adapter's current list again on every call, because the list is replaced each
        // time the state renders.
        fun items() = (list.adapter as DashboardAdapter).currentList
        var waits = 0
        // Each pass sleeps 50 ms of real time for background work and advances the main looper by
        // 250 ms. After 40 passes (about 2 s real, 10 s of looper time) it gives up and lets the
        // assertions report what is there.
        while (items().none { it is DashboardItem.CommonGameItem } && waits++ < 40) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        }
        val tile = items().indexOfFirst { it is DashboardItem.CommonGameItem }
        // The tile sits directly after its section's title item. If no tile arrived, indexOfFirst
        // gives −1 and this lookup throws.
        assertEquals(DashboardItem.InverseSegmentItem("Your games"), items()[tile - 1]) // the first section's title
        val tileView = list.findViewHolderForAdapterPosition(tile)!!.itemView
        // The tile's subtitle carries the scheme's dashboardCardTitle.
        assertEquals("Kick off and win", tileView.findViewById<TextView>(R.id.subtitle_view).text.toString())

        tileView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity returns the intent the click recorded, and that intent is reused
        // below to build the game screen itself.
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(GameActivity::class.java.name, opened.component!!.className)

        // the game screen's instructions take the scheme (stored for it by the dashboard's content sync)
        val play = Robolectric.buildActivity(GameActivity::class.java, opened).setup().get().findViewById<TextView>(ViewIds.details_primary_button)!!
        waits = 0
        // This loop polls the same way as the one above, because the button only takes its text
        // once the scheme has loaded.
        while (play.text.toString() != "Play now" && waits++ < 40) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        }
        assertEquals("Play now", play.text.toString())
    }
}
