package app.schedulers

import io.reactivex.rxjava3.core.Scheduler

interface Schedulers {
    fun mainThread2(): Scheduler
    fun computation2(): Scheduler
    fun single2(): Scheduler
    fun io2(): Scheduler

    // Most callers name these two io() and mainThread().
    fun io(): Scheduler = io2()
    fun mainThread(): Scheduler = mainThread2()
}
