/*
 * Builds the menu rows for the Express machine's previous order. The result is a section heading
 * followed by one last-ordered-drink row, or an empty list when no product was ordered before. The
 * drink row combines product details, cup size and additives, and uses fallback strings when a
 * name is missing. Each time a row is built as unavailable, an analytics event is sent.
 * Dependencies are wrapped in dagger.Lazy, so each one is created only on its first get().
 */
package app.contactless.express

import analytics3.AnalyticsEvent
import app.resources6.ResourceIdsSecondary
import app.resources2.StringProvider
import analytics.CompositeAnalyticsTracker
import javax.inject.Inject
import uk.co.brilevia.costa.costa.domain.feature.contactlessexpress.model.Sugar
import uk.co.brilevia.costa.costa.features.contactlessexpress.ExpressMachineData
import uk.co.brilevia.costa.costa.features.contactlessexpress.LastOrderedExpressProduct
import uk.co.brilevia.costa.costa.features.contactlessexpress.menu.ContactlessMenuAdapter.MenuItem2 as MenuItem
import uk.co.brilevia.costa.costa.features.contactlessexpress.menu.describeVisibleCustomisation

class ExpressReorderMenuItemMapper @Inject constructor(
    private val getExpressReorderMenuItemAdditiveDataUseCase: dagger.Lazy<ExpressReorderAdditivesMapper>,
    private val stringProvider: dagger.Lazy<StringProvider>,
    private val compositeAnalyticsTracker: dagger.Lazy<CompositeAnalyticsTracker>,
) {

    fun toMenuItems(
        expressMachineData: ExpressMachineData,
    ) = expressMachineData.run {
        lastOrderedProduct?.let {
            listOf(
                MenuItem.GroupItem(
                    stringProvider.get().getString(ResourceIdsSecondary.lastOrderedTitle)
                ),
                buildReorderMenuItem(
                    it,
                    machine.config.sugar,
                ),
            )
        }.orEmpty()
    }

    private fun buildReorderMenuItem(
        lastOrderedExpressProduct: LastOrderedExpressProduct,
        sugar: Sugar,
    ) = with(lastOrderedExpressProduct) {
        // Size counts as available only when the flag is exactly true and a cup size was chosen; a
        // null flag counts as false.
        val isSizeAvailable = sizeAvailable == true && selectedCupSize != null
        // The whole row is available only when the product flag is true, the size is available and
        // product details exist; for example a true product flag with no selected cup size gives
        // false.
        val isAvailable = lastOrderedProductAvailable == true &&
            isSizeAvailable &&
            lastOrderedProductDetails != null

        MenuItem.LastOrderedDrinkItem(
            id = lastOrderedProductDetails?.id,
            name = lastOrderedProductDetails?.name
                ?: stringProvider.get().getString(ResourceIdsSecondary.drinkNameFallback),
            isBaseDrinkAvailable = lastOrderedProductDetails?.isAvailable ?: false,
            sizeId = selectedCupSize?.id,
            sizeName = selectedCupSize?.name
                ?: stringProvider.get().getString(ResourceIdsSecondary.cupSizeNameFallback),
            isSizeAvailable = isSizeAvailable,
            imageUrls = lastOrderedProductDetails?.imageUrls,
            additives = getExpressReorderMenuItemAdditiveDataUseCase.get()
                .mapAdditives(
                    additives = additives,
                    sugar = sugar,
                ),
            isAvailable = isAvailable,
        ).also {
            // Tracking happens while the row is built, so mapping the same unavailable data again
            // sends the event again.
            if (!it.isAvailable) {
                compositeAnalyticsTracker.get()
                    .track(AnalyticsEvent.OtreDrinkUnavailable(it.describeVisibleCustomisation()))
            }
        }
    }
}
