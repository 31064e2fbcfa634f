/*
 * Binds the home screen layout: inflate creates the view from ResourceIdsPrimary.home, and bind
 * resolves eighteen child lookups into final fields. bind checks every child in a fixed order,
 * each nested inside the previous success, and reuses one id variable. When any lookup returns
 * null, the exception built after the nest names exactly the ID that failed. The header view is
 * handed to DetailRowBinding2.bind before the remaining lookups continue. Nothing is reassigned
 * after construction; callers read the public fields directly and get the root from getRoot.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import uk.co.brilevia.costa.costa.features.home.orders.BasketIcon;
import uk.co.brilevia.costa.costa.common.android.widget.CostaButton;

import app.resources6.ResourceIdsPrimary;
import app.resources6.ViewIds;
import app.sections.DetailRowBinding2;
import androidx.viewbinding.ViewBindings;

public final class HomeBinding {

    public final FragmentContainerView container;


    public final Group group;
    public final TextView hint;
    /**
     * Not a raw view: this wraps the view found under home_header and is built by
     * DetailRowBinding2.bind during bind.
     */
    public final DetailRowBinding2 header;


    public final ImageView icon;

    public final TextView caption;
    public final BasketIcon basketIcon;

    /**
     * Private and reached only through getRoot; it holds the same view passed to bind, cast to
     * ConstraintLayout.
     */
    private final ConstraintLayout root;

    public final ConstraintLayout bottomBar;

    public final TextView label;
    public final Button button;
    public final LinearLayout footer;
    public final CostaButton actionButton;
    public final TextView title;
    public final ImageView logo;
    public final ConstraintLayout content;
    public final TabLayout tabs;
    public final TextView subtitle;
    public final ViewPager2 pager;

    public ConstraintLayout getRoot() { return root; }

    /**
     * The view is always inflated with attachToRoot false, so the inflater returns the new view
     * itself rather than the parent, while parent can still supply layout params. When attach is
     * true the view is added to parent by hand, so parent must be non-null in that case or addView
     * throws NullPointerException. bind then runs on the fresh view, so a layout missing any
     * required ID fails right here.
     */
    public static HomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View view = inflater.inflate(ResourceIdsPrimary.home, parent, false);
        if (attach) parent.addView(view);
        return bind(view);
    }

    /**
     * Parameter order differs from the field declaration order, and bind passes the views
     * positionally in exactly this order; reordering either list still compiles but misassigns
     * same-typed views such as the several TextViews and ConstraintLayouts.
     */
    private HomeBinding(
            ConstraintLayout root,
            BasketIcon basketIcon,
            ConstraintLayout content,
            TextView title,
            ImageView logo,
            Group group,
            TextView subtitle,
            DetailRowBinding2 header,
            ImageView icon,
            TextView label,
            TextView hint,
            FragmentContainerView container,
            CostaButton actionButton,
            TabLayout tabs,
            ViewPager2 pager,
            Button button,
            LinearLayout footer,
            ConstraintLayout bottomBar,
            TextView caption
    ) {
        this.root = root;
        this.basketIcon = basketIcon;
        this.content = content;
        this.title = title;
        this.logo = logo;
        this.group = group;
        this.subtitle = subtitle;
        this.header = header;
        this.icon = icon;
        this.label = label;
        this.hint = hint;
        this.container = container;
        this.actionButton = actionButton;
        this.tabs = tabs;
        this.pager = pager;
        this.button = button;
        this.footer = footer;
        this.bottomBar = bottomBar;
        this.caption = caption;
    }

    /**
     * id is reassigned just before each lookup and read only after the whole nest, where it still
     * holds the ID of the lookup that returned null. Example: if home_title is absent, id was set
     * to home_title, titleView is null, control skips every inner block, and the throw reports
     * home_title.
     */
    public static HomeBinding bind(View view) {
        int id = ViewIds.home_basket_icon;
        BasketIcon basketIcon = (BasketIcon) ViewBindings.findChildViewById(view, id);
        if (basketIcon != null) {
            id = ViewIds.home_content;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (contentLayout != null) {
                id = ViewIds.home_title;
                TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
                if (titleView != null) {
                    id = ViewIds.home_logo;
                    ImageView logoView = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (logoView != null) {
                        id = ViewIds.home_group;
                        Group groupView = (Group) ViewBindings.findChildViewById(view, id);
                        if (groupView != null) {
                            id = ViewIds.home_subtitle;
                            TextView subtitleView = (TextView) ViewBindings.findChildViewById(view, id);
                            if (subtitleView != null) {
                                id = ViewIds.home_header;
                                // Fetched as a plain View because it is passed whole to
                                // DetailRowBinding2.bind rather than cast to a widget type.
                                View headerView = ViewBindings.findChildViewById(view, id);
                                if (headerView != null) {
                                    // This runs before the icon lookup, so a failure inside the
                                    // header's own binding surfaces ahead of any missing ID later
                                    // in this list.
                                    DetailRowBinding2 headerBinding = DetailRowBinding2.bind(headerView);
                                    id = ViewIds.home_icon;
                                    ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, id);
                                    if (iconView != null) {
                                        id = ViewIds.home_label;
                                        TextView labelView = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (labelView != null) {
                                            id = ViewIds.home_hint;
                                            TextView hintView = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (hintView != null) {
                                                id = ViewIds.home_container;
                                                FragmentContainerView containerView = (FragmentContainerView) ViewBindings.findChildViewById(view, id);
                                                if (containerView != null) {
                                                    id = ViewIds.home_action_button;
                                                    CostaButton actionButtonView = (CostaButton) ViewBindings.findChildViewById(view, id);
                                                    if (actionButtonView != null) {
                                                        id = ViewIds.home_tabs;
                                                        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, id);
                                                        if (tabLayout != null) {
                                                            id = ViewIds.home_pager;
                                                            ViewPager2 pager2 = (ViewPager2) ViewBindings.findChildViewById(view, id);
                                                            if (pager2 != null) {
                                                                id = ViewIds.home_button;
                                                                // This plain Button is a separate required view from
                                                                // the CostaButton at home_action_button; both must
                                                                // be present.
                                                                Button buttonView = (Button) ViewBindings.findChildViewById(view, id);
                                                                if (buttonView != null) {
                                                                    id = ViewIds.home_footer;
                                                                    LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                    if (footerLayout != null) {
                                                                        id = ViewIds.home_bottom_bar;
                                                                        ConstraintLayout bottomBarLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                                        if (bottomBarLayout != null) {
                                                                            // Uses the shared caption_text ID rather than a
                                                                            // home_ one; StoreFinderBinding.bind resolves the
                                                                            // same ID for its hint label.
                                                                            id = ViewIds.caption_text;
                                                                            TextView captionView = (TextView) ViewBindings.findChildViewById(view, id);
                                                                            if (captionView != null) {
                                                                                // Every check has passed; the root view itself is
                                                                                // cast to ConstraintLayout here, which throws
                                                                                // ClassCastException if the layout's root is another
                                                                                // type.
                                                                                return new HomeBinding((ConstraintLayout) view, basketIcon, contentLayout, titleView, logoView, groupView, subtitleView, headerBinding, iconView, labelView, hintView, containerView, actionButtonView, tabLayout, pager2, buttonView, footerLayout, bottomBarLayout, captionView);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric ID into
        // its full resource name for the message.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
