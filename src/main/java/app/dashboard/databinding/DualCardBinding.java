/*
 * Abstract data-binding base holding two card, icon and label triples for the dual card layout; a
 * concrete subclass supplies the views through the constructor.
 */
package app.dashboard.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dashboard.R;

public abstract class DualCardBinding extends ViewDataBinding {

    public final CardView firstCard;
    public final ImageView firstIcon;
    public final TextView firstLabel;
    public final CardView secondCard;
    public final ImageView secondIcon;
    public final TextView secondLabel;

    protected DualCardBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView firstCard, ImageView firstIcon, TextView firstLabel, CardView secondCard, ImageView secondIcon, TextView secondLabel) {
        // The local field count goes to ViewDataBinding unchanged; the six views are only stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstCard = firstCard;
        this.firstIcon = firstIcon;
        this.firstLabel = firstLabel;
        this.secondCard = secondCard;
        this.secondIcon = secondIcon;
        this.secondLabel = secondLabel;
    }
    public static DualCardBinding bind(View view) {
        // Uses the default binding component set in DataBindingUtil.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DualCardBinding bindWithComponent(View view,
            Object component) {
        // ViewDataBinding.bind resolves the binding for item_dual_card; the cast throws
        // ClassCastException if that binding is not a DualCardBinding.
        return (DualCardBinding) ViewDataBinding.bind(component, view, R.layout.item_dual_card);
    }


}
