/*
 * Wraps a scrollable content layout whose root is a ScrollView. It gives typed access to a button,
 * texts, an icon, an inner ConstraintLayout, a Lottie animation and an included footer. inflate
 * creates the layout and hands it to bind. bind checks nine ids in a fixed order, throws a
 * NullPointerException naming the first one that is missing, and binds the footer last through
 * FooterBinding before building the result.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import app.resources6.ResourceIdsPrimary;
import app.resources6.ViewIds;
import app.sections.FooterBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollContentBinding2 {

    public final Button primaryButton;

    public final TextView titleText;

    public final ImageView iconImage;

    /**
     * Inner layout found by its own id. It is a different view from the root, which is the
     * ScrollView.
     */
    public final ConstraintLayout contentLayout;

    public final AppCompatTextView bodyText;

    public final LottieAnimationView animationView;

    public final TextView footerText;

    public final TextView captionText;

    public final FooterBinding includedLayout;

    /**
     * The passed root, cast to ScrollView. A root of another type throws a ClassCastException, but
     * only after every child lookup succeeds.
     */
    private final ScrollView rootScroll;

    private ScrollContentBinding2(ScrollView rootScroll, Button primaryButton, TextView titleText, ImageView iconImage, ConstraintLayout contentLayout, AppCompatTextView bodyText, LottieAnimationView animationView, TextView footerText, TextView captionText, FooterBinding includedLayout) {
        this.rootScroll = rootScroll;
        this.primaryButton = primaryButton;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.bodyText = bodyText;
        this.animationView = animationView;
        this.footerText = footerText;
        this.captionText = captionText;
        this.includedLayout = includedLayout;
    }

    public ScrollView getRoot() {
        return rootScroll;
    }

    public static ScrollContentBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params, and attaching is done separately below.
        // attachToParent true with a null parent throws a NullPointerException at addView.
        View root = inflater.inflate(ResourceIdsPrimary.scrollContent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ScrollContentBinding2 bind(View rootView) {
        // Each missing view breaks out with its id for the error below.
        int id;
        missingId: {
            // The lookups stop at the first null, so their order only decides which missing id is
            // reported when several views are absent.
            id = ViewIds.scrollPrimaryButton;
            Button primaryButton = (Button)ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = ViewIds.scrollTitleText;
            TextView titleText = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.scrollIconImage;
            ImageView iconImage = (ImageView)ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = ViewIds.scrollContentLayout;
            ConstraintLayout contentLayout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ViewIds.scrollBodyText;
            AppCompatTextView bodyText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
            if (bodyText == null) {
                break missingId;
            }

            // The cast assumes the view with this id is a LottieAnimationView. A view of another
            // type throws a ClassCastException instead of reaching the missing-id path.
            id = ViewIds.scrollAnimationView;
            LottieAnimationView animationView = (LottieAnimationView)ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = ViewIds.scrollFooterText;
            TextView footerText = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = ViewIds.scrollCaptionText;
            TextView captionText = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            // The include is found last, so the footer's own binding runs only after all eight
            // direct children are confirmed.
            id = ViewIds.scrollFooter;
            View footerView;
            footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }
            // Exceptions from FooterBinding.bind pass out unchanged instead of going through the
            // missing-id message.
            FooterBinding _includedLayout_footer = FooterBinding.bind(footerView);

            return new ScrollContentBinding2((ScrollView) rootView, primaryButton, titleText, iconImage, contentLayout, bodyText, animationView, footerText, captionText, _includedLayout_footer);
        }
        // For example, if only captionText is absent, the first seven lookups pass, id is left at
        // the caption id, and that name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
