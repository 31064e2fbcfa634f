/*
 * Supplies a Receipt to Dagger by passing the RemoteLogoutCleanup from the held provider to
 * AppModule.provideLogout on every get() call.
 */
package app.inject;

import app.di.providers.RemoteLogoutCleanup;
import app.receipt.Receipt;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReceiptFactory implements Factory<Receipt> {
    private final AppModule module;

    private final Provider<RemoteLogoutCleanup> sourceProvider;

    public ReceiptFactory(AppModule module, Provider<RemoteLogoutCleanup> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    public static ReceiptFactory create(AppModule module,
            Provider<RemoteLogoutCleanup> sourceProvider) {
        return new ReceiptFactory(module, sourceProvider);
    }

    /**
     * Callable directly with a RemoteLogoutCleanup. The module's Receipt is returned unchanged
     * unless it is null, in which case NullPointerException is thrown.
     */
    public static Receipt provideReceipt(AppModule module, RemoteLogoutCleanup source) {
        return Preconditions.checkNotNullFromProvides(module.provideLogout(source));
    }

    @Override
    public Receipt get() {
        // Resolved fresh each time.
        return provideReceipt(module, sourceProvider.get());
    }
}
