package uk.co.renmerex.forceupdatemodule;

import app.update.UpdateState;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

/**
 * The implementation of {@link ForceUpdateViewModelFactory.Factory} in the shape Dagger generates
 * for an {@code @AssistedFactory}: it hands the UpdateState to the assisted factory Dagger writes
 * for ForceUpdateViewModelFactory. Kept as source because Dagger's processor writes this class
 * only for an {@code @AssistedFactory} it compiles from source, and this one is Kotlin, compiled
 * before javac runs.
 */
public final class ForceUpdateViewModelFactory_Factory_Impl implements ForceUpdateViewModelFactory.Factory {
    private final ForceUpdateViewModelFactory_Factory delegateFactory;

    ForceUpdateViewModelFactory_Factory_Impl(ForceUpdateViewModelFactory_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public ForceUpdateViewModelFactory create(UpdateState updateExperience) {
        return delegateFactory.get(updateExperience);
    }

    public static Provider<ForceUpdateViewModelFactory.Factory> createFactoryProvider(
            ForceUpdateViewModelFactory_Factory delegateFactory) {
        return InstanceFactory.create(new ForceUpdateViewModelFactory_Factory_Impl(delegateFactory));
    }
}
