package app.inject;

import fl.d_2;
import fl.g_2;
import java.text.NumberFormat;

/**
 * Depends only on the module; the format comes from provideCurrencyFormat.
 */
public final class NumberFormatProvider
        implements d_2<NumberFormat>
{
    private final AppModule component;

    public NumberFormatProvider(AppModule module)
    {
        this.component = module;
    }

    public static NumberFormatProvider create(AppModule module) {
        return new NumberFormatProvider(module);
    }

    /**
     * The result goes through g_2.e. Nothing here shares or caches it between calls.
     */
    public static NumberFormat provide(AppModule module)
    {
        return g_2.e(module.provideCurrencyFormat());
    }

    @Override
    public NumberFormat get()
    {
        return provide(this.component);
    }
}
