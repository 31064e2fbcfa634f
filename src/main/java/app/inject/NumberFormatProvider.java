/*
 * Dagger Factory for the module's currency NumberFormat; get() delegates to the static provide,
 * and create() just wraps the constructor.
 */
package app.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.text.NumberFormat;

public final class NumberFormatProvider
        implements Factory<NumberFormat>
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
     * The result goes through Preconditions.checkNotNullFromProvides. Nothing here shares or caches it between calls.
     */
    public static NumberFormat provide(AppModule module)
    {
        // checkNotNullFromProvides throws rather than returning null when provideCurrencyFormat
        // yields null, so a null result fails at this point.
        return Preconditions.checkNotNullFromProvides(module.provideCurrencyFormat());
    }

    @Override
    public NumberFormat get()
    {
        return provide(this.component);
    }
}
