package app.usecase2

/**
 * Requests a refresh of offers.
 */
interface RequestRefreshOffersUseCase {

    /**
     * The default false requests a full refresh; true limits it to vouchers.
     */
    suspend fun execute(refreshVouchersOnly: Boolean = false)
}
