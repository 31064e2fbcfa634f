/*
 * Abstract data-binding base for a layout with one Button: it keeps that button as a public final
 * field and leaves subclasses to store and apply a click view model.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import app.ui.events.ClickEventViewModel;

public abstract class BaseButtonBinding extends ViewDataBinding {
    public final Button button;
    protected ClickEventViewModel listener;

    public abstract void setListener(ClickEventViewModel clickEventViewModel);

    protected BaseButtonBinding(Object obj, View view, int i, Button button) {
        super(obj, view, i);
        this.button = button;
    }
}
