package rewards.history;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;
import rewards.tabs.Tab;

/**
 * The implementation of {@link HistoryViewModelFactory.Factory} in the shape Dagger generates for
 * an {@code @AssistedFactory}: it hands the tab to the assisted factory Dagger writes for
 * HistoryViewModelFactory. Kept as source because Dagger's processor writes this class only for an
 * {@code @AssistedFactory} it compiles from source, and this one is Kotlin, compiled before javac
 * runs.
 */
public final class HistoryViewModelFactory_Factory_Impl implements HistoryViewModelFactory.Factory {
    private final HistoryViewModelFactory_Factory delegateFactory;

    HistoryViewModelFactory_Factory_Impl(HistoryViewModelFactory_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public HistoryViewModelFactory create(Tab historyTab) {
        return delegateFactory.get(historyTab);
    }

    public static Provider<HistoryViewModelFactory.Factory> createFactoryProvider(
            HistoryViewModelFactory_Factory delegateFactory) {
        return InstanceFactory.create(new HistoryViewModelFactory_Factory_Impl(delegateFactory));
    }
}
