package app.express.mapping;

/**
 * Builds LastOrderedProductMapper around an AdditivesMapper taken from its provider.
 */
public final class ItemCacheFactory implements fl.d_2<LastOrderedProductMapper> {
    private final vm.a_2<AdditivesMapper> itemCacheProvider;

    public ItemCacheFactory(vm.a_2<AdditivesMapper> itemCacheProvider) {
        this.itemCacheProvider = itemCacheProvider;
    }

    public static ItemCacheFactory create(vm.a_2<AdditivesMapper> itemCacheProvider) {
        return new ItemCacheFactory(itemCacheProvider);
    }

    public static LastOrderedProductMapper newItemCache(AdditivesMapper additivesMapper) {
        return new LastOrderedProductMapper(additivesMapper);
    }

    @Override
    public LastOrderedProductMapper get() {
        // A new mapper is built on every get(); no instance is kept here.
        return newItemCache(itemCacheProvider.get());
    }
}
