/*
 * Data binding for an animated dashboard card. setItem stores the item, raises a dirty bit and
 * asks for a rebind. executeBindings takes and clears the bits under the instance lock, resolves
 * the item's colour resources to colour ints, and writes them with the text resource ids to the
 * card and its two text views. The constructor maps four view slots from the root, clears their
 * tags and marks everything dirty, so the first execution applies the item.
 */
package app.dashboard.databinding;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dashboard.BR;
import dashboard.R;
import app.sections.ViewExtensions;
import uk.co.renmerex.dashboardmodule.dashboard.DashboardItem;

public class DashboardCardBinding extends DashboardItemBinding {

    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the animation view is looked up by id; it lands in slot 3 of the array that the
        // private constructor casts.
        sViewsWithIds.put(R.id.animationView, 3);
    }
    private final androidx.cardview.widget.CardView cardView;
    // 0x1L: item changed, 0x2L: all bindings invalidated
    private  long mDirtyFlags = -1;

    public DashboardCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    @Override
    public void setItem(DashboardItem.SimpleAnimationItem Item) {
        this.item = Item;
        synchronized(this) {
            // OR keeps a pending 0x2 bit. The lock pairs with executeBindings, which reads and
            // clears the bits under the same lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void markAllDirty()  {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        uk.co.renmerex.dashboardmodule.dashboard.DashboardItem.SimpleAnimationItem item = this.item;
        // Either bit triggers a refresh: after setItem the flags are 0x1, giving 1, and after
        // markAllDirty they are 0x2, giving 2; both are non-zero.
        long itemDirtyFlags = dirtyFlags & 0x3L;
        int itemBackgroundColorRef = 0;
        int itemTitleViewTextRef;
        int itemSubtitleViewTextColorRef;
        int itemTitleViewTextColorRef;
        int itemSubtitleViewTextRef;
        if (itemDirtyFlags != 0) {
            int titleRes;
            int subtitleColorRes;
            int titleColorRes;
            int subtitleRes;
            // With no item every value is 0, and the card background is set to colour int 0, which
            // is fully transparent.
            if (item != null) {
                itemBackgroundColorRef = ContextCompat.getColor(this.cardView.getContext(), item.getBackgroundColor());
                titleRes = item.getTitleRes();
                subtitleColorRes = ContextCompat.getColor(this.cardView.getContext(), item.getSubtitleColorRes());
                titleColorRes = ContextCompat.getColor(this.cardView.getContext(), item.getTitleColorRes());
                subtitleRes = item.getSubtitleRes();
            } else {
                titleRes = 0;
                subtitleColorRes = 0;
                subtitleRes = 0;
                titleColorRes = 0;
            }
            // The values are already ints, so safeUnbox returns them unchanged.
            itemBackgroundColorRef = ViewDataBinding.safeUnbox(itemBackgroundColorRef);
            itemTitleViewTextRef = ViewDataBinding.safeUnbox(titleRes);
            itemSubtitleViewTextColorRef = ViewDataBinding.safeUnbox(subtitleColorRes);
            itemTitleViewTextColorRef = ViewDataBinding.safeUnbox(titleColorRes);
            itemSubtitleViewTextRef = ViewDataBinding.safeUnbox(subtitleRes);
        } else {
            itemTitleViewTextRef = 0;
            itemSubtitleViewTextColorRef = 0;
            itemSubtitleViewTextRef = 0;
            itemTitleViewTextColorRef = 0;
        }
        if (itemDirtyFlags != 0) {
            this.cardView.setCardBackgroundColor(itemBackgroundColorRef);
            this.titleView.setTextColor(itemSubtitleViewTextColorRef);
            ViewExtensions.setTextFromResource(this.titleView, itemSubtitleViewTextRef, null);
            this.subtitleView.setTextColor(itemTitleViewTextColorRef);
            ViewExtensions.setTextFromResource(this.subtitleView, itemTitleViewTextRef, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no field change ever
        // requests a rebind.
        return false;
    }

    private DashboardCardBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
        , (com.airbnb.lottie.LottieAnimationView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        // The tags that marked these views for mapping are cleared, and setRootTag ties this
        // binding to the root view.
        this.cardView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        markAllDirty();
    }
}
