/*
 * Builds platform Handlers on a Looper and wraps them as HandlerDispatchers, and exposes a shared
 * main-thread dispatcher. Async handler creation takes a different route depending on the Android
 * version. Main is built once from the main Looper's async handler.
 */
package app.dispatch

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

@Volatile
private var choreographer: Choreographer? = null

/*
creating a Handler instance that is compatible with the platform
 */
fun Looper.createHandler(async: Boolean): Handler =
    if (async) {
        // From API 28 the static Handler.createAsync(Looper) is called through reflection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val createAsyncMethod = Handler::class.java.getDeclaredMethod(
                "createAsync",
                Looper::class.java
            )
            createAsyncMethod.invoke(null, this) as Handler
        } else {
            // Below API 28, the hidden (Looper, Callback, boolean) constructor is tried with async
            // = true. Only NoSuchMethodException is caught, so other reflection failures reach the
            // caller.
            try {
                val constructor = Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
                constructor.newInstance(this, null, true)
            } catch (ignored: NoSuchMethodException) {
                // Constructor absent. Fall back to non-async constructor.
                Handler(this)
            }
        }
    } else {
        Handler(this)
    }

/*
converting Handler instance to a HandlerDispatcher
 */
fun Handler.toHandlerDispatcher(name: String?): HandlerDispatcher =
    HandlerContext(this, name)

/**
 * Null when creating the main-looper handler or the context throws, since runCatching swallows the
 * failure.
 */
@JvmField
val Main: HandlerDispatcher? = runCatching {
    val handler: Handler = Looper.getMainLooper().createHandler(true)
    HandlerContext(handler)
}.getOrNull()
