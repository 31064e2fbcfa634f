/*
 * Dagger factory that builds a new ContextManager from the Context its provider supplies; get()
 * asks the provider for a value on every call, and the static provideInstance can build a manager
 * without any factory object.
 */
package app.express.notification;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContextFactory implements Factory<ContextManager> {
    private final Provider<Context> contextProvider;

    public ContextFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    @Override
    public ContextManager get() {
        return provideInstance(this.contextProvider.get());
    }

    public static ContextFactory create(Provider<Context> provider) {
        return new ContextFactory(provider);
    }

    public static ContextManager provideInstance(Context context) {
        return new ContextManager(context);
    }
}
