package app.cart2;

import app.coroutines.CoroutineContextProvider;
import fl.c_2;
import fl.d_2;
import vm.a_2;

/**
 * Builds a DeleteCart each time get() is called.
 */
public final class DeleteCartFactory implements d_2<DeleteCart> {
    private final a_2<ClearCartUseCase> clearCartUseCaseProvider;
    private final a_2<EnableBrarevelOnCartUseCase> enableBrarevelOnCartUseCaseProvider;
    private final a_2<CoroutineContextProvider> coroutineContextProviderProvider;

    public DeleteCartFactory(a_2<ClearCartUseCase> clearCartUseCaseProvider, a_2<EnableBrarevelOnCartUseCase> enableBrarevelOnCartUseCaseProvider, a_2<CoroutineContextProvider> coroutineContextProviderProvider) {
        this.clearCartUseCaseProvider = clearCartUseCaseProvider;
        this.enableBrarevelOnCartUseCaseProvider = enableBrarevelOnCartUseCaseProvider;
        this.coroutineContextProviderProvider = coroutineContextProviderProvider;
    }

    public static DeleteCartFactory create(a_2<ClearCartUseCase> clearCartUseCaseProvider, a_2<EnableBrarevelOnCartUseCase> enableBrarevelOnCartUseCaseProvider, a_2<CoroutineContextProvider> coroutineContextProviderProvider) {
        return new DeleteCartFactory(clearCartUseCaseProvider, enableBrarevelOnCartUseCaseProvider, coroutineContextProviderProvider);
    }

    @Override
    public DeleteCart get() {
        // Only the brarevel use case goes through c_2.a. DeleteCart receives a cl.a_2 wrapper for
        // it instead of a resolved instance, and the other two dependencies are resolved
        // immediately.
        return newInstance(this.clearCartUseCaseProvider.get(), c_2.a(this.enableBrarevelOnCartUseCaseProvider), this.coroutineContextProviderProvider.get());
    }

    /**
     * Takes the brarevel dependency as cl.a_2 to match the DeleteCart constructor, so callers must
     * supply a wrapper and not an instance.
     */
    public static DeleteCart newInstance(ClearCartUseCase clearCartUseCase, cl.a_2<EnableBrarevelOnCartUseCase> enableBrarevelOnCartUseCase, CoroutineContextProvider coroutineContextProvider) {
        return new DeleteCart(clearCartUseCase, enableBrarevelOnCartUseCase, coroutineContextProvider);
    }
}
