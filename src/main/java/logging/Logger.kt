// The app's logger: each level hands on to Timber.
package logging

import timber.log.Timber

/**
 * The constructor is private and every method is in the companion, so callers use Logger.d(...)
 * and never hold an instance.
 */
class Logger private constructor() {

    companion object {

        /**
         * instance and log both return the companion, so Logger.instance.w(...) and
         * Logger.log.w(...) reach the same methods as Logger.w(...).
         */
        val instance get() = this

        val log get() = this

        /**
         * Any arguments go to Timber, which formats the message with them in String.format style.
         */
        fun log(message: String, vararg args: Any?) = Timber.d(message, *args)

        fun log(throwable: Throwable, message: String) = Timber.d(throwable, message)

        fun d(message: String, vararg args: Any?) = Timber.d(message, *args)

        /**
         * debug and logDebug log at the same debug level as d and log; only the name differs.
         */
        fun debug(message: String) = Timber.d(message)

        fun logDebug(message: String) = Timber.d(message)

        fun i(message: String, vararg args: Any?) = Timber.i(message, *args)

        fun info(message: String) = Timber.i(message)

        fun w(msg: String) = Timber.w(msg)

        fun w(throwable: Throwable) = Timber.w(throwable)

        fun w(throwable: Throwable, msg: String) = Timber.w(throwable, msg)

        fun warn(message: String) = Timber.w(message)

        fun warn(throwable: Throwable) = Timber.w(throwable)

        fun e(throwable: Throwable) = Timber.e(throwable)

        fun e(throwable: Throwable, message: String) = Timber.e(throwable, message)

        fun error(message: String) = Timber.e(message)

        fun error(throwable: Throwable) = Timber.e(throwable)

        /**
         * Unlike the other error methods, this one accepts a null throwable.
         */
        fun error(throwable: Throwable?, message: String) = Timber.e(throwable, message)

        fun logError(throwable: Throwable, message: String, vararg args: Any?) = Timber.e(throwable, message, *args)
    }
}
