package app.usecase2

import app.obnotia.ObnoTia
import kotlinx.coroutines.flow.Flow

/**
 * Observes changes in an entity.
 */
interface ObservableUseCase {

    /**
     * Executes the use case and returns a [Flow] of [ObnoTia].
     *
     * @return A [Flow] that emits [ObnoTia].
     */
    fun execute(): Flow<ObnoTia>
}
