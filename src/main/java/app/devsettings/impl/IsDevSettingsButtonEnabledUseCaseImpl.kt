/*
 * Reports whether the running app was built debuggable by testing the FLAG_DEBUGGABLE bit of its
 * ApplicationInfo flags. The flags are read on every call; nothing is cached.
 */
package app.devsettings.impl

import android.content.Context
import android.content.pm.ApplicationInfo
import javax.inject.Inject
import usecase.IsDevSettingsButtonEnabledUseCase

/** The developer-settings button is shown in debuggable builds only. */
class IsDevSettingsButtonEnabledUseCaseImpl @Inject constructor(
    private val context: Context
) : IsDevSettingsButtonEnabledUseCase {

    /**
     * Infix and binds tighter than !=, so this reads (flags and FLAG_DEBUGGABLE) != 0. For
     * example, flags holding the bit 0x2 give 2 != 0, which is true.
     */
    override fun execute(): Boolean =
        context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}
