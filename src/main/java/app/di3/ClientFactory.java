/*
 * Dagger factory that builds a RewardToOfferMapper around an IconCategoryToIconFileNameMapper
 * taken from one provider. get pulls the mapper and constructs a new RewardToOfferMapper on every
 * call, while newInstance lets callers build one directly without a provider.
 */
package app.di3;

import dagger.internal.Factory;
import icons.IconCategoryToIconFileNameMapper;
import javax.inject.Provider;

public final class ClientFactory implements Factory<RewardToOfferMapper> {
    private final Provider<IconCategoryToIconFileNameMapper> provider;

    public ClientFactory(Provider<IconCategoryToIconFileNameMapper> provider) {
        this.provider = provider;
    }

    public static ClientFactory create(Provider<IconCategoryToIconFileNameMapper> provider) {
        return new ClientFactory(provider);
    }

    public static RewardToOfferMapper newInstance(IconCategoryToIconFileNameMapper iconCategoryToIconFileNameMapper) {
        return new RewardToOfferMapper(iconCategoryToIconFileNameMapper);
    }

    @Override
    public RewardToOfferMapper get() {
        return newInstance(this.provider.get());
    }
}
