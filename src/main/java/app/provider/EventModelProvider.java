/*
 * Builds UpdateExperienceMapper instances from two integer providers read at each request. The
 * static of method and newInstance method offer the same construction without an existing factory.
 */
package app.provider;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory creating {@link UpdateExperienceMapper} instances from two integer providers.
 */
public final class EventModelProvider implements Factory<UpdateExperienceMapper> {
    private final Provider<Integer> codeProvider;
    private final Provider<Integer> levelProvider;

    public EventModelProvider(final Provider<Integer> codeProvider,
                               final Provider<Integer> levelProvider) {
        this.codeProvider = codeProvider;
        this.levelProvider = levelProvider;
    }

    @Override
    public UpdateExperienceMapper get() {
        // Both providers are read again on every call, so each mapper gets the current values. A
        // provider returning null would fail when the Integer is unboxed to int.
        return newInstance(codeProvider.get(), levelProvider.get());
    }

    public static EventModelProvider of(Provider<Integer> codeProvider,
                                         Provider<Integer> levelProvider) {
        return new EventModelProvider(codeProvider, levelProvider);
    }

    public static UpdateExperienceMapper newInstance(int code, int level) {
        return new UpdateExperienceMapper(code, level);
    }
}
