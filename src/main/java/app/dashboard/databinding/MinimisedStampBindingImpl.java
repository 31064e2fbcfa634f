/*
 * Subclass of MinimisedStampBinding that drives the tile through ViewDataBinding's rebind cycle,
 * writing only the views whose dirty bits are set. Each text setter stores its value, sets its own
 * bit, notifies observers and requests a rebind; the game item setter only stores the item. The
 * setters write the parent's fields crosswise and executeBindings reads them back the same way, so
 * the first text ends up in the subtitle, the second as the icon URL and the third in the title.
 */
package app.dashboard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.dashboard.BindingIds;
import app.dashboard.ViewIds;
import app.resources4.DialogImages;
import app.sections.ViewExtensions;

import uk.co.renmerex.dashboardmodule.dashboard.DashboardItem;

public class MinimisedStampBindingImpl extends MinimisedStampBinding {

    /**
     * Slots for views found by id: end guideline 4, start guideline 5; slot 0 is cast to the card
     * root and slot 1 to the icon.
     */
    @NonNull
    private static final SparseIntArray sparseIntArray = new SparseIntArray();

    @NonNull
    private final CardView cardView;

    /**
     * Bits 1, 2 and 4 mark the first, second and third texts, and bit 16 means everything is
     * invalid; accessed only under the binding's monitor.
     */
    private long dirtyFlags = -1L;

    static {
        sparseIntArray.put(ViewIds.endGuideline, 4);
        sparseIntArray.put(ViewIds.startGuideline, 5);
    }

    public MinimisedStampBindingImpl(@Nullable final DataBindingComponent bindingComponent,
            @NonNull final View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sparseIntArray));
    }

    private MinimisedStampBindingImpl(final DataBindingComponent bindingComponent,
            final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (Guideline) bindings[5],
                (Guideline) bindings[4], (TextView) bindings[3], (TextView) bindings[2]);
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setFirstText(@Nullable final String firstText) {
        // Stored in thirdText, which executeBindings reads for the subtitle when bit 1 is set.
        this.thirdText = firstText;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingIds.firstText);
        super.requestRebind();
    }

    @Override
    public void setSecondText(@Nullable final String secondText) {
        // Stored in firstText, which executeBindings reads as the image URL when bit 2 is set.
        this.firstText = secondText;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BindingIds.secondText);
        super.requestRebind();
    }

    @Override
    public void setWeldeTorItem(@Nullable final DashboardItem.CommonGameItem commonGameItem) {
        // No dirty bit and no rebind request, so a new item changes no view by itself.
        this.weldeTorItem = commonGameItem;
    }

    @Override
    public void setThirdText(@Nullable final String thirdText) {
        // Stored in secondText, which executeBindings reads as the title when bit 4 is set.
        this.secondText = thirdText;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(BindingIds.thirdText);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns 16 rather than ORing it; that passes every mask in executeBindings because
            // each mask includes 16.
            this.dirtyFlags = 16L;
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String minimisedWeldeTorViewModel_SecondStampTypeImageUrl = this.thirdText;
        String miniStampTitle = this.firstText;
        String miniStampCaption = this.secondText;
        // Each mask pairs one text bit with bit 16: 17 for the subtitle, 18 for the image and 20
        // for the title. Example: if only setThirdText ran since the last pass, flags are 4, so
        // only 4 & 20 is non-zero and only the title is rewritten; after invalidateAll, 16 matches
        // all three.
        long dirtyFlagsFlag1 = dirtyFlags & 17L;
        long dirtyFlagsFlag2 = dirtyFlags & 20L;
        if ((dirtyFlags & 18L) != 0L) {
            ViewExtensions.loadImage(this.iconView, miniStampTitle,
                    AppCompatResources.getDrawable(this.iconView.getContext(),
                            DialogImages.placeholder));
        }
        if (dirtyFlagsFlag2 != 0L) {
            TextViewBindingAdapter.setText(this.titleView, miniStampCaption);
        }
        if (dirtyFlagsFlag1 != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView,
                    minimisedWeldeTorViewModel_SecondStampTypeImageUrl);
        }
    }
}
