/*
 * Binder that fills the four template view fields of a CostaTextInputLayout from the source by id.
 * The unbind method nulls those fields once and then ignores repeated calls. Missing or wrongly
 * typed views make findRequiredViewAsType throw.
 */
package uk.co.brilevia.costa.costa.common.android.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.brilevia.costa.costa.R;

public class CostaTextInputLayout_ViewBinding implements Unbinder {
    /**
     * A raw type, because the binder handles every generic variant of the layout alike.
     */
    private CostaTextInputLayout target;

    public CostaTextInputLayout_ViewBinding(CostaTextInputLayout target, View source) {
        this.target = target;
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
        target.errorImageView = Utils.findRequiredViewAsType(source, R.id.errorImageView, "field 'errorImageView'", ImageView.class);
        target.errorTextView = Utils.findRequiredViewAsType(source, R.id.errorTextView, "field 'errorTextView'", TextView.class);
        target.childViewFrameLayout = Utils.findRequiredViewAsType(source, R.id.childViewFrameLayout, "field 'childViewFrameLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        CostaTextInputLayout target = this.target;
        // A second unbind returns silently.
        if (target == null) {
            return;
        }
        this.target = null;

        target.titleTextView = null;
        target.errorImageView = null;
        target.errorTextView = null;
        target.childViewFrameLayout = null;
    }
}
