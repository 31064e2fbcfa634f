/*
 * Binds a FulfilmentViewModel to a clickable card: four LiveData values from the model drive a
 * title, a detail line, a subtitle set from a resource id, and whether the inner ConstraintLayout
 * is enabled, and clicking that layout calls onContinueClicked. Each LiveData has an observer slot
 * 0 to 3 whose change handler sets its own dirty flag; setViewModel sets flag 16 and invalidateAll
 * flag 32. executeBindings snapshots and clears the flags under the lock, re-reads and
 * re-registers only the LiveData whose flag, or the model or full-rebind flag, is set, then pushes
 * those values to the views.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.talneno.FulfilmentViewModel;
import app.resources6.ViewIds;
import app.sections.ViewExtensions;
import callback.ClickCallback;

public class ClickableCardBinding extends ItemBaseBinding implements ClickCallback.ClickHandler {

    private static final SparseIntArray sViewsWithIds;
    // Bits 0-3 track the observed LiveData fields, bit 4 the view model, bit 5 a full rebind.
    private long mDirtyFlags = -1L;
    private final FrameLayout mboundView0;
    private final ConstraintLayout mboundView1;
    private final View.OnClickListener mCallback1;

    static {
        sViewsWithIds = new SparseIntArray();
        // The icon view is located by this id rather than by a binding tag, and mapBindings stores
        // it at index 5 of the 6-slot array.
        sViewsWithIds.put(ViewIds.icon, 5);
    }

    public ClickableCardBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
    }

    /**
     * Slot 2 observes getIconRes; only fieldId 0, the whole-value change LiveData reports, sets
     * flag 4 and returns true so the framework schedules a rebind that refreshes subtitleText.
     */
    private boolean onChangeCountData(LiveData<Integer> liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 observes getCollectOnly; a change sets flag 2, which refreshes the enabled state of
     * the inner layout.
     */
    private boolean onChangeEnabledData(LiveData<Boolean> liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 observes getInfoText; a change sets flag 8, which refreshes titleView.
     */
    private boolean onChangeTextData(LiveData<String> liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0 observes getStoreName; a change sets flag 1, which refreshes detailText.
     */
    private boolean onChangeLabelData(LiveData<String> liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(FulfilmentViewModel fulfilmentViewModel) {
        // The field is written before the flag, so the rebind requested below reads the new model;
        // flag 16 is in all four masks, so a new model re-reads and re-registers every LiveData.
        this.viewModel = fulfilmentViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending flags with 32, which is also in every mask, so every value is
            // re-read and the click listener is set again.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int i, View view) {
        // Read once into a local so the check and the call use the same model; with none set the
        // click is ignored.
        FulfilmentViewModel fulfilmentViewModel = this.viewModel;
        if (fulfilmentViewModel != null) {
            fulfilmentViewModel.onContinueClicked();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        FulfilmentViewModel fulfilmentViewModel = this.viewModel;
        // Defaults used when the model or its LiveData is null: null text, disabled (false) and
        // resource 0.
        String storeName = null;
        boolean collectOnly = false;
        int iconRes = 0;
        String infoText = null;
        // 63 covers all six flags. Each mask below is a LiveData's own flag plus 16 and 32: 49 =
        // 1+16+32 for the store name, 50 for collectOnly, 52 for the icon resource and 56 for the
        // info text. Example: only the store name emits, so flags = 1; 1 & 49 is non-zero while 1
        // & 50, 52 and 56 are zero, so only detailText is updated.
        if ((63 & dirtyFlags) != 0) {
            if ((dirtyFlags & 49) != 0) {
                LiveData<String> storeNameData;
                if (fulfilmentViewModel != null) {
                    storeNameData = fulfilmentViewModel.getStoreName();
                } else {
                    storeNameData = null;
                }
                // Registering the current LiveData in slot 0 replaces any earlier one, so a
                // replaced model's old LiveData stops triggering rebinds; null just clears the
                // slot.
                updateLiveDataRegistration(0, storeNameData);
                storeName = storeNameData != null ? storeNameData.getValue() : null;
            }
            if ((50 & dirtyFlags) != 0) {
                LiveData<Boolean> collectOnlyData;
                if (fulfilmentViewModel != null) {
                    collectOnlyData = fulfilmentViewModel.getCollectOnly();
                } else {
                    collectOnlyData = null;
                }
                updateLiveDataRegistration(1, collectOnlyData);
                // safeUnbox turns a missing or null Boolean into false.
                collectOnly = safeUnbox(collectOnlyData != null ? collectOnlyData.getValue() : null);
            }
            if ((52 & dirtyFlags) != 0) {
                LiveData<Integer> iconResData;
                if (fulfilmentViewModel != null) {
                    iconResData = fulfilmentViewModel.getIconRes();
                } else {
                    iconResData = null;
                }
                updateLiveDataRegistration(2, iconResData);
                // A missing or null Integer becomes 0.
                iconRes = safeUnbox(iconResData != null ? iconResData.getValue() : null);
            }
            if ((56 & dirtyFlags) != 0) {
                LiveData<String> infoTextData;
                if (fulfilmentViewModel != null) {
                    infoTextData = fulfilmentViewModel.getInfoText();
                } else {
                    infoTextData = null;
                }
                updateLiveDataRegistration(3, infoTextData);
                if (infoTextData != null) {
                    infoText = infoTextData.getValue();
                }
            }
        }
        // The view writes use the same masks as the reads above, so a view is set only when its
        // value was just read.
        if ((56 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.titleView, infoText);
        }
        if ((dirtyFlags & 49) != 0) {
            TextViewBindingAdapter.setText(this.detailText, storeName);
        }
        if ((52 & dirtyFlags) != 0) {
            ViewExtensions.setTextFromResource(this.subtitleText, iconRes, null);
        }
        // The listener is attached only on a full rebind; a new model needs no reattach since
        // onClick reads the field when clicked.
        if ((dirtyFlags & 32) != 0) {
            this.mboundView1.setOnClickListener(this.mCallback1);
        }
        if ((50 & dirtyFlags) != 0) {
            ViewExtensions.setViewEnabled(this.mboundView1, collectOnly);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by observer slot to the handler that owns its flag; slots beyond 3 report no
        // change.
        if (localFieldId == 0) {
            return onChangeLabelData((LiveData) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeEnabledData((LiveData) object, fieldId);
        }
        if (localFieldId == 2) {
            return onChangeCountData((LiveData) object, fieldId);
        }
        if (localFieldId != 3) {
            return false;
        }
        return onChangeTextData((LiveData) object, fieldId);
    }

    private ClickableCardBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 4 is the number of LiveData observer slots, matching ids 0 to 3 used by
        // updateLiveDataRegistration.
        super(bindingComponent, view, 4, (AppCompatTextView) bindings[4], (TextView) bindings[2], (TextView) bindings[3], (ImageView) bindings[5]);
        this.titleView.setTag(null);
        this.detailText.setTag(null);
        this.subtitleText.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(view);
        // ClickCallback is given this binding and id 1; onClick ignores the id since this is the
        // only clickable view.
        this.mCallback1 = new ClickCallback(this, 1);
        // Sets flag 32, so the first executeBindings reads every value and attaches mCallback1.
        invalidateAll();
    }
}
