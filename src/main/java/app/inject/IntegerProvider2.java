package app.inject;

import fl.d_2;

/**
 * Depends only on the module; the value is its getSdkVersion.
 */
public final class IntegerProvider2
        implements d_2<Integer>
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
     * Returns a primitive int that skips g_2.e; get() boxes it into an Integer.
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
