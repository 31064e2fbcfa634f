/*
 * Dagger module supplying the basket screen's store and its coroutine helpers. The scope comes
 * from the injected NewBasketActivity's basketScope(), and provideBasketStore passes that same
 * scope to BasketStateMachine.create, so the store runs in the activity's scope; the dispatcher is
 * provided separately.
 */
package basket3

import app.basket.BasketAction
import app.basket.BasketState
import app.basket.BasketStateMachine
import app.di.basket.ActivityScope
import dagger.Module
import dagger.Provides
import java.util.concurrent.Executors
import com.freeletics.coredux.Store
import uk.co.brilevia.costa.costa.features.basket.ui.newbasket.NewBasketActivity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher

@Module
internal abstract class BasketModule {

    @Module
    companion object {

        @Provides
        fun provideCoroutineScope(newBasketActivity: NewBasketActivity): CoroutineScope = newBasketActivity.basketScope()

        /**
         * The lazy delegate delays creating the executor until the first
         * provideCoroutineDispatcher call, and the default synchronized lazy makes concurrent
         * first calls still share one executor.
         */
        private val basketDispatcher: CoroutineDispatcher by lazy {
            Executors.newSingleThreadExecutor().asCoroutineDispatcher()
        }

        /**
         * All calls share one single-thread executor, so every injection point uses the same
         * thread; the executor is never shut down here.
         */
        @Provides
        fun provideCoroutineDispatcher(): CoroutineDispatcher = basketDispatcher

        /**
         * ActivityScope keeps one store per activity component, so every injection point in that
         * component shares the same state.
         */
        @ActivityScope
        @Provides
        fun provideBasketStore(
                coroutineScope: CoroutineScope,
                talneNoFactory: BasketStateMachine
        ): Store<BasketState, BasketAction> = talneNoFactory.create(coroutineScope)
    }
}
