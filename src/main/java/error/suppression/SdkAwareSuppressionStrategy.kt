/*
 * Adds one throwable as suppressed to another. It calls Throwable.addSuppressed directly when the
 * Android SDK level is 19 or higher or cannot be read, and otherwise hands off to the base
 * strategy.
 */
package error.suppression

import platform.BaseSuppressionStrategy

open class SdkAwareSuppressionStrategy : BaseSuppressionStrategy() {
    /**
     * Evaluated again on each access. An unreadable level (null) counts as true, so on a plain JVM
     * the direct path is taken.
     */
    private val isDiscrete: Boolean
    get() = SdkVersion.getInstance().sdkInt?.let { it >= 19 }?: true

    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (isDiscrete) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }

    private class SdkVersion {
        // Null when the Android SDK level cannot be read
        val sdkInt: Int? by lazy {
            val toReturn = try {
                Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
            } catch (throwable: Throwable) {
                null
            }

            if (toReturn ?: 0 > 0) {
                toReturn
            } else {
                null
            }
        }

        companion object {
            private val instance = SdkVersion()

            fun getInstance() = instance
        }
    }
}
