/*
 * Injectable holder for one profiling flag in SharedPreferences that defaults to false. clear()
 * removes the key, so the flag falls back to that default.
 */
package app.di.prefs

import android.content.SharedPreferences
import app.store2.Clearable
import javax.inject.Inject

class ProfilingPreferences @Inject constructor(
    private val sharedPreferences: SharedPreferences
) : Clearable {

    /**
     * isProfilingEnabled sees the new value immediately, because apply() updates memory before its
     * asynchronous disk write.
     */
    fun setProfilingEnabled(isEnabled: Boolean) {
        sharedPreferences.edit()
            .putBoolean(PROFILING_PREFERENCE, isEnabled)
            .apply()
    }

    fun isProfilingEnabled(): Boolean {
        return sharedPreferences.getBoolean(PROFILING_PREFERENCE, false)
    }

    override fun clear() {
        sharedPreferences.edit()
            .remove(PROFILING_PREFERENCE)
            .apply()
    }

    companion object {
        private const val PROFILING_PREFERENCE = "PROFILING_PREFERENCE"
    }
}
