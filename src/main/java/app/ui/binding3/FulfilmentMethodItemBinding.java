/*
 * Finds the five views of one fulfilment method row once, in the constructor, and exposes them,
 * together with the row's root, as public final fields; inflate is the only way to create a
 * binding.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import resources.R;

/**
 * A fulfilment method's row (basket.fulfilment.selection.FulfilmentMethodAdapter, layout
 * fulfilment_method_item): its name and description, the tick of the chosen method, the chevron of
 * one that opens more, and the change-time label.
 */
public final class FulfilmentMethodItemBinding {
    public final View rootView;
    public final TextView badgeText;
    public final TextView fulfilmentDesc;
    public final ImageView tick;
    public final ImageView chevron;
    public final TextView changeTimeLabel;

    private FulfilmentMethodItemBinding(View rootView) {
        this.rootView = rootView;
        // badgeText holds fulfilment_method_name. Each lookup searches the inflated row and its
        // children, and gives null where the id is absent.
        badgeText = rootView.findViewById(R.id.fulfilment_method_name);
        fulfilmentDesc = rootView.findViewById(R.id.fulfilment_method_description);
        tick = rootView.findViewById(R.id.fulfilment_method_tick);
        chevron = rootView.findViewById(R.id.fulfilment_method_chevron);
        changeTimeLabel = rootView.findViewById(R.id.fulfilment_method_change_time);
    }

    public static FulfilmentMethodItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed through. With true, inflate returns the parent, so the lookups
        // would search the whole parent rather than this row.
        return new FulfilmentMethodItemBinding(inflater.inflate(R.layout.fulfilment_method_item, parent, attachToParent));
    }
}
