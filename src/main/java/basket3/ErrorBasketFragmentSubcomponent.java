/*
 * Dagger Android injector contract for ErrorBasketFragment; the nested Builder is the
 * AndroidInjector.Factory that creates it.
 */
package basket3;

import dagger.android.AndroidInjector;
import uk.co.brilevia.costa.costa.features.basket.ui.newbasket.errorbasket.ErrorBasketFragment;

public interface ErrorBasketFragmentSubcomponent extends AndroidInjector<ErrorBasketFragment> {

    public interface Builder extends AndroidInjector.Factory<ErrorBasketFragment> {
    }
}
