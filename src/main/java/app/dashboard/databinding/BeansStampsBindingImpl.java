/*
 * Subclass of BeansStampsBinding that drives the card through ViewDataBinding's rebind cycle
 * instead of a boolean flag. The constructor maps the layout into a seven-slot view array, hands
 * the views to the parent, then calls invalidateAll. setBeansStamps records the item, sets a dirty
 * bit, notifies observers and requests a rebind. executeBindings later reads and clears the bits
 * and writes the count from getStamps and the scheme label.
 */
package app.dashboard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.dashboard.BindingIds;
import app.dashboard.ViewIds;
import app.resources4.ErrorCodes;

import uk.co.renmerex.dashboardmodule.dashboard.DashboardItem;
import uk.co.renmerex.dashboardmodule.dashboard.widget.weldetor.BeansStampsView;

public class BeansStampsBindingImpl extends BeansStampsBinding {

    /**
     * Maps view ids to slots for views found by id: stamps view 3, icon 4, guideline 5, points
     * text 6; slots 0, 1 and 2 are cast to the root layout, count text and label text.
     */
    @NonNull
    private static final SparseIntArray sparseIntArray = new SparseIntArray();

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Bit 1 means the item changed and bit 2 means everything is invalid; read and written only
     * inside synchronized blocks.
     */
    private long dirtyFlags = -1L;

    static {
        sparseIntArray.put(ViewIds.beansStampsView, 3);
        sparseIntArray.put(ViewIds.beansIcon, 4);
        sparseIntArray.put(ViewIds.guideline, 5);
        sparseIntArray.put(ViewIds.pointsText, 6);
    }

    public BeansStampsBindingImpl(@Nullable final DataBindingComponent bindingComponent,
            @NonNull final View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sparseIntArray));
    }

    private BeansStampsBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (BeansStampsView) bindings[3],
                (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[6],
                (AppCompatImageView) bindings[4], (Guideline) bindings[5],
                (AppCompatTextView) bindings[2]);
        this.countText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        // Sets bit 2 so the first executeBindings fills both texts even before any item arrives.
        invalidateAll();
    }

    @Override
    public void setBeansStamps(@Nullable final DashboardItem.BeansItem beansItem) {
        this.beansStamps = beansItem;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingIds.beansStamps);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping any pending item bit, but bit 2 alone still passes
            // the mask 3 in executeBindings.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, @Nullable final Object object,
            final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Copies and clears the flags under the lock so a setter running during the rebind
            // raises a fresh bit for the next pass. Example: setBeansStamps after construction
            // leaves 2|1 = 3; this pass takes 3, stores 0, and 3 & 3 is non-zero, so both texts
            // are rewritten.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DashboardItem.BeansItem beansItem = this.beansStamps;
        int beansScheme = 0;
        int stamps = 0;
        String stringValueOfBeansScheme = null;
        String stringValueOfStamps = null;
        if ((dirtyFlags & 3L) != 0L) {
            // A null item leaves both numbers at 0, so the count shows "0" and the label is
            // formatted with 0.
            if (beansItem != null) {
                beansScheme = beansItem.getBeansScheme();
                stamps = beansItem.getStamps();
            }
            stringValueOfBeansScheme = this.labelText.getResources().getString(
                    ErrorCodes.beansLabel, beansScheme);
            stringValueOfStamps = String.valueOf(stamps);
        }
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.countText, stringValueOfStamps);
            TextViewBindingAdapter.setText(this.labelText, stringValueOfBeansScheme);
        }
    }
}
