package app.customisation.categories

import app.cart.ProductCategoryRepository
import api.CartRepository
import app.customisation.Product
import mappers.ProductItemMapper
import app.mapping2.ProductImageMapper
import app.mapping.Mapper
import productmenu.ProductCategoryLoader
import productmenu.ProductMenuLoader

/**
 * Provider functions that build the menu's loaders, mappers and repository from their
 * dependencies.
 */
object MenuModule {

    /**
     * Arguments go in ProductMenuLoader's constructor order: repository, name sorter, then mapper.
     */
    fun provideMenuProductsUseCase(
        productRepository: ProductCategoryRepository,
        menuProductNameSorter: MenuProductNameSorter,
        menuProductMapper: MenuProductMapper,
    ): ProductMenuLoader = ProductMenuLoader(
        productRepository,
        menuProductNameSorter,
        menuProductMapper
    )

    fun provideMenuProductMapper(
            productImageFactory: ProductImageMapper,
    ): MenuProductMapper = MenuProductMapper(
            productImageFactory
    )

    fun provideProductRepository(
        commerceApi: CartRepository,
    ): ProductCategoryRepository = ProductCategoryRepository(
            commerceApi
    )

    /**
     * Returns the given mapper under its Mapper interface type, without wrapping it.
     */
    fun provideCustomisationMapper(
        customisationProductMapper: ProductItemMapper,
    ): Mapper<ProductItemMapper.ProductItemPayload, Product> =
        customisationProductMapper

    /**
     * Builds a separate ProductCategoryLoader that reads from the given repository.
     */
    fun provideProductLoader(productRepository: ProductCategoryRepository): ProductCategoryLoader =
        ProductCategoryLoader(productRepository)
}
