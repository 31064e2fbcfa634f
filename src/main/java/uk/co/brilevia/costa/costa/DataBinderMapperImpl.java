/*
 * Resolves a data binding for an inflated view. getDataBinder looks the layout id up in a static
 * table to get a case number, checks the view's tag against that layout's expected tag string, and
 * builds the matching binding class. An unknown layout id yields null, while a known id with a
 * missing or mismatching tag throws. The multi-view overload only checks the first view's tag and
 * never builds a binding.
 */
package uk.co.brilevia.costa.costa;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.resources6.ResourceIdsPrimary;

import app.ui.binding3.ButtonBarBinding;
import app.ui.binding3.ClickableButtonBinding;
import app.ui.binding3.RecyclerViewFragmentBinding;
import app.ui.binding3.ListScreenBinding2;

/**
 * Maps layout resource ids to bindings for this module's basket layouts in the build (the line list,
 * the rewards, the empty and the error basket); other layouts go to the mappers from collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Case numbers are all positive because SparseIntArray.get returns 0 for a missing key, so 0
     * means the layout is not in this table.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(5);

    static {
        layoutIds.put(ResourceIdsPrimary.basketListFragment, 2);
        layoutIds.put(ResourceIdsPrimary.fragment_basket_rewards_list, 3);
        layoutIds.put(ResourceIdsPrimary.emptyBasketFragment, 4);
        layoutIds.put(ResourceIdsPrimary.errorBasketFragment, 5);
        // Unlike the four entries above, this one takes its id from the module's own R class
        // rather than ResourceIdsPrimary.
        layoutIds.put(R.layout.fragment_basket_store, 6);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 9 is only an initial size; the list holds just the base adapters mapper.
        ArrayList<DataBinderMapper> result = new ArrayList(9);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, a layout id never put in the table gives 0, skips the switch and falls
        // through to return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // For a known layout, a null tag is an error rather than a null result.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else {
                switch(localizedLayoutId) {
                    case 2:
                        // The tag must equal the string exactly, including the _0 suffix, so any
                        // other tag for this layout throws instead of returning null.
                        if ("layout/basket_list_fragment_0".equals(tag)) {
                            return new RecyclerViewFragmentBinding(bindingComponent, view);
                        }

                        throw new IllegalArgumentException("The tag for basket_list_fragment is invalid. Received: " + tag);
                    case 3:
                        if ("layout/basket_rewards_list_fragment_0".equals(tag)) {
                            return new ListScreenBinding2(bindingComponent, view);
                        }

                        throw new IllegalArgumentException("The tag for basket_rewards_list_fragment is invalid. Received: " + tag);
                    case 4:
                        if ("layout/empty_basket_fragment_0".equals(tag)) {
                            return new ButtonBarBinding(bindingComponent, view);
                        }

                        throw new IllegalArgumentException("The tag for empty_basket_fragment is invalid. Received: " + tag);
                    case 5:
                        if ("layout/error_basket_fragment_0".equals(tag)) {
                            return new ClickableButtonBinding(bindingComponent, view);
                        }

                        throw new IllegalArgumentException("The tag for error_basket_fragment is invalid. Received: " + tag);
                    case 6:
                        if ("layout/fragment_basket_store_0".equals(tag)) {
                            return new app.ui.binding3.FragmentBasketStoreBinding(bindingComponent, view);
                        }

                        throw new IllegalArgumentException("The tag for fragment_basket_store is invalid. Received: " + tag);
                }
            }
        }

        // Reached only for layout ids not in the table, since every stored case from 2 to 6 either
        // returns or throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null without a lookup, and a known id whose first view has
        // a tag still returns null.
        if (views != null && views.length != 0) {
            int localizedLayoutId = layoutIds.get(layoutId);
            if (localizedLayoutId > 0) {
                Object tag = views[0].getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
            }
        }

        return null;
    }
}
