package app.inject;

import dagger.internal.Factory;

/**
 * Depends only on the module; the value is its getSdkVersion.
 */
public final class IntegerProvider2
        implements Factory<Integer>
{
    private final AppModule component;

    public IntegerProvider2(AppModule module)
    {
        this.component = module;
    }

    public static IntegerProvider2 create(AppModule module) {
        return new IntegerProvider2(module);
    }

    /**
     * Returns a primitive int that skips Preconditions.checkNotNullFromProvides; get() boxes it into an Integer.
     */
    public static int provide(AppModule module)
    {
        return module.getSdkVersion();
    }

    @Override
    public Integer get()
    {
        return provide(this.component);
    }
}
