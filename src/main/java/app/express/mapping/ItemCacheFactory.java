/*
 * Builds a new LastOrderedProductMapper for each request, injecting an AdditivesMapper taken from
 * a provider at that moment.
 */
package app.express.mapping;

public final class ItemCacheFactory implements dagger.internal.Factory<LastOrderedProductMapper> {
    private final javax.inject.Provider<AdditivesMapper> itemCacheProvider;

    public ItemCacheFactory(javax.inject.Provider<AdditivesMapper> itemCacheProvider) {
        this.itemCacheProvider = itemCacheProvider;
    }

    public static ItemCacheFactory create(javax.inject.Provider<AdditivesMapper> itemCacheProvider) {
        return new ItemCacheFactory(itemCacheProvider);
    }

    public static LastOrderedProductMapper newItemCache(AdditivesMapper additivesMapper) {
        // Calls the constructor directly with no module involved, so callers that already hold an
        // AdditivesMapper can use this static method.
        return new LastOrderedProductMapper(additivesMapper);
    }

    @Override
    public LastOrderedProductMapper get() {
        return newItemCache(itemCacheProvider.get());
    }
}
