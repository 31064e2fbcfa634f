/*
 * Binder that looks up seven required views in the source by id and assigns them to
 * package-visible fields of a CostaCollapsibleLayout. The unbind method nulls those fields and
 * drops the target reference. ButterKnife's findRequiredViewAsType throws if an id is missing or
 * its view has the wrong type.
 */
package uk.co.brilevia.costa.costa.common.android.widget;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.brilevia.costa.costa.R;

public class CostaCollapsibleLayout_ViewBinding implements Unbinder {
    /**
     * Null after the first unbind, which is how repeated unbind calls are detected.
     */
    private CostaCollapsibleLayout target;

    public CostaCollapsibleLayout_ViewBinding(CostaCollapsibleLayout target, View source) {
        this.target = target;
        target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
        target.offersSwitch = Utils.findRequiredViewAsType(source, R.id.offersSwitch, "field 'offersSwitch'", SwitchCompat.class);
        target.emailCheckBox = Utils.findRequiredViewAsType(source, R.id.emailCheckBox, "field 'emailCheckBox'", CheckBox.class);
        target.mobileCheckBoxSms = Utils.findRequiredViewAsType(source, R.id.mobileCheckBoxSms, "field 'mobileCheckBoxSms'", CheckBox.class);
        target.mobileCheckBoxPush = Utils.findRequiredViewAsType(source, R.id.mobileCheckBoxPush, "field 'mobileCheckBoxPush'", CheckBox.class);
        target.postCheckBox = Utils.findRequiredViewAsType(source, R.id.postCheckBox, "field 'postCheckBox'", CheckBox.class);
        // The scroll view field is bound from the viewsToAnimateContainer id, not from an id of
        // the same name.
        target.animatedViewsScrollView = Utils.findRequiredViewAsType(source, R.id.viewsToAnimateContainer, "field 'animatedViewsScrollView'", ScrollView.class);
    }

    @Override
    public void unbind() {
        CostaCollapsibleLayout target = this.target;
        // A second unbind returns silently instead of throwing.
        if (target == null) {
            return;
        }
        // The reference is dropped before the fields are cleared, so any later unbind returns
        // early.
        this.target = null;

        target.parentLayout = null;
        target.offersSwitch = null;
        target.emailCheckBox = null;
        target.mobileCheckBoxSms = null;
        target.mobileCheckBoxPush = null;
        target.postCheckBox = null;
        target.animatedViewsScrollView = null;
    }
}
