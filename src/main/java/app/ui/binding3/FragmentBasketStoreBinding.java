/*
 * The constructor, setViewModel and every observed LiveData change each set the dirty flag and ask
 * ViewDataBinding for a rebind. executeBindings then clears the flag, registers the four LiveData
 * slots again and copies their current values into the views.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import uk.co.brilevia.costa.costa.R;
import uk.co.brilevia.costa.costa.features.basket.ui.newbasket.basket.store.BasketStoreViewModel;

/**
 * Data binding of fragment_basket_store (the basket's store section): the store's name, the ready
 * time and the pick-up point follow the view model's LiveData while a lifecycle owner is set, and
 * the two change buttons call its change actions.
 */
public class FragmentBasketStoreBinding extends ViewDataBinding {
    @NonNull
    public final TextView basketStoreName;
    @NonNull
    public final TextView basketReadyTime;
    @NonNull
    public final Button basketChangeStore;
    @NonNull
    public final TextView basketPickupPoint;
    @NonNull
    public final Button basketChangePickupPoint;

    @Nullable
    private BasketStoreViewModel mViewModel;
    private boolean mDirty;

    public FragmentBasketStoreBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 is the number of local observer slots that ViewDataBinding sets up;
        // executeBindings uses slots 0 to 3, one for each LiveData.
        super(bindingComponent, root, 4);
        basketStoreName = root.findViewById(R.id.basket_store_name);
        basketReadyTime = root.findViewById(R.id.basket_ready_time);
        basketChangeStore = root.findViewById(R.id.basket_change_store);
        basketPickupPoint = root.findViewById(R.id.basket_pickup_point);
        basketChangePickupPoint = root.findViewById(R.id.basket_change_pickup_point);
        setRootTag(root);
        // The first bind runs with no view model, so it sets every text to null, hides the pickup
        // views and leaves the buttons without listeners.
        invalidateAll();
    }

    public void setViewModel(@Nullable BasketStoreViewModel viewModel) {
        mViewModel = viewModel;
        // null is accepted: the next bind clears the texts, hides the pickup views and removes
        // both click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirty = true;
        }
        requestRebind();
    }

    /**
     * executePendingBindings skips executeBindings while this returns false.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirty;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirty = true;
        }
        // Neither the slot nor the field id is checked, so any single change marks the binding
        // dirty and all four values are read again; returning true makes ViewDataBinding request
        // the rebind.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared before anything is read, so a change that arrives during the
            // bind sets it again and schedules another pass instead of being lost.
            mDirty = false;
        }
        // The lambdas need a final local to capture, and it ties the click handlers to the model
        // used in this bind.
        final BasketStoreViewModel viewModel = mViewModel;
        basketStoreName.setText(observed(0, viewModel == null ? null : viewModel.getStoreName()));
        basketReadyTime.setText(observed(1, viewModel == null ? null : viewModel.getReadyTime()));
        basketPickupPoint.setText(observed(2, viewModel == null ? null : viewModel.getPickupPoint()));
        // A view is visible only when the value is Boolean.TRUE. A null view model, a null
        // LiveData, a null value or false each give GONE, and that result applies to both the
        // pickup text and its change button.
        int pickupVisibility = Boolean.TRUE.equals(observed(3, viewModel == null ? null : viewModel.getPickupPointVisible()))
                ? View.VISIBLE : View.GONE;
        basketPickupPoint.setVisibility(pickupVisibility);
        basketChangePickupPoint.setVisibility(pickupVisibility);
        basketChangeStore.setOnClickListener(viewModel == null ? null : view -> viewModel.onChangeStoreClicked());
        basketChangePickupPoint.setOnClickListener(viewModel == null ? null : view -> viewModel.onChangePickupPointClicked());
    }

    /** Observes [liveData] in slot [localFieldId] (a change rebinds) and gives its value. */
    private <T> T observed(int localFieldId, LiveData<T> liveData) {
        // Registering null removes the slot's observer, so after a null view model nothing stays
        // attached to the old LiveData.
        updateLiveDataRegistration(localFieldId, liveData);
        return liveData == null ? null : liveData.getValue();
    }
}
