/*
 * Dagger Android injector contract for BasketFragment, whose nested Builder is the
 * AndroidInjector.Factory that creates it.
 */
package basket3;

import dagger.android.AndroidInjector;
import uk.co.brilevia.costa.costa.features.basket.ui.newbasket.basket.BasketFragment;

public interface BasketFragmentSubcomponent extends AndroidInjector<BasketFragment> {

    public interface Builder extends AndroidInjector.Factory<BasketFragment> {
    }
}
