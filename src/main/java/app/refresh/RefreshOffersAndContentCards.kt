package app.refresh

import app.contentcards.RequestRefreshContentCardsUseCase
import app.usecase2.RequestRefreshOffersUseCase
import refresher.RefreshUseCase

/**
 * Requests a refresh of the offers and content cards.
 * Note: this only requests a refresh.
 */
class RefreshOffersAndContentCards(private val requestRefreshOffersUseCase: RequestRefreshOffersUseCase, private val requestRefreshContentCardsUseCase: RequestRefreshContentCardsUseCase) : RefreshUseCase {
    override suspend fun refresh() {
        // Content cards are requested before offers; both calls only request a refresh and do not
        // wait for new data.
        requestRefreshContentCardsUseCase.execute()
        requestRefreshOffersUseCase.execute()
    }

}
