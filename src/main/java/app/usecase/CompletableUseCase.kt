package app.usecase

import tl.b_2

interface CompletableUseCase {
    fun execute(): b_2
}
