package notifications2

import app.dashboard.Dashboard
import io.reactivex.rxjava3.core.Flowable

/**
 * One runnable action whose execute() yields an Flowable wrapping a Dashboard.
 */
interface ActionRunner {
    fun execute(): Flowable<Dashboard>
}
