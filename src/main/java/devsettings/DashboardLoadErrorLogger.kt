/*
 * RxJava error consumer that passes any dashboard-variant load failure to Logger.error with a
 * fixed message.
 */
package devsettings

import io.reactivex.rxjava3.functions.Consumer
import logging.Logger

internal object DashboardLoadErrorLogger : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Logger.error(it, "Failure when retrieving the dashboard variants")
    }
}
