package app.inject;

import app.di.providers.RemoteLogoutCleanup;
import app.receipt.Receipt;
import fl.d_2;
import fl.g_2;
import vm.a_2;

/**
 * Supplies Receipt from AppModule.provideLogout, built from RemoteLogoutCleanup.
 */
public final class ReceiptFactory implements d_2<Receipt> {
    private final AppModule module;

    private final a_2<RemoteLogoutCleanup> sourceProvider;

    public ReceiptFactory(AppModule module, a_2<RemoteLogoutCleanup> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    public static ReceiptFactory create(AppModule module,
            a_2<RemoteLogoutCleanup> sourceProvider) {
        return new ReceiptFactory(module, sourceProvider);
    }

    /**
     * Static form, taking the cleanup object directly.
     */
    public static Receipt provideReceipt(AppModule module, RemoteLogoutCleanup source) {
        return g_2.e(module.provideLogout(source));
    }

    @Override
    public Receipt get() {
        return provideReceipt(module, sourceProvider.get());
    }
}
