package app.schedulers

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import javax.inject.Inject

class RxSchedulers @Inject constructor() : Schedulers {

    override fun mainThread2(): Scheduler {
        return AndroidSchedulers.mainThread()
    }

    override fun computation2(): Scheduler {
        // Names are fully qualified so these resolve to RxJava's Schedulers type, not to
        // this interface.
        return io.reactivex.rxjava3.schedulers.Schedulers.computation()
    }

    override fun single2(): Scheduler {
        return io.reactivex.rxjava3.schedulers.Schedulers.single()
    }

    override fun io2(): Scheduler {
        return io.reactivex.rxjava3.schedulers.Schedulers.io()
    }
}
