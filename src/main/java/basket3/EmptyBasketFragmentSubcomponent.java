/*
 * Dagger Android injector contract for EmptyBasketFragment; the nested Builder is the
 * AndroidInjector.Factory that creates it.
 */
package basket3;

import dagger.android.AndroidInjector;
import uk.co.brilevia.costa.costa.features.basket.ui.newbasket.emptybasket.EmptyBasketFragment;

public interface EmptyBasketFragmentSubcomponent extends AndroidInjector<EmptyBasketFragment> {

    public interface Builder extends AndroidInjector.Factory<EmptyBasketFragment> {
    }
}
