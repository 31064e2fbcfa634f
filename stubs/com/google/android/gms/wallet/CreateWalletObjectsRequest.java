// Stand-in for com.google.android.gms:play-services-wallet's CreateWalletObjectsRequest, which no registry
// here serves. Real names and signatures, only the builder members the code calls
// (wallet/loyalty/WalletLoyaltyCard); the request keeps the loyalty object it is built with.
package com.google.android.gms.wallet;

/**
 * Builders here mutate the request that newBuilder made, and build returns that same request.
 */
public final class CreateWalletObjectsRequest {
    LoyaltyWalletObject loyaltyWalletObject;

    private CreateWalletObjectsRequest() {
    }

    public static Builder newBuilder() {
        return new CreateWalletObjectsRequest().new Builder();
    }

    public final class Builder {
        private Builder() {
        }

        public Builder setLoyaltyWalletObject(LoyaltyWalletObject loyaltyWalletObject) {
            CreateWalletObjectsRequest.this.loyaltyWalletObject = loyaltyWalletObject;
            return this;
        }

        public CreateWalletObjectsRequest build() {
            return CreateWalletObjectsRequest.this;
        }
    }
}
