/*
 * Wraps the detail screen layout in typed references to its views. inflate expands the layout and
 * passes the root to bind. bind finds eleven views beneath the root by ID, one after another, and
 * wraps three included sections in their own binding classes. Each lookup runs only if the one
 * before it succeeded, so the id variable always names the step that failed. The root
 * RelativeLayout is stored twice, as root and as detailLayout.
 */
package app.ui.binding3;

import static androidx.viewbinding.ViewBindings.findChildViewById;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import app.resources6.ResourceIdsPrimary;
import app.resources6.ViewIds;
import app.sections.DetailRowBinding2;

public final class DetailScreenBinding {
    public final FrameLayout headerContainer;

    /**
     * Binding over the included header view, built by TitleSubtitleBinding.bind from the view
     * found under the detail header ID.
     */
    public final TitleSubtitleBinding headerSection;

    public final LinearLayout bodyLayout;

    /**
     * Same object as root, because bind passes the root view for both constructor arguments.
     */
    public final RelativeLayout detailLayout;

    public final NestedScrollView scrollView;

    public final FrameLayout mediaContainer;

    public final TextView titleText;

    /**
     * Binding over the included status view, built by DetailRowBinding2.bind during this class's
     * bind.
     */
    public final DetailRowBinding2 statusSection;

    public final GuidelineBinding actionSection;

    public final LinearLayout tabsLayout;

    public final AppCompatTextView footerText;

    public final LinearLayout footerLayout;

    private final RelativeLayout root;

    /**
     * Private, so every instance comes from bind with all arguments already checked as non-null.
     */
    private DetailScreenBinding(RelativeLayout root, FrameLayout headerContainer, TitleSubtitleBinding headerSection,
            LinearLayout bodyLayout, RelativeLayout detailLayout, NestedScrollView scrollView,
            FrameLayout mediaContainer, TextView titleText, DetailRowBinding2 statusSection,
            GuidelineBinding actionSection, LinearLayout tabsLayout, AppCompatTextView footerText,
            LinearLayout footerLayout) {
        this.root = root;
        this.headerContainer = headerContainer;
        this.headerSection = headerSection;
        this.bodyLayout = bodyLayout;
        this.detailLayout = detailLayout;
        this.scrollView = scrollView;
        this.mediaContainer = mediaContainer;
        this.titleText = titleText;
        this.statusSection = statusSection;
        this.actionSection = actionSection;
        this.tabsLayout = tabsLayout;
        this.footerText = footerText;
        this.footerLayout = footerLayout;
    }

    /**
     * The inflater always gets attachToParent false, so parent only supplies layout params, and
     * the view is added by hand afterwards. Because addView is called on parent, parent must be
     * non-null when attachToParent is true. bind then either returns a full binding or throws.
     */
    public static DetailScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(ResourceIdsPrimary.detailScreen, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Returns a fully populated binding or throws a NullPointerException naming the first missing
     * ID; it never returns null. For example, if the scroll view ID is absent, id still holds
     * ViewIds.detailScrollView when the nesting falls through, and that resource's name goes into
     * the message.
     */
    public static DetailScreenBinding bind(View view) {
        // id is reassigned before every lookup because the single throw at the end reports
        // whatever value it last held.
        int id = ViewIds.detailHeaderContainer;
        FrameLayout headerContainer = (FrameLayout) findChildViewById(view, id);
        if (headerContainer != null) {
            id = ViewIds.detailHeader;
            View headerView = findChildViewById(view, id);
            if (headerView != null) {
                // The header is an included layout, so its own bind checks its two text views and
                // may throw its own missing-ID error before this method goes on.
                TitleSubtitleBinding headerSection = TitleSubtitleBinding.bind(headerView);

                id = ViewIds.detailBodyLayout;
                LinearLayout bodyLayout = (LinearLayout) findChildViewById(view, id);
                if (bodyLayout != null) {
                    // The root is cast rather than looked up, because findChildViewById searches
                    // only beneath the given view. A root that is not a RelativeLayout fails here
                    // with ClassCastException.
                    RelativeLayout detailLayout = (RelativeLayout) view;
                    id = ViewIds.detailScrollView;
                    NestedScrollView scrollView = (NestedScrollView) findChildViewById(view, id);
                    if (scrollView != null) {
                        id = ViewIds.detailMediaContainer;
                        FrameLayout mediaContainer = (FrameLayout) findChildViewById(view, id);
                        if (mediaContainer != null) {
                            id = ViewIds.detailTitleText;
                            TextView titleText = (TextView) findChildViewById(view, id);
                            if (titleText != null) {
                                id = ViewIds.detailStatusSection;
                                View statusView = findChildViewById(view, id);
                                if (statusView != null) {
                                    // The included status section is bound by its own class, which
                                    // can throw before the remaining lookups run.
                                    DetailRowBinding2 statusSection = DetailRowBinding2.bind(statusView);

                                    id = ViewIds.detailActionSection;
                                    View actionView = findChildViewById(view, id);
                                    if (actionView != null) {
                                        GuidelineBinding actionSection = GuidelineBinding.bind(actionView);

                                        id = ViewIds.detailTabsLayout;
                                        LinearLayout tabsLayout = (LinearLayout) findChildViewById(view, id);
                                        if (tabsLayout != null) {
                                            id = ViewIds.detailFooterText;
                                            AppCompatTextView footerText = (AppCompatTextView) findChildViewById(view, id);
                                            if (footerText != null) {
                                                id = ViewIds.detailFooterLayout;
                                                LinearLayout footerLayout = (LinearLayout) findChildViewById(view, id);
                                                if (footerLayout != null) {
                                                    // detailLayout fills both the root and detailLayout
                                                    // slots.
                                                    return new DetailScreenBinding(detailLayout, headerContainer, headerSection, bodyLayout, detailLayout, scrollView, mediaContainer, titleText, statusSection, actionSection, tabsLayout, footerText, footerLayout);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the numeric id is turned into its resource
        // name for a readable message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
