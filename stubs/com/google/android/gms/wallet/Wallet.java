// Stand-in for com.google.android.gms:play-services-wallet's Wallet (client factory and options), which no
// registry here serves (play-services-wallet 19.4.0 and 18.1.3 tried). Real names and signatures, only the
// members the code calls (wallet/payment/GooglePayRequestFactory, wallet/loyalty/WalletLoyaltyCard).
package com.google.android.gms.wallet;

import android.app.Activity;

public final class Wallet {
    private Wallet() {
    }

    /**
     * Both factories ignore their arguments, unlike the real ones, whose clients are tied to the
     * activity and use the options' environment.
     */
    public static PaymentsClient getPaymentsClient(Activity activity, WalletOptions options) {
        return new PaymentsClient();
    }

    public static WalletObjectsClient getWalletObjectsClient(Activity activity, WalletOptions options) {
        return new WalletObjectsClient();
    }

    public static final class WalletOptions {
        private final int environment;
        private final int theme;

        private WalletOptions(Builder builder) {
            this.environment = builder.environment;
            this.theme = builder.theme;
        }

        public static final class Builder {
            private int environment = 3;
            private int theme = 1;

            public Builder() {
            }

            public Builder setEnvironment(int environment) {
                this.environment = environment;
                return this;
            }

            public Builder setTheme(int theme) {
                this.theme = theme;
                return this;
            }

            public WalletOptions build() {
                return new WalletOptions(this);
            }
        }
    }
}
