package app.dispatch

import android.os.Build
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * A coroutine exception handler that passes exceptions to the thread's uncaught exception pre handler
 * on Android below API 28.
 */
public class AndroidExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
    CoroutineExceptionHandler {
    @Volatile
    private var preHandler: Any? = this // either `this` (initial) | `null` | pre handler

    // Looks up Thread.getUncaughtExceptionPreHandler via reflection and caches the result
    private fun findPreHandler(): Method? {
        val current = preHandler
        if (current !== this) return current as Method?
        return try {
            val method = Thread::class.java.getDeclaredMethod("getUncaughtExceptionPreHandler")
            method.takeIf {
                // Only a public static method is kept, because it is later invoked with a null
                // receiver.
                Modifier.isPublic(it.modifiers) && Modifier.isStatic(
                    it.modifiers
                )
            }
        } catch (e: Throwable) {
            null
        }
            .also { preHandler = it } // put result even if pre handler is not found to avoid retrying
    }

    /*
    handling a coroutine exception via reflection below API 28
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (Build.VERSION.SDK_INT >= 28) {
            // nothing to do on API 28 and above
        } else {
            // delegate to pre handler via reflection
            val preHandler = findPreHandler()?.invoke(null)
            // A safe cast, so a null or non-handler result is silently skipped rather than thrown.
            val uncaughtExceptionHandler = preHandler as? Thread.UncaughtExceptionHandler
            uncaughtExceptionHandler?.uncaughtException(Thread.currentThread(), exception)
        }
    }
}
