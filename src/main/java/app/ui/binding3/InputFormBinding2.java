/*
 * View binding for a form laid out in a LinearLayout: four text inputs, two icons, a progress
 * button, a title and an included footer. inflate loads layout ResourceIdsPrimary.y and calls
 * bind, which resolves each child by id and builds a nested FooterBinding for the footer view. It
 * throws a NullPointerException naming the first id it cannot find. All nine lookups are
 * mandatory, so the layout must contain each id for binding to succeed.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import app.resources6.ResourceIdsPrimary;
import app.resources6.ViewIds;
import app.sections.FooterBinding;
import uk.co.brilevia.costa.costa.common.android.widget.CostaTextInput;
import uk.co.renmerex.uimodule.widget.ProgressButton;
import androidx.viewbinding.ViewBindings;

public final class InputFormBinding2 {
    private final LinearLayout root;
    public final CostaTextInput firstInput;
    public final CostaTextInput secondInput;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final CostaTextInput thirdInput;
    public final CostaTextInput fourthInput;
    public final ProgressButton submitButton;
    public final AppCompatTextView titleView;
    /**
     * Holds the binding of the included footer layout, produced by FooterBinding.bind on the child
     * found under ViewIds.G9, so the footer's own children are reached through this object.
     */
    public final FooterBinding footer;

    private InputFormBinding2(LinearLayout root, CostaTextInput firstInput, CostaTextInput secondInput, ImageView firstIcon, ImageView secondIcon, CostaTextInput thirdInput, CostaTextInput fourthInput, ProgressButton submitButton, AppCompatTextView titleView, FooterBinding footer) {
        this.root = root;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.submitButton = submitButton;
        this.titleView = titleView;
        this.footer = footer;
    }

    public LinearLayout getRoot() {
        return this.root;
    }

    /**
     * Convenience overload for a view with no parent: a null parent and false for z mean nothing
     * is attached, and the caller adds getRoot() wherever it needs.
     */
    public static InputFormBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InputFormBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean z) {
        // attachToRoot is always false here; when z is true the view is attached through addView,
        // which avoids a double attachment while still using the parent for layout params.
        View inflate = inflater.inflate(ResourceIdsPrimary.y, parent, false);
        if (z) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    public static InputFormBinding2 bind(View view) {
        // i is reassigned before each lookup, so at the throw it holds the first id whose child
        // was null. For example, if both inputs and both icons are found but A1 is absent, the
        // message names A1.
        int i = ViewIds.l0;
        CostaTextInput costaTextInput = (CostaTextInput) ViewBindings.findChildViewById(view, i);
        if (costaTextInput != null) {
            i = ViewIds.m0;
            CostaTextInput costaTextInput2 = (CostaTextInput) ViewBindings.findChildViewById(view, i);
            if (costaTextInput2 != null) {
                i = ViewIds.q0;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView != null) {
                    i = ViewIds.r0;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (imageView2 != null) {
                        i = ViewIds.A1;
                        CostaTextInput costaTextInput3 = (CostaTextInput) ViewBindings.findChildViewById(view, i);
                        if (costaTextInput3 != null) {
                            i = ViewIds.F2;
                            CostaTextInput costaTextInput4 = (CostaTextInput) ViewBindings.findChildViewById(view, i);
                            if (costaTextInput4 != null) {
                                i = ViewIds.i8;
                                ProgressButton progressButton = (ProgressButton) ViewBindings.findChildViewById(view, i);
                                if (progressButton != null) {
                                    i = ViewIds.E9;
                                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                    if (appCompatTextView != null) {
                                        i = ViewIds.G9;
                                        // This child is fetched as a plain View because its
                                        // contents are bound separately by FooterBinding.bind.
                                        View find = ViewBindings.findChildViewById(view, i);
                                        if (find != null) {
                                            return new InputFormBinding2((LinearLayout) view, costaTextInput, costaTextInput2, imageView, imageView2, costaTextInput3, costaTextInput4, progressButton, appCompatTextView, FooterBinding.bind(find));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
