/*
 * Turns the progress detail screen's view tree into typed fields. inflate builds the tree from its
 * layout resource and hands the root to bind. bind walks the ids in a fixed order; for each
 * included layout it finds the include's root and immediately binds it with that layout's own
 * binding class before moving on. The first id not found ends the walk and is reported in a
 * NullPointerException. Failures inside a nested bind come from the nested class instead.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources6.ResourceIdsPrimary;
import app.resources6.ViewIds;
import app.sections.DetailRowBinding2;
import app.sections.FooterBinding;

/**
 * Holds the progress detail layout. headerInfo, footerDetail, totalRow and errorInclude are included layouts
 * held as their own bindings; all fields are non-null once bind returns.
 */
public final class ProgressDetailBinding {
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    @NonNull
    public final android.view.View divider;

    /**
     * headerLayout, contentLayout, bottomLayout and footerLayout are found by id below root. They
     * are separate views, not the view passed to bind.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;

    @NonNull
    public final ImageProgressBinding headerInfo;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    @NonNull
    public final uk.co.renmerex.uimodule.widget.ProgressButton submitButton;

    @NonNull
    public final android.widget.TextView statusText;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView loadingAnimation;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;

    @NonNull
    public final android.widget.LinearLayout actionRow;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;

    @NonNull
    public final DetailRowBinding2 footerDetail;

    @NonNull
    public final android.widget.TextView priceLabel;

    @NonNull
    public final android.widget.TextView quantityLabel;

    @NonNull
    public final android.widget.TextView totalLabel;

    @NonNull
    public final android.widget.TextView taxLabel;

    @NonNull
    public final FooterBinding totalRow;

    @NonNull
    public final android.widget.TextView noteText;

    /**
     * The last include to be bound; its id is the final one checked before the root cast.
     */
    @NonNull
    public final EmptyStateBinding errorInclude;

    private ProgressDetailBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout root,
                                  @NonNull android.view.View divider,
                                  @NonNull androidx.constraintlayout.widget.ConstraintLayout headerLayout,
                                  @NonNull ImageProgressBinding headerInfo,
                                  @NonNull androidx.constraintlayout.widget.ConstraintLayout contentLayout,
                                  @NonNull uk.co.renmerex.uimodule.widget.ProgressButton submitButton,
                                  @NonNull android.widget.TextView statusText,
                                  @NonNull com.airbnb.lottie.LottieAnimationView loadingAnimation,
                                  @NonNull androidx.constraintlayout.widget.ConstraintLayout bottomLayout,
                                  @NonNull android.widget.LinearLayout actionRow,
                                  @NonNull androidx.constraintlayout.widget.ConstraintLayout footerLayout,
                                  @NonNull DetailRowBinding2 footerDetail,
                                  @NonNull android.widget.TextView priceLabel,
                                  @NonNull android.widget.TextView quantityLabel,
                                  @NonNull android.widget.TextView totalLabel, @NonNull android.widget.TextView taxLabel,
                                  @NonNull FooterBinding totalRow,
                                  @NonNull android.widget.TextView noteText,
                                  @NonNull EmptyStateBinding errorInclude) {
        this.root = root;
        this.divider = divider;
        this.headerLayout = headerLayout;
        this.headerInfo = headerInfo;
        this.contentLayout = contentLayout;
        this.submitButton = submitButton;
        this.statusText = statusText;
        this.loadingAnimation = loadingAnimation;
        this.bottomLayout = bottomLayout;
        this.actionRow = actionRow;
        this.footerLayout = footerLayout;
        this.footerDetail = footerDetail;
        this.priceLabel = priceLabel;
        this.quantityLabel = quantityLabel;
        this.totalLabel = totalLabel;
        this.taxLabel = taxLabel;
        this.totalRow = totalRow;
        this.noteText = noteText;
        this.errorInclude = errorInclude;
    }

    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ProgressDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the root's layout_ attributes are ignored, and the
        // caller must add the view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Inflated detached, so the returned view is the layout's own root, which is what bind
        // needs. With attachToParent true it is added here, which needs a non-null parent.
        View root = inflater.inflate(ResourceIdsPrimary.progressDetail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressDetailBinding bind(@NonNull View rootView) {
        int id;
        // Before each lookup, id is set, so a break leaves id at the failing view. For example,
        // with statusText and noteText both absent, the walk stops at statusText; noteText is
        // never searched, and only statusText is named.
        missingId: {
            id = ViewIds.detailDivider;
            android.view.View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ViewIds.headerLayout;
            androidx.constraintlayout.widget.ConstraintLayout headerLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = ViewIds.headerInfo;
            // Found as a plain View since only the include's root is needed; the nested binding
            // types its children.
            android.view.View headerInfo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (headerInfo == null) {
                break missingId;
            }
            // Runs straight after the include is found, so a problem inside the header include
            // surfaces before contentLayout and the later ids are even looked up. This method does
            // not catch it.
            ImageProgressBinding headerInfoBinding = ImageProgressBinding.bind(headerInfo);

            id = ViewIds.contentLayout;
            androidx.constraintlayout.widget.ConstraintLayout contentLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ViewIds.detailSubmitButton;
            // The lookup is generic, so a view with this id but another class throws
            // ClassCastException at this assignment. It does not yield null and never reaches the
            // missing-id message.
            uk.co.renmerex.uimodule.widget.ProgressButton submitButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = ViewIds.statusText;
            android.widget.TextView statusText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = ViewIds.loadingAnimation;
            // Required like every other view here; a layout variant lacking it makes bind throw
            // rather than leave the field null.
            com.airbnb.lottie.LottieAnimationView loadingAnimation = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (loadingAnimation == null) {
                break missingId;
            }

            id = ViewIds.bottomLayout;
            androidx.constraintlayout.widget.ConstraintLayout bottomLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = ViewIds.actionRow;
            android.widget.LinearLayout actionRow = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (actionRow == null) {
                break missingId;
            }

            id = ViewIds.footerLayout;
            androidx.constraintlayout.widget.ConstraintLayout footerLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = ViewIds.footerDetail;
            android.view.View footerDetail = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (footerDetail == null) {
                break missingId;
            }
            // Second nested binding; its type comes from the app.sections package, so its own ids
            // and checks are defined there, not in this class.
            DetailRowBinding2 footerDetailBinding = DetailRowBinding2.bind(footerDetail);

            id = ViewIds.priceLabel;
            // The four labels are looked up one after another with no dependency between them.
            // Reordering them changes only which id is reported when several are missing.
            android.widget.TextView priceLabel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (priceLabel == null) {
                break missingId;
            }

            id = ViewIds.quantityLabel;
            android.widget.TextView quantityLabel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (quantityLabel == null) {
                break missingId;
            }

            id = ViewIds.totalLabel;
            android.widget.TextView totalLabel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (totalLabel == null) {
                break missingId;
            }

            id = ViewIds.taxLabel;
            android.widget.TextView taxLabel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (taxLabel == null) {
                break missingId;
            }

            id = ViewIds.totalRow;
            android.view.View totalRow = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (totalRow == null) {
                break missingId;
            }
            // Third nested binding, built from the include found under totalRow; like the others,
            // it is bound before noteText is looked up.
            FooterBinding totalRowBinding = FooterBinding.bind(totalRow);

            id = ViewIds.noteText;
            android.widget.TextView noteText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }

            id = ViewIds.errorInclude;
            android.view.View errorInclude = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (errorInclude == null) {
                break missingId;
            }
            // Last nested binding. Only after it succeeds is the root cast and the binding built,
            // so no partly filled object is returned when an earlier step fails.
            EmptyStateBinding errorIncludeBinding = EmptyStateBinding.bind(errorInclude);

            // The root must be a ConstraintLayout. Because the cast runs last, a wrong root type
            // throws ClassCastException only after all eighteen lookups and four nested binds have
            // succeeded.
            return new ProgressDetailBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
                    divider, headerLayout, headerInfoBinding, contentLayout, submitButton, statusText, loadingAnimation,
                    bottomLayout, actionRow, footerLayout, footerDetailBinding, priceLabel, quantityLabel, totalLabel,
                    taxLabel, totalRowBinding, noteText, errorIncludeBinding);
        }
        // Resources.getResourceName gives the full package:type/entry name for the failing id, so
        // the message names the view rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
