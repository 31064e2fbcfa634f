/*
 * Dagger Factory for the module's isFeatureEnabledByDefault flag; get() and the static provide
 * share one path, so both give the same value.
 */
package app.inject;

import dagger.internal.Factory;

public final class BooleanProvider2
        implements Factory<Boolean>
{
    private final AppModule component;

    public BooleanProvider2(AppModule module)
    {
        this.component = module;
    }

    public static BooleanProvider2 create(AppModule module) {
        return new BooleanProvider2(module);
    }

    /**
     * Returns a primitive that skips Preconditions.checkNotNullFromProvides; get() boxes it into a Boolean.
     */
    public static boolean provide(AppModule module) {
        return module.isFeatureEnabledByDefault();
    }

    @Override
    public Boolean get()
    {
        // Autoboxing turns the primitive into a Boolean, and the module is asked again on each
        // call.
        return provide(this.component);
    }
}
