/*
 * Dagger module that builds the menu's loaders, its product mapper and its category repository,
 * and binds the customisation mapper interface. ProductMenuLoader is assembled from the
 * repository, the name sorter and MenuProductMapper. ProductCategoryLoader takes the repository
 * alone. No method carries a scope annotation, so Dagger creates a new instance for each
 * injection.
 */
package app.customisation.categories

import app.cart.ProductCategoryRepository
import api.CartRepository
import app.customisation.Product
import mappers.ProductItemMapper
import app.mapping2.ProductImageMapper
import app.mapping.Mapper
import productmenu.ProductCategoryLoader
import productmenu.ProductMenuLoader
import dagger.Module
import dagger.Provides

@Module
object MenuModule {

    @Provides
    fun provideMenuProductsUseCase(
        productRepository: ProductCategoryRepository,
        menuProductNameSorter: MenuProductNameSorter,
        menuProductMapper: MenuProductMapper,
    ): ProductMenuLoader = ProductMenuLoader(
        productRepository,
        menuProductNameSorter,
        menuProductMapper
    )

    @Provides
    fun provideMenuProductMapper(
            productImageFactory: ProductImageMapper,
    ): MenuProductMapper = MenuProductMapper(
            productImageFactory
    )

    @Provides
    fun provideProductRepository(
        commerceApi: CartRepository,
    ): ProductCategoryRepository = ProductCategoryRepository(
            commerceApi
    )

    /**
     * Exposes ProductItemMapper under the generic Mapper interface, so consumers depend on
     * Mapper<Payload, Product>.
     */
    @Provides
    fun provideCustomisationMapper(
        customisationProductMapper: ProductItemMapper,
    ): Mapper<ProductItemMapper.Payload, Product> =
        customisationProductMapper

    @Provides
    fun provideProductLoader(productRepository: ProductCategoryRepository): ProductCategoryLoader =
        ProductCategoryLoader(productRepository)
}
