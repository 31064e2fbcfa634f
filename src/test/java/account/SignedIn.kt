/*
 * Helpers for Robolectric account tests against a StandInServer. startServer points the app's API
 * base at the server, and signIn registers an account and writes its session where the app reads
 * it. deleteElsewhere and canSignIn call the server directly over OkHttp. awaitDialog and
 * awaitUntil poll by idling the main looper and sleeping, since requests finish on background
 * threads.
 */
package account

import android.app.Dialog
import android.content.Context
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.di.prefs.TokenPreferences
import app.di.prefs.UserSessionPrefs
import app.serialisation.ModelSerialiser
import com.google.gson.JsonParser
import com.squareup.moshi.Moshi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer
import uk.co.renmerex.coremodule.api.model.Token
import uk.co.renmerex.coremodule.common.moshi.TokenContentAdapter

/** The stand-in server for a test, the app pointed at it. */
fun startServer(): StandInServer = StandInServer().start().also { System.setProperty("app.apiBase", it.baseUrl) }

/** POSTs [json] to the stand-in; the status code and body. */
fun StandInServer.post(path: String, json: String): Pair<Int, String> =
    OkHttpClient().newCall(
        Request.Builder().url(baseUrl + path).post(json.toRequestBody("application/json".toMediaType())).build()
    ).execute().use { it.code to it.body!!.string() }

/** Registers [email] on the stand-in and keeps its session as the login flow does (token and email stored); the token. */
fun StandInServer.signIn(email: String, password: String): String {
    // The status is discarded, so a failed registration surfaces only when the next line finds no
    // token object in the body.
    val (_, body) = post("loyalty/v2/accounts", """{"username":"$email","email":"$email","password":"$password"}""")
    val token = JsonParser.parseString(body).asJsonObject.getAsJsonObject("token").getAsJsonObject("content")
    val context = ApplicationProvider.getApplicationContext<Context>()
    val moshi = Moshi.Builder().build()
    // The token and email are written under the preference file names and adapter the app uses, so
    // the app under test finds the session as if it had logged in.
    TokenPreferences(context.getSharedPreferences("token_preferences", Context.MODE_PRIVATE), TokenContentAdapter(moshi))
        .saveToken(Token.ContentToken(token.get("refreshAfter").asString, token.get("value").asString))
    UserSessionPrefs(ModelSerialiser(moshi), context.getSharedPreferences("COSTA_SHARED_PREF", Context.MODE_PRIVATE)).email = email
    return token.get("value").asString
}

/** Deletes [email]'s account on the stand-in with its [token], as another device of the user would. */
fun StandInServer.deleteElsewhere(email: String, token: String) {
    // Only closes the response; its status is not read.
    OkHttpClient().newCall(
        Request.Builder().url(baseUrl + "loyalty/v2/accounts/" + email).delete().header("Authorization", "Bearer $token").build()
    ).execute().close()
}

/** Whether the stand-in signs [email] in with [password]. */
fun StandInServer.canSignIn(email: String, password: String): Boolean =
    post("loyalty/v2/authenticate", """{"username":"$email","password":"$password"}""").first == 200

/** Runs the main looper until a dialog other than [previous] shows (the request runs on a background thread). */
fun awaitDialog(previous: Dialog? = null): Dialog {
    // At most 600 rounds with a 25 ms sleep each, about 15 seconds of sleeping plus idle time,
    // before failing.
    repeat(600) {
        shadowOf(Looper.getMainLooper()).idle()
        // A dialog counts only if it is showing and is not the same object as previous, so a
        // caller can wait for the next dialog after one already seen.
        ShadowDialog.getLatestDialog()?.takeIf { it !== previous && it.isShowing }?.let { return it }
        Thread.sleep(25)
    }
    error("no dialog shown")
}

/**
 * Reads the platform message view; it throws if the dialog has no view with that id.
 */
val Dialog.message: String get() = findViewById<TextView>(android.R.id.message).text.toString()

/** The view-model factory of the real Application's graph, as its account screens are injected with it. */
fun graphViewModelFactory(): androidx.lifecycle.ViewModelProvider.Factory =
    org.robolectric.Robolectric.buildActivity(
        uk.co.brilevia.costa.costa.features.deleteaccount.DeleteAccountActivity::class.java
    ).setup().get().viewModelFactory

/** Runs the main looper until [done] (the request runs on a background thread). */
fun awaitUntil(done: () -> Boolean) {
    // Same polling as awaitDialog: up to 600 rounds, each idling the main looper, checking done,
    // then sleeping 25 ms.
    repeat(600) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(25)
    }
    error("condition not reached")
}
