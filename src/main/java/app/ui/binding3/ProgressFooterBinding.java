/*
 * Wraps an already inflated view tree holding a progress button, two included sections, a content
 * layout and two texts; no inflate method exists, so callers pass a view to bind. bind looks up
 * each child in order. It hands the included sections to LabelPairBinding and
 * ProgressButtonContainerBinding, whose own lookups may throw first. The root is kept as a plain
 * View without any cast.
 */
package app.ui.binding3;

import static androidx.viewbinding.ViewBindings.findChildViewById;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources6.ViewIds;
import uk.co.renmerex.uimodule.widget.ProgressButton;

public final class ProgressFooterBinding {
    public final ProgressButton actionButton;

    public final LabelPairBinding headerSection;

    public final ConstraintLayout contentLayout;

    public final ProgressButtonContainerBinding footerSection;

    public final TextView primaryText;

    public final TextView secondaryText;

    /**
     * Stored as a plain View, so bind accepts any root type.
     */
    private final View root;

    private ProgressFooterBinding(View root, ProgressButton actionButton, LabelPairBinding headerSection,
            ConstraintLayout contentLayout, ProgressButtonContainerBinding footerSection, TextView primaryText,
            TextView secondaryText) {
        this.root = root;
        this.actionButton = actionButton;
        this.headerSection = headerSection;
        this.contentLayout = contentLayout;
        this.footerSection = footerSection;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    /**
     * Returns a complete binding or throws a NullPointerException naming the first missing ID. The
     * nesting keeps id equal to the lookup that failed.
     */
    public static ProgressFooterBinding bind(View view) {
        int id = ViewIds.progressFooterActionButton;
        ProgressButton actionButton = (ProgressButton) findChildViewById(view, id);
        if (actionButton != null) {
            id = ViewIds.progressFooterHeader;
            View headerView = findChildViewById(view, id);
            if (headerView != null) {
                // The header is an included section; its bind runs its own checks before the
                // content layout is looked up.
                LabelPairBinding headerSection = LabelPairBinding.bind(headerView);

                id = ViewIds.progressFooterContentLayout;
                ConstraintLayout contentLayout = (ConstraintLayout) findChildViewById(view, id);
                if (contentLayout != null) {
                    id = ViewIds.progressFooterFooter;
                    View footerView = findChildViewById(view, id);
                    if (footerView != null) {
                        // The footer section is bound here, so a missing view inside it throws
                        // before the two texts are checked.
                        ProgressButtonContainerBinding footerSection = ProgressButtonContainerBinding.bind(footerView);

                        id = ViewIds.progressFooterPrimaryText;
                        TextView primaryText = (TextView) findChildViewById(view, id);
                        if (primaryText != null) {
                            id = ViewIds.progressFooterSecondaryText;
                            TextView secondaryText = (TextView) findChildViewById(view, id);
                            if (secondaryText != null) {
                                // The root is passed through uncast, unlike the other bindings in
                                // this package.
                                return new ProgressFooterBinding(view, actionButton, headerSection, contentLayout, footerSection, primaryText, secondaryText);
                            }
                        }
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
