package app.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dashboard.R;

/**
 * Base for the item_dashboard_text layout; the subclass decides how text reaches the view.
 */
public abstract class TextStateBinding extends ViewDataBinding {

    protected String text;

    protected TextStateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public static TextStateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToParent) {
        return inflateWithComponent(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TextStateBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToParent, Object component) {
        // The returned type depends on the concrete binding registered for item_dashboard_text.
        return (TextStateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_dashboard_text, root, attachToParent, component);
    }
    public abstract void setValue(String value);
    public String getValue() {
        return text;
    }
}
