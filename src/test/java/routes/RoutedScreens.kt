package routes

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import java.time.Duration
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import account.post
import account.signIn
import app.di.prefs.UserSessionPrefs
import app.navigation2.DestinationRouter
import app.serialisation.ModelSerialiser
import app.splash.Destination
import com.google.gson.JsonParser
import com.squareup.moshi.Moshi
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** Signs [email] in on the stand-in and keeps the card number the service gives it, as the login flow does; the card number. */
fun StandInServer.signInWithCard(email: String, password: String = "Secret123!"): String {
    signIn(email, password)
    val (_, body) = post("loyalty/v2/authenticate", """{"username":"$email","password":"$password"}""")
    val cardNumber = JsonParser.parseString(body).asJsonObject.getAsJsonObject("account").getAsJsonObject("content")
        .getAsJsonArray("cards")[0].asJsonObject.getAsJsonObject("content").get("cardNumber").asString
    val context = ApplicationProvider.getApplicationContext<Context>()
    UserSessionPrefs(ModelSerialiser(Moshi.Builder().build()), context.getSharedPreferences("COSTA_SHARED_PREF", Context.MODE_PRIVATE))
        .cardNumber = cardNumber
    return cardNumber
}

/** The intent DestinationRouter starts for [destination] on top of Home (the top of the task it starts; Robolectric gives the latest first). */
fun routedIntent(destination: Destination): Intent {
    val from = Robolectric.buildActivity(Activity::class.java).setup().get()
    DestinationRouter().route(from, destination)
    return generateSequence { shadowOf(from).nextStartedActivity }.first()
}

/**
 * Runs the main looper, frames included, until the visible texts of [activity] satisfy [done]
 * (the requests run on background threads); fails with the texts shown.
 */
fun awaitShown(activity: Activity, done: (List<String>) -> Boolean) {
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (done(visibleTexts(activity.window.decorView))) return
        Thread.sleep(20)
    }
    error("not shown; the screen shows " + visibleTexts(activity.window.decorView))
}

/** The texts of the visible TextViews under [view]. */
fun visibleTexts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
    else -> emptyList()
}
