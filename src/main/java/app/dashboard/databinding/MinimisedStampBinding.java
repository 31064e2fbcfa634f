package app.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.dashboard.Layouts;

import uk.co.renmerex.dashboardmodule.dashboard.DashboardItem;

public abstract class MinimisedStampBinding extends ViewDataBinding {

    /**
     * The setters store into differently named fields; the Impl defines which field each setter
     * fills.
     */
    protected String firstText;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final Guideline endGuideline;

    protected String secondText;

    /**
     * Stored only; setting it marks nothing dirty and triggers no rebind.
     */
    protected DashboardItem.CommonGameItem weldeTorItem;

    @NonNull
    public final TextView titleView;

    protected String thirdText;

    @NonNull
    public final TextView subtitleView;

    protected MinimisedStampBinding(@Nullable final Object _bindingComponent,
            @NonNull final View _root, final int _localFieldCount,
            @NonNull final ImageView iconView, @NonNull final Guideline startGuideline,
            @NonNull final Guideline endGuideline, @NonNull final TextView titleView,
            @NonNull final TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Nullable
    public DashboardItem.CommonGameItem getWeldeTorItem() {
        return weldeTorItem;
    }

    @NonNull
    public static MinimisedStampBinding inflate(
            @NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
            final boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MinimisedStampBinding inflate(
            @NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
            final boolean attachToRoot, @Nullable final Object component) {
        // The cast assumes inflateInternal builds this class's subclass for the layout.
        return (MinimisedStampBinding) ViewDataBinding
                .inflateInternal(inflater, Layouts.minimisedStamp, root, attachToRoot, component);
    }

    public abstract void setFirstText(@Nullable final String firstText);

    public abstract void setSecondText(@Nullable final String secondText);

    public abstract void setWeldeTorItem(
            @Nullable final DashboardItem.CommonGameItem weldeTorItem);

    public abstract void setThirdText(@Nullable final String thirdText);
}
