/*
 * Subclass of WeldeTorItemBinding that drives the card through ViewDataBinding's rebind cycle. The
 * constructor maps a four-slot view array, keeps the card and icon itself, clears the tags, marks
 * the root and invalidates everything. setCardItem stores the item, sets bit 1, notifies observers
 * and requests a rebind. executeBindings writes image, texts, colours and subtitle visibility
 * whenever bit 1 or the invalidate bit 2 is set, and with a null item it writes null into every
 * view.
 */
package app.dashboard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.dashboard.BindingIds;
import app.resources4.DialogImages;
import app.sections.ViewExtensions;

import uk.co.renmerex.dashboardmodule.dashboard.DashboardItem;

public class WeldeTorItemBindingImpl extends WeldeTorItemBinding {

    /**
     * No views are mapped by id, so mapBindings gets no id table; slot 0 is cast to the card and
     * slot 1 to the icon.
     */
    @Nullable
    private static final SparseIntArray sparseIntArray = null;

    @NonNull
    private final CardView cardView;

    @NonNull
    private final ImageView iconView;

    /**
     * Bit 1 marks a new item and bit 2 a full invalidation; accessed only inside synchronized
     * blocks.
     */
    private long dirtyFlags = -1L;

    public WeldeTorItemBindingImpl(@Nullable final DataBindingComponent bindingComponent,
            @NonNull final View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sparseIntArray));
    }

    private WeldeTorItemBindingImpl(final DataBindingComponent bindingComponent,
            final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[2]);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setCardItem(@Nullable final DashboardItem.BackgroundItem backgroundItem) {
        this.cardItem = backgroundItem;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingIds.cardItem);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed; bit 2 alone passes the mask 3 in executeBindings.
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
            // Copies and clears the flags under the lock, so a setCardItem that runs during the
            // rebind leaves a fresh bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DashboardItem.BackgroundItem cardItem = this.cardItem;
        boolean subtitleIsEmpty = false;
        String subtitle = null;
        String subtitleColor = null;
        String imageUrl = null;
        String titleColor = null;
        String title = null;
        if ((dirtyFlags & 3L) != 0L) {
            if (cardItem != null) {
                title = cardItem.getTitle();
                subtitle = cardItem.getSubtitle();
                imageUrl = cardItem.getImageUrl();
                subtitleColor = cardItem.getSubtitleColorHex();
                titleColor = cardItem.getTitleColorHex();
            }
            // Starts as subtitle != null and then becomes subtitle.isEmpty(), so it is true only
            // for a non-null empty subtitle; a null subtitle, as with a null item, counts as not
            // empty.
            boolean isEmpty = subtitle != null;
            if (isEmpty) {
                isEmpty = subtitle.isEmpty();
            }
            if ((dirtyFlags & 3L) != 0L) {
                if (isEmpty) {
                    dirtyFlags |= 8L;
                }
                else {
                    dirtyFlags |= 4L;
                }
            }
            if (isEmpty) {
                subtitleIsEmpty = true;
            }
        }
        if ((dirtyFlags & 3L) != 0L) {
            ViewExtensions.loadImage(this.iconView, imageUrl,
                    AppCompatResources.getDrawable(this.iconView.getContext(),
                            DialogImages.placeholder));
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            // 8 is View.GONE and 0 is View.VISIBLE: subtitle "" hides the view, while "Offer" or
            // null leaves it shown.
            this.subtitleText.setVisibility(subtitleIsEmpty ? 8 : 0);
            ViewExtensions.setTextColorHex(this.subtitleText, subtitleColor);
            TextViewBindingAdapter.setText(this.titleText, title);
            ViewExtensions.setTextColorHex(this.titleText, titleColor);
        }
    }
}
