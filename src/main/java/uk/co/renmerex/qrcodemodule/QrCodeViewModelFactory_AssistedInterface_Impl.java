package uk.co.renmerex.qrcodemodule;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

/**
 * The implementation of {@link QrCodeViewModelFactory.AssistedInterface} in the shape Dagger
 * generates for an {@code @AssistedFactory}: it hands the QR code size to the assisted factory
 * Dagger writes for QrCodeViewModelFactory. Kept as source because Dagger's processor writes this
 * class only for an {@code @AssistedFactory} it compiles from source, and this one is Kotlin,
 * compiled before javac runs.
 */
public final class QrCodeViewModelFactory_AssistedInterface_Impl implements QrCodeViewModelFactory.AssistedInterface {
    private final QrCodeViewModelFactory_Factory delegateFactory;

    QrCodeViewModelFactory_AssistedInterface_Impl(QrCodeViewModelFactory_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public QrCodeViewModelFactory create(int qrCodeSize) {
        return delegateFactory.get(qrCodeSize);
    }

    public static Provider<QrCodeViewModelFactory.AssistedInterface> createFactoryProvider(
            QrCodeViewModelFactory_Factory delegateFactory) {
        return InstanceFactory.create(new QrCodeViewModelFactory_AssistedInterface_Impl(delegateFactory));
    }
}
