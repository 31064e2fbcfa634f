package app.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.dashboard.Layouts;

/**
 * Data-binding base for a layout bound to a single string value, applied by the subclass.
 */
public abstract class StringBinding extends ViewDataBinding {

    protected String value;

    protected StringBinding(@Nullable final Object _bindingComponent, @NonNull final View _root,
            final int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Nullable
    public String getValue() {
        return value;
    }

    public abstract void setValue(@Nullable final String value);

    @NonNull
    public static StringBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StringBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot,
            @Nullable final Object component) {
        // The cast assumes inflateInternal builds this class's subclass for stringItem.
        return (StringBinding) ViewDataBinding.inflateInternal(inflater, Layouts.stringItem, root,
                attachToRoot, component);
    }
}
