package app.usecase

import io.reactivex.rxjava3.core.Completable as b_2

interface CompletableUseCase {
    fun execute(): b_2
}
