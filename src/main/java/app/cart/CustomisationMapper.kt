/*
 * Builds the customisation screen data for one product SKU. The product item is fetched lazily
 * from commerceApi inside a Single, and fetch errors are logged. The response is then mapped into
 * three parts: a Product, the variant prices from ProductVariantMapper, and calorie information.
 * Building the Product blocks on the current store lookup, because the cross-service mapper needs
 * the store id alongside the response.
 */
package app.cart

import app.basket.model.ProductPrice
import api.CartRepository as CommerceApi
import app.auth.StoreRepository
import app.customisation.CustomisationApiData
import app.customisation.CustomisationDto
import app.customisation.Product
import commerce.mapper.ProductItemMapper as CrossServiceProductItemMapper
import commerce.mapper.ProductItemMapper.Args
import mappers.ProductItemMapper.Payload as ProductItemPayload
import timber.log.Timber
import app.mapping.Mapper
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import uk.co.brilevia.costa.costa.data.commerce.api.model.product.ProductItemResponse
import javax.inject.Inject

class CustomisationMapper @Inject constructor(
    private val commerceApi: CommerceApi,
    private val customisationProductMapper: Mapper<ProductItemPayload, Product>,
    private val storeRepository: StoreRepository,
    private val productItemMapper: CrossServiceProductItemMapper,
    private val productVariantCalorieInformationMapper: ProductVariantCalorieMapper
) {

    fun execute(customisationDto: CustomisationDto): Single<CustomisationApiData> {
        return Single.fromCallable {
            // The blocking fetch runs only on subscription, on the subscriber's scheduler.
            fetchProductItem(customisationDto)
        }.doOnError(ErrorLogger).map {
            CustomisationApiData(
                product = mapToCustomisationItem(
                    response = it,
                    itemId = customisationDto.itemId,
                    isAvailable = customisationDto.isAvailable
                ),
                prices = mapProductVariants(
                    variants = it.extensionAttributes.productVariants
                ),
                calorieInformation = it.extensionAttributes.productVariants?.let {
                    // Null variants give an empty calorie list, matching the empty price list from
                    // mapVariants.
                    productVariantCalorieInformationMapper.mapList(it)
                } ?: emptyList()
            )
        }
    }

    /**
     * A single stateless consumer object reused for every call instead of a new lambda each time.
     */
    private object ErrorLogger : Consumer<Throwable> {
        override fun accept(throwable: Throwable) = Timber.e(throwable)
    }

    private fun fetchProductItem(customisationDto: CustomisationDto): ProductItemResponse {
        return commerceApi.getProductItem(customisationDto.productSku)
    }

    private fun mapToCustomisationItem(
        response: ProductItemResponse,
        itemId: Int?,
        isAvailable: Boolean
    ): Product {
        return buildCustomisationProduct(response, itemId, isAvailable)
    }

    private fun mapProductVariants(variants: List<ProductItemResponse.ExtensionAttributes.ProductVariant>?): List<ProductPrice> {
        return mapVariants(variants)
    }

    private fun buildCustomisationProduct(
        response: ProductItemResponse,
        itemId: Int?,
        isAvailable: Boolean
    ): Product {
        // Blocks the mapping thread; if no store is emitted, requireNotNull throws, which fails
        // the returned Single.
        val defaultStore = requireNotNull(storeRepository.getCurrentStore().blockingGet())
        // The raw response and store id go through the cross-service mapper first, and its output
        // is then wrapped with itemId and availability for the customisation mapper.
        val productItem = productItemMapper.map(Args(response, defaultStore.storeId))
            .let {
                customisationProductMapper.map(ProductItemPayload(it, itemId, isAvailable))
            }
        return productItem
    }

    private fun mapVariants(variants: List<ProductItemResponse.ExtensionAttributes.ProductVariant>?):
            List<ProductPrice> =
        variants?.let(ProductVariantMapper::mapAll) ?: emptyList()

}
