package app.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.dashboard.Layouts;

import uk.co.renmerex.dashboardmodule.dashboard.DashboardItem;
import uk.co.renmerex.dashboardmodule.dashboard.widget.weldetor.BeansStampsView;

/**
 * Data-binding base for the beans stamps card, exposing its text, icon, guideline and custom
 * stamps view.
 */
public abstract class BeansStampsBinding extends ViewDataBinding {

    /**
     * Set through setBeansStamps; read by executeBindings to fill the count and label.
     */
    protected DashboardItem.BeansItem beansStamps;

    @NonNull
    public final BeansStampsView beansStampsView;

    @NonNull
    public final AppCompatTextView countText;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final AppCompatTextView pointsText;

    protected BeansStampsBinding(@Nullable final Object _bindingComponent,
            @NonNull final View _root, final int _localFieldCount,
            @NonNull final BeansStampsView beansStampsView,
            @NonNull final AppCompatTextView countText,
            @NonNull final AppCompatTextView pointsText,
            @NonNull final AppCompatImageView iconView, @NonNull final Guideline guideline,
            @NonNull final AppCompatTextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.beansStampsView = beansStampsView;
        this.countText = countText;
        this.pointsText = pointsText;
        this.iconView = iconView;
        this.guideline = guideline;
        this.labelText = labelText;
    }

    @Nullable
    public DashboardItem.BeansItem getBeansStamps() {
        return beansStamps;
    }

    public abstract void setBeansStamps(@Nullable final DashboardItem.BeansItem beansStamps);

    @NonNull
    public static BeansStampsBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BeansStampsBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot,
            @Nullable final Object component) {
        // inflateInternal builds the subclass for this layout; the cast assumes that layout.
        return (BeansStampsBinding) ViewDataBinding.inflateInternal(inflater, Layouts.beansStamps,
                root, attachToRoot, component);
    }
}
