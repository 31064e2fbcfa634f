/*
 * Keeps the share rewards code as a non-null SharedPreferences string, built by injection, with
 * clear removing its key.
 */
package app.di.prefs

import android.content.SharedPreferences
import androidx.core.content.edit
import app.storage.ShareRewardsStorage
import javax.inject.Inject

class RewardsCodeStore @Inject constructor(private val sharedPreferences: SharedPreferences) : ShareRewardsStorage {

    /**
     * A missing key returns the default passed in, so after clear the getter yields that default
     * and not null.
     */
    override var rewardsCode: String
        get() = requireNotNull(sharedPreferences.getString(SHARE_REWARDS_CODE, ""))
        set(value) = sharedPreferences.edit { putString(SHARE_REWARDS_CODE, value) }

    override fun clear() {
        sharedPreferences.edit { remove(SHARE_REWARDS_CODE) }
    }

    private companion object {
        private const val SHARE_REWARDS_CODE = "SHARE_REWARDS_CODE"
    }
}
