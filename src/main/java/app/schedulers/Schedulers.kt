package app.schedulers

import io.reactivex.rxjava3.core.Scheduler

interface Schedulers {
    fun mainThread2(): Scheduler
    fun computation2(): Scheduler
    fun single2(): Scheduler
    fun io2(): Scheduler
}
