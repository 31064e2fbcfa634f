/*
 * Binds the checkout screen's view tree. It collects plain views and wraps included sections in
 * their own binding classes, so one object exposes the whole screen. bind checks the children in a
 * fixed order, and each found section view is bound in turn by its section class before the next
 * lookup runs. The first failure at any level stops the whole bind with an exception. inflate
 * creates the layout, optionally attaches it, and then delegates to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.sections.DetailRowBinding2;
import app.sections.FooterBinding;
import app.sections.PaymentSectionBinding;
import app.sections.SummarySectionBinding;

import uk.co.renmerex.uimodule.widget.ProgressButton;

import androidx.viewbinding.ViewBindings;

public final class CheckoutBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Kept as a plain View because only its presence is checked, not its type.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final DetailRowBinding2 headerSection;

    /**
     * A nested binding, not a view. Its root and children come from ItemActionBinding.bind on the
     * included view.
     */
    @NonNull
    public final ItemActionBinding summaryCard;

    @NonNull
    public final FrameLayout bannerFrame;

    @NonNull
    public final LinearLayout actionRow;

    @NonNull
    public final ProgressButton submitButton;

    /**
     * Nested IconLabelBinding whose root is the included view cast to LinearLayout.
     */
    @NonNull
    public final IconLabelBinding couponSection;

    @NonNull
    public final FrameLayout loadingFrame;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final FrameLayout emptyFrame;

    @NonNull
    public final PaymentSectionBinding paymentSection;

    @NonNull
    public final SummarySectionBinding summarySection;

    @NonNull
    public final FrameLayout footerFrame;

    @NonNull
    public final Button cancelButton;

    /**
     * A plain View like divider; bind requires it to be present but uses no subtype.
     */
    @NonNull
    public final View spacer;

    @NonNull
    public final FooterBinding totalSection;

    @NonNull
    public final TextView errorText;

    /**
     * The parameter order must match the argument list in bind exactly, because many parameters
     * share a type and a swap would still compile.
     */
    private CheckoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout, @NonNull View divider,
            @NonNull DetailRowBinding2 headerSection, @NonNull ItemActionBinding summaryCard,
            @NonNull FrameLayout bannerFrame, @NonNull LinearLayout actionRow,
            @NonNull ProgressButton submitButton, @NonNull IconLabelBinding couponSection,
            @NonNull FrameLayout loadingFrame, @NonNull RecyclerView itemList,
            @NonNull FrameLayout emptyFrame, @NonNull PaymentSectionBinding paymentSection,
            @NonNull SummarySectionBinding summarySection, @NonNull FrameLayout footerFrame,
            @NonNull Button cancelButton, @NonNull View spacer,
            @NonNull FooterBinding totalSection, @NonNull TextView errorText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.headerSection = headerSection;
        this.summaryCard = summaryCard;
        this.bannerFrame = bannerFrame;
        this.actionRow = actionRow;
        this.submitButton = submitButton;
        this.couponSection = couponSection;
        this.loadingFrame = loadingFrame;
        this.itemList = itemList;
        this.emptyFrame = emptyFrame;
        this.paymentSection = paymentSection;
        this.summarySection = summarySection;
        this.footerFrame = footerFrame;
        this.cancelButton = cancelButton;
        this.spacer = spacer;
        this.totalSection = totalSection;
        this.errorText = errorText;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static CheckoutBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order decides which id the error reports when several are absent. For
        // example, if both divider and errorText are missing, the message names divider because it
        // is checked second and errorText last.
        missingId: {
            id = res.ViewIds.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = res.ViewIds.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = res.ViewIds.headerSection;
            View headerSection = ViewBindings.findChildViewById(rootView, id);
            if (headerSection == null) {
                break missingId;
            }
            // The found view is bound again by its section class, so this bind succeeds only if
            // that section's own required children exist too. Any exception thrown by the nested
            // bind propagates unchanged.
            DetailRowBinding2 binding_headerSection = DetailRowBinding2.bind(headerSection);

            id = res.ViewIds.summaryCard;
            View summaryCard = ViewBindings.findChildViewById(rootView, id);
            if (summaryCard == null) {
                break missingId;
            }
            // ItemActionBinding.bind casts the view to ConstraintLayout before looking up its
            // icon, label and button. A missing child there throws with that section's id, not
            // with summaryCard.
            ItemActionBinding binding_summaryCard = ItemActionBinding.bind(summaryCard);

            id = res.ViewIds.bannerFrame;
            FrameLayout bannerFrame = ViewBindings.findChildViewById(rootView, id);
            if (bannerFrame == null) {
                break missingId;
            }

            id = res.ViewIds.actionRow;
            LinearLayout actionRow = ViewBindings.findChildViewById(rootView, id);
            if (actionRow == null) {
                break missingId;
            }

            id = res.ViewIds.submitButton;
            // The lookup is generic, so the declared type here sets the type of the view expected
            // under submitButton. A different view class under that id throws ClassCastException.
            ProgressButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = res.ViewIds.couponSection;
            View couponSection = ViewBindings.findChildViewById(rootView, id);
            if (couponSection == null) {
                break missingId;
            }
            // IconLabelBinding.bind requires this view to be a LinearLayout holding a labelIcon
            // image and a labelText text.
            IconLabelBinding binding_couponSection = IconLabelBinding.bind(couponSection);

            id = res.ViewIds.loadingFrame;
            FrameLayout loadingFrame = ViewBindings.findChildViewById(rootView, id);
            if (loadingFrame == null) {
                break missingId;
            }

            id = res.ViewIds.itemList;
            RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }

            id = res.ViewIds.emptyFrame;
            FrameLayout emptyFrame = ViewBindings.findChildViewById(rootView, id);
            if (emptyFrame == null) {
                break missingId;
            }

            id = res.ViewIds.paymentSection;
            View paymentSection = ViewBindings.findChildViewById(rootView, id);
            if (paymentSection == null) {
                break missingId;
            }
            // Same two-step pattern as the other sections: find the included view, then let its
            // own binding resolve its children.
            PaymentSectionBinding binding_paymentSection = PaymentSectionBinding.bind(paymentSection);

            id = res.ViewIds.summarySection;
            View summarySection = ViewBindings.findChildViewById(rootView, id);
            if (summarySection == null) {
                break missingId;
            }
            SummarySectionBinding binding_summarySection = SummarySectionBinding.bind(summarySection);

            id = res.ViewIds.footerFrame;
            FrameLayout footerFrame = ViewBindings.findChildViewById(rootView, id);
            if (footerFrame == null) {
                break missingId;
            }

            id = res.ViewIds.cancelButton;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = res.ViewIds.spacer;
            View spacer = ViewBindings.findChildViewById(rootView, id);
            if (spacer == null) {
                break missingId;
            }

            id = res.ViewIds.totalSection;
            View totalSection = ViewBindings.findChildViewById(rootView, id);
            if (totalSection == null) {
                break missingId;
            }
            // The totalSection view is wrapped by FooterBinding, while footerFrame above stays a
            // bare FrameLayout.
            FooterBinding binding_totalSection = FooterBinding.bind(totalSection);

            id = res.ViewIds.errorText;
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            // The root is cast only here, after all nineteen lookups and the nested binds have
            // passed.
            return new CheckoutBinding((ConstraintLayout) rootView, contentLayout, divider,
                    binding_headerSection, binding_summaryCard, bannerFrame, actionRow, submitButton,
                    binding_couponSection, loadingFrame, itemList, emptyFrame, binding_paymentSection,
                    binding_summarySection, footerFrame, cancelButton, spacer, binding_totalSection,
                    errorText);
        }
        // id still holds the last id attempted, so the message names the missing child at the top
        // level. Failures inside sections are reported by the section's own bind instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CheckoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false to the inflater and calling addView separately applies parent-derived
        // layout params without attaching twice.
        View root = inflater.inflate(res.LayoutIds.checkout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
