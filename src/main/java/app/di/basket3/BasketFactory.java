/*
 * Dagger factory that creates a BasketPricer from a LoyaltyApi and an InviteTCAcceptedStorage.
 * get() asks both providers for a value on every call and builds a new pricer each time. create()
 * only wraps the providers and builds nothing. newInstance builds from objects already at hand.
 */
package app.di.basket3;

import dagger.internal.Factory;

import invite.InviteTCAcceptedStorage;

import loyalty.LoyaltyApi;

import javax.inject.Provider;

public final class BasketFactory implements Factory<BasketPricer> {

    public BasketFactory(Provider<LoyaltyApi> provider, Provider<InviteTCAcceptedStorage> provider2) {
        this.repositoryProvider = provider;
        this.pricingProvider = provider2;
    }

    public static BasketFactory create(Provider<LoyaltyApi> provider, Provider<InviteTCAcceptedStorage> provider2) {
        return new BasketFactory(provider, provider2);
    }

    public static BasketPricer newInstance(LoyaltyApi loyaltyApi, InviteTCAcceptedStorage inviteTCAcceptedStorage) {
        return new BasketPricer(loyaltyApi, inviteTCAcceptedStorage);
    }

    @Override
    public BasketPricer get() {
        // repositoryProvider yields the LoyaltyApi and pricingProvider the storage, matching the
        // constructor's argument order.
        return newInstance(repositoryProvider.get(), pricingProvider.get());
    }

    private final Provider<LoyaltyApi> repositoryProvider;
    private final Provider<InviteTCAcceptedStorage> pricingProvider;
}
