/*
 * Dagger Android injector contract for BasketPanelFragment, created through its nested
 * AndroidInjector.Factory Builder.
 */
package basket3;

import dagger.android.AndroidInjector;
import screens.BasketPanelFragment;

public interface BasketPanelFragmentSubcomponent extends AndroidInjector<BasketPanelFragment> {

    public interface Builder extends AndroidInjector.Factory<BasketPanelFragment> {
    }
}
