package basket3

import app.basket.BasketAction
import app.basket.BasketState
import app.basket.BasketStateMachine
import dagger.Module
import dagger.Provides
import java.util.concurrent.Executors
import r7.i_2
import uk.co.brilevia.costa.costa.features.basket.ui.newbasket.NewBasketActivity
import wp.i0_2
import wp.n0_2
import wp.r1_2

@Module
internal abstract class BasketModule {

    @Module
    companion object {

        /**
         * The basket scope comes from the activity, so work launched in it is bound to that
         * activity's scope rather than to the app.
         */
        @Provides
        fun provideCoroutineScope(newBasketActivity: NewBasketActivity): n0_2 = newBasketActivity.basketScope()

        /**
         * Each call creates a new single-thread executor, so every injection point gets its own
         * thread; the executor is never shut down here.
         */
        @Provides
        fun provideSingleThreadDispatcher(): i0_2 = r1_2.b(Executors.newSingleThreadExecutor())

        /**
         * The store is created in the activity scope, so it cannot outlive that scope.
         */
        @Provides
        fun createTalneNoStore(
                coroutineScope: n0_2,
                talneNoFactory: BasketStateMachine
        ): i_2<BasketState, BasketAction> = talneNoFactory.create(coroutineScope)
    }
}
