/*
 * Dagger factory for MachineOrderRequestFactory with no inputs; the factory is one lazily created
 * instance, while every get returns a fresh MachineOrderRequestFactory.
 */
package pu;

import dagger.internal.Factory;

import uk.co.brilevia.costa.costa.data.contactlessexpress.api.model.MachineOrderRequestFactory;

public final class ContactlessExpressModelProvider implements Factory<MachineOrderRequestFactory> {
    private static final class InstanceHolder {
        /**
         * Created only when InstanceHolder is first touched, which JVM class initialization makes
         * thread-safe without locks.
         */
        private static final ContactlessExpressModelProvider INSTANCE = new ContactlessExpressModelProvider();
    }

    public static ContactlessExpressModelProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static MachineOrderRequestFactory newInstance() {
        return new MachineOrderRequestFactory();
    }

    @Override
    public MachineOrderRequestFactory get() {
        return newInstance();
    }
}
