package app.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.dashboard.Layouts;

import uk.co.renmerex.dashboardmodule.dashboard.DashboardItem;

/**
 * Data-binding base for the stamp card item; the generated subclass decides how cardItem reaches
 * the views.
 */
public abstract class WeldeTorItemBinding extends ViewDataBinding {

    protected DashboardItem.BackgroundItem cardItem;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;

    protected WeldeTorItemBinding(@Nullable final Object _bindingComponent,
            @NonNull final View _root, final int _localFieldCount,
            @NonNull final AppCompatTextView subtitleText,
            @NonNull final AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Nullable
    public DashboardItem.BackgroundItem getCardItem() {
        return cardItem;
    }

    /**
     * Subclasses store the item and schedule a rebind; views change only when bindings execute.
     */
    public abstract void setCardItem(@Nullable final DashboardItem.BackgroundItem cardItem);

    @NonNull
    public static WeldeTorItemBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WeldeTorItemBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot,
            @Nullable final Object component) {
        // inflateInternal builds the subclass for this layout; the cast assumes that layout is a
        // weldeTorItem binding.
        return (WeldeTorItemBinding) ViewDataBinding.inflateInternal(inflater,
                Layouts.weldeTorItem, root, attachToRoot, component);
    }
}
