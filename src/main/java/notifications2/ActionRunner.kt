package notifications2

import app.dashboard.Dashboard
import io.reactivex.rxjava3.core.Flowable as h_2

/**
 * One runnable action whose execute() yields an h_2 wrapping a Dashboard.
 */
interface ActionRunner {
    fun execute(): h_2<Dashboard>
}
