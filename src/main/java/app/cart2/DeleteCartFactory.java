package app.cart2;

import app.coroutines.CoroutineContextProvider;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a DeleteCart each time get() is called.
 */
public final class DeleteCartFactory implements Factory<DeleteCart> {
    private final Provider<ClearCartUseCase> clearCartUseCaseProvider;
    private final Provider<EnableBrarevelOnCartUseCase> enableBrarevelOnCartUseCaseProvider;
    private final Provider<CoroutineContextProvider> coroutineContextProviderProvider;

    public DeleteCartFactory(Provider<ClearCartUseCase> clearCartUseCaseProvider, Provider<EnableBrarevelOnCartUseCase> enableBrarevelOnCartUseCaseProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
        this.clearCartUseCaseProvider = clearCartUseCaseProvider;
        this.enableBrarevelOnCartUseCaseProvider = enableBrarevelOnCartUseCaseProvider;
        this.coroutineContextProviderProvider = coroutineContextProviderProvider;
    }

    public static DeleteCartFactory create(Provider<ClearCartUseCase> clearCartUseCaseProvider, Provider<EnableBrarevelOnCartUseCase> enableBrarevelOnCartUseCaseProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
        return new DeleteCartFactory(clearCartUseCaseProvider, enableBrarevelOnCartUseCaseProvider, coroutineContextProviderProvider);
    }

    @Override
    public DeleteCart get() {
        // Only the brarevel use case goes through DoubleCheck.a. DeleteCart receives a dagger.Lazy wrapper for
        // it instead of a resolved instance, and the other two dependencies are resolved
        // immediately.
        return newInstance(this.clearCartUseCaseProvider.get(), DoubleCheck.lazy(this.enableBrarevelOnCartUseCaseProvider), this.coroutineContextProviderProvider.get());
    }

    /**
     * Takes the brarevel dependency as dagger.Lazy to match the DeleteCart constructor, so callers must
     * supply a wrapper and not an instance.
     */
    public static DeleteCart newInstance(ClearCartUseCase clearCartUseCase, dagger.Lazy<EnableBrarevelOnCartUseCase> enableBrarevelOnCartUseCase, CoroutineContextProvider coroutineContextProvider) {
        return new DeleteCart(clearCartUseCase, enableBrarevelOnCartUseCase, coroutineContextProvider);
    }
}
