/*
 * Follows the app's start path under Robolectric with native graphics. It builds the launcher
 * activity, then up to five more, each taken as the last activity started once the previous screen
 * has gone quiet. The StandInServer runs for the whole class, and its URL is set as app.apiBase
 * before the Application is created. The final activity's decor view is drawn to a PNG and walked
 * into an indented text tree, and the route taken is printed.
 */
package start

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.AfterClass
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.StandInServer

/**
 * Starts the program: the launcher activity of the merged manifest, under the real Application, against the
 * stand-in server; follows the activities it starts to the screen it reaches and leaves that screen's
 * screenshot and view tree in target/start/. Run by `mvn -B -Pstart test`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchProgram {

    companion object {
        /**
         * At most five activities beyond the launcher are followed, so screens that keep starting
         * one another cannot loop forever.
         */
        private const val MAX_HOPS = 5
        /**
         * How long a screen may run without starting anything before it counts as the screen
         * reached.
         */
        private const val QUIET_MILLIS = 5_000L
        private val server = StandInServer()

        // runs before Robolectric creates the Application for the test method
        @BeforeClass
        @JvmStatic
        fun startServer() {
            server.start()
            System.setProperty("app.apiBase", server.baseUrl)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }

    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
        assertNotNull(
            "The manifest (src/main/AndroidManifest.xml) declares no launcher activity: no activity has an intent " +
                "filter with action MAIN and category LAUNCHER",
            launch,
        )
        // setup() drives each activity through create, start and resume, so it may start the next
        // activity on its own.
        var activity = Robolectric.buildActivity(activityClass(launch!!), launch).setup().get()
        val route = mutableListOf(activity.javaClass.name)
        for (hop in 1..MAX_HOPS) {
            // Stops at the first hop where nothing starts within QUIET_MILLIS. The route then ends
            // at the screen that was reached.
            val next = nextStarted(app) ?: break
            activity = Robolectric.buildActivity(activityClass(next), next).setup().get()
            route += activity.javaClass.name
        }
        // A last idle, so work posted by the final screen shows up in the screenshot and the tree.
        idleMainLooper()

        val out = File("target/start").apply { mkdirs() }
        val root = activity.window.decorView
        File(out, "screenshot.png").outputStream().use { screenshot(root).compress(Bitmap.CompressFormat.PNG, 100, it) }
        File(out, "view-tree.txt").writeText(StringBuilder().also { describe(root, 0, it) }.toString())
        println("Started: ${route.joinToString(" -> ")}")
        println("Server: ${server.baseUrl}; screenshot and view tree in ${out.absolutePath}")
    }

    /** The activity started last once the current screen is quiet, or null if none starts within QUIET_MILLIS. */
    private fun nextStarted(app: Application): Intent? {
        val deadline = System.currentTimeMillis() + QUIET_MILLIS
        while (System.currentTimeMillis() < deadline) {
            idleMainLooper()
            // Drains the Application's queue of started activities and keeps only the last. If A
            // and then B were started in one burst, B is followed and A is skipped.
            val started = generateSequence { shadowOf(app).nextStartedActivity }.lastOrNull()
            if (started != null) return started
            Thread.sleep(50)
        }
        return null
    }

    @Suppress("UNCHECKED_CAST")
    private fun activityClass(intent: Intent): Class<out Activity> {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // An explicit component is used as is. An implicit intent is resolved to the package
        // manager's best match.
        val component = intent.component ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo
            ?.let { ComponentName(it.packageName, it.name) }
        checkNotNull(component) { "No activity of the app answers $intent" }
        return Class.forName(component.className) as Class<out Activity>
    }

    private fun idleMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    private fun screenshot(root: View): Bitmap {
        // A root not yet laid out is measured at the display's exact size and laid out at the
        // origin, because a bitmap of width or height 0 cannot be created.
        if (root.width == 0 || root.height == 0) {
            val metrics = root.resources.displayMetrics
            root.measure(
                View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY),
            )
            root.layout(0, 0, root.measuredWidth, root.measuredHeight)
        }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        return bitmap
    }

    private fun describe(view: View, depth: Int, out: StringBuilder) {
        out.append("  ".repeat(depth)).append(view.javaClass.name)
        if (view.id != View.NO_ID) {
            // Falls back to the numeric id when the id has no resource entry name.
            val name = runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.id.toString())
            out.append(" id=").append(name)
        }
        // Each view gets one line: indentation of two spaces per depth, class name, id, quoted
        // text for TextViews, then visibility.
        if (view is TextView) out.append(" text=\"").append(view.text).append('"')
        out.append(
            when (view.visibility) {
                // Any value other than VISIBLE or INVISIBLE is written as GONE.
                View.VISIBLE -> " VISIBLE"
                View.INVISIBLE -> " INVISIBLE"
                else -> " GONE"
            }
        ).append('\n')
        // Depth first, with children in index order, each one level deeper than its parent.
        if (view is ViewGroup) for (i in 0 until view.childCount) describe(view.getChildAt(i), depth + 1, out)
    }
}
