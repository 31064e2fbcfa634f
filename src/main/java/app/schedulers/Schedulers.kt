package app.schedulers

import io.reactivex.rxjava3.core.Scheduler

interface Schedulers {
    fun mainThread2(): Scheduler
    fun computation2(): Scheduler
    fun single2(): Scheduler
    fun io2(): Scheduler

    // The names most callers use (the orders screen, the customisation screen, the cart migration dialogs).
    fun mainThread(): Scheduler = mainThread2()

    fun io(): Scheduler = io2()

    fun single(): Scheduler = single2()

    fun background(): Scheduler = io2()
}
