package app.schedulers

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler

class RxSchedulers : Schedulers {

    override fun mainThread2(): Scheduler {
        return AndroidSchedulers.mainThread()
    }

    override fun computation2(): Scheduler {
        // Names are fully qualified so these resolve to the app.schedulers.Schedulers type, not to
        // this interface.
        return app.schedulers.Schedulers.computation()
    }

    override fun single2(): Scheduler {
        return app.schedulers.Schedulers.single()
    }

    override fun io2(): Scheduler {
        return app.schedulers.Schedulers.io()
    }
}
