package app.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dashboard.R;
import uk.co.renmerex.dashboardmodule.dashboard.DashboardItem;

/**
 * Holds the three views of item_simple_animation plus the item they render.
 */
public abstract class DashboardItemBinding extends ViewDataBinding {

    /**
     * Protected so subclasses read it in executeBindings; set only through setItem.
     */
    protected DashboardItem.SimpleAnimationItem item;
    public final com.airbnb.lottie.LottieAnimationView animationView;
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    public final androidx.appcompat.widget.AppCompatTextView subtitleView;

    protected DashboardItemBinding(Object _bindingComponent, View _root, int _localFieldCount, com.airbnb.lottie.LottieAnimationView animationView, androidx.appcompat.widget.AppCompatTextView titleView, androidx.appcompat.widget.AppCompatTextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
    public static DashboardItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToParent) {
        return inflateWithComponent(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DashboardItemBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToParent, Object component) {
        // The cast relies on item_simple_animation being mapped to a DashboardItemBinding
        // subclass.
        return (DashboardItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_simple_animation, root, attachToParent, component);
    }
    public abstract void setItem(DashboardItem.SimpleAnimationItem value0);
    public DashboardItem.SimpleAnimationItem getItem() {
        return item;
    }
}
