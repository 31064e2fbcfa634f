/*
 * Binds the store finder screen: a title, list, map with overlay, info card, several labels, tabs
 * and a set of ConstraintLayout sections. inflate builds the view from
 * ResourceIdsPrimary.store_finder and hands it to bind, which performs twenty-three child lookups
 * in a fixed nested order. Three of the found views (map overlay, bottom bar, side menu) are
 * wrapped in SettingsBinding, GroupedDetailBinding and EmptyFrameBinding. A single int i tracks
 * the ID being looked up, so when any lookup returns null, the exception thrown after the nest
 * names exactly that ID. All fields are final and set once in the constructor.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import app.resources6.ResourceIdsPrimary;
import app.resources6.ViewIds;
import uk.co.renmerex.uimodule.widget.map.GoogleLifecycleMapView;
import androidx.viewbinding.ViewBindings;

public final class StoreFinderBinding {
    /**
     * Wraps the view at store_finder_map_overlay; it is built by SettingsBinding.bind, so its
     * children are reached through that binding.
     */
    public final SettingsBinding mapOverlay;
    public final ConstraintLayout mapContainer;
    public final TextView emptyLabel;
    public final TextView distanceLabel;
    public final TextView addressLabel;
    /**
     * Has no lookup of its own: the constructor sets it to the same layout as mapContainer, so
     * both fields name one view.
     */
    public final ConstraintLayout item;
    public final AppCompatTextView badge;

    /**
     * Binding over the view found at store_finder_side_menu, created by EmptyFrameBinding.bind.
     */
    public final EmptyFrameBinding sideMenu;
    private final ConstraintLayout root;

    public final RecyclerView list;
    public final TextView subtitle;
    /**
     * Found at store_finder_map and cast to GoogleLifecycleMapView; this class only holds the
     * reference and makes no calls on it.
     */
    public final GoogleLifecycleMapView map;
    public final TextView title;

    public final ConstraintLayout panel;
    public final ConstraintLayout infoCard;
    public final TextView primaryLabel;
    public final ConstraintLayout header;
    public final ConstraintLayout filterBar;
    public final TextView secondaryLabel;
    /**
     * Resolved from the shared caption_text ID, the same one HomeBinding.bind uses for its
     * caption.
     */
    public final TextView hintLabel;
    public final ConstraintLayout footer;
    public final TabLayout tabs;
    /**
     * Kept as a plain View; bind only requires it to exist and applies no widget cast.
     */
    public final View divider;

    /**
     * Binding over the view at store_finder_bottom_bar, built by GroupedDetailBinding.bind.
     */
    public final GroupedDetailBinding bottomBar;
    public final ConstraintLayout actionBar;

    /**
     * Parameters are matched positionally by bind, and many share a type (ConstraintLayout,
     * TextView), so a reordering here or at the call still compiles but assigns views to the wrong
     * fields.
     */
    private StoreFinderBinding(ConstraintLayout root, TextView title, RecyclerView list, TextView subtitle, ConstraintLayout filterBar, ConstraintLayout header, ConstraintLayout panel, TextView emptyLabel, TextView distanceLabel, TextView addressLabel, ConstraintLayout mapContainer, View divider, SettingsBinding mapOverlay, GoogleLifecycleMapView map, ConstraintLayout infoCard, GroupedDetailBinding bottomBar, EmptyFrameBinding sideMenu, ConstraintLayout actionBar, TextView primaryLabel, TextView secondaryLabel, AppCompatTextView badge, TextView hintLabel, TabLayout tabs, ConstraintLayout footer) {
        this.root = root;
        this.title = title;
        this.list = list;
        this.subtitle = subtitle;
        this.filterBar = filterBar;
        this.header = header;
        this.panel = panel;
        this.emptyLabel = emptyLabel;
        this.distanceLabel = distanceLabel;
        this.addressLabel = addressLabel;
        this.mapContainer = mapContainer;
        // item receives the mapContainer argument rather than a separate view, so any change made
        // through either field affects the same layout.
        this.item = mapContainer;
        this.divider = divider;
        this.mapOverlay = mapOverlay;
        this.map = map;
        this.infoCard = infoCard;
        this.bottomBar = bottomBar;
        this.sideMenu = sideMenu;
        this.actionBar = actionBar;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
        this.badge = badge;
        this.hintLabel = hintLabel;
        this.tabs = tabs;
        this.footer = footer;
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * Shortcut for inflating with no parent and no attach, which leaves the root without
     * parent-derived layout params.
     */
    public static StoreFinderBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflation always uses attach false, so the new view is returned rather than the parent; z
     * then decides whether it is added to viewGroup, which must be non-null when z is true.
     */
    public static StoreFinderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View view = layoutInflater.inflate(ResourceIdsPrimary.store_finder, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * Each lookup runs only if every earlier one succeeded, and i is updated just before it.
     * Example: if title, list and subtitle are found but store_finder_filter_bar is absent, i
     * holds that ID and filterBarLayout is null. Every inner block is then skipped, and the throw
     * reports store_finder_filter_bar.
     */
    public static StoreFinderBinding bind(View view) {
        int i = ViewIds.store_finder_title;
        TextView titleView = (TextView) ViewBindings.findChildViewById(view, i);
        if (titleView != null) {
            i = ViewIds.store_finder_list;
            RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(view, i);
            if (listView != null) {
                i = ViewIds.store_finder_subtitle;
                TextView subtitleView = (TextView) ViewBindings.findChildViewById(view, i);
                if (subtitleView != null) {
                    i = ViewIds.store_finder_filter_bar;
                    ConstraintLayout filterBarLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                    if (filterBarLayout != null) {
                        i = ViewIds.store_finder_header;
                        ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                        if (headerLayout != null) {
                            i = ViewIds.store_finder_panel;
                            ConstraintLayout panelLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                            if (panelLayout != null) {
                                i = ViewIds.store_finder_empty_label;
                                TextView emptyLabelView = (TextView) ViewBindings.findChildViewById(view, i);
                                if (emptyLabelView != null) {
                                    i = ViewIds.store_finder_distance_label;
                                    TextView distanceLabelView = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (distanceLabelView != null) {
                                        i = ViewIds.store_finder_address_label;
                                        TextView addressLabelView = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (addressLabelView != null) {
                                            i = ViewIds.store_finder_map_container;
                                            ConstraintLayout mapContainerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                            if (mapContainerLayout != null) {
                                                i = ViewIds.store_finder_divider;
                                                // Only presence is required for the divider, so it
                                                // stays an uncast View.
                                                View dividerView = ViewBindings.findChildViewById(view, i);
                                                if (dividerView != null) {
                                                    i = ViewIds.store_finder_map_overlay;
                                                    // Fetched as a plain View because it is handed whole
                                                    // to SettingsBinding.bind on the next line.
                                                    View mapOverlayView = ViewBindings.findChildViewById(view, i);
                                                    if (mapOverlayView != null) {
                                                        // Built before the map lookup, so a failure inside
                                                        // SettingsBinding.bind surfaces before any later
                                                        // missing ID would be reported.
                                                        SettingsBinding mapOverlayBinding = SettingsBinding.bind(mapOverlayView);
                                                        i = ViewIds.store_finder_map;
                                                        GoogleLifecycleMapView mapView = (GoogleLifecycleMapView) ViewBindings.findChildViewById(view, i);
                                                        if (mapView != null) {
                                                            i = ViewIds.store_finder_info_card;
                                                            ConstraintLayout infoCardLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                                            if (infoCardLayout != null) {
                                                                i = ViewIds.store_finder_bottom_bar;
                                                                View bottomBarView = ViewBindings.findChildViewById(view, i);
                                                                if (bottomBarView != null) {
                                                                    // The bottom bar view goes to
                                                                    // GroupedDetailBinding.bind before the side menu
                                                                    // lookup, keeping the same first-failure ordering.
                                                                    GroupedDetailBinding bottomBarBinding = GroupedDetailBinding.bind(bottomBarView);
                                                                    i = ViewIds.store_finder_side_menu;
                                                                    View sideMenuView = ViewBindings.findChildViewById(view, i);
                                                                    if (sideMenuView != null) {
                                                                        // EmptyFrameBinding.bind wraps the side menu view
                                                                        // before the action bar is checked, so its failures
                                                                        // come first.
                                                                        EmptyFrameBinding sideMenuBinding = EmptyFrameBinding.bind(sideMenuView);
                                                                        i = ViewIds.store_finder_action_bar;
                                                                        ConstraintLayout actionBarLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                                                        if (actionBarLayout != null) {
                                                                            i = ViewIds.store_finder_primary_label;
                                                                            TextView primaryLabelView = (TextView) ViewBindings.findChildViewById(view, i);
                                                                            if (primaryLabelView != null) {
                                                                                i = ViewIds.store_finder_secondary_label;
                                                                                TextView secondaryLabelView = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                if (secondaryLabelView != null) {
                                                                                    i = ViewIds.store_finder_badge;
                                                                                    // A view at this ID that is not an AppCompatTextView
                                                                                    // makes this cast throw ClassCastException rather
                                                                                    // than the missing-view message.
                                                                                    AppCompatTextView badgeView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                                                                    if (badgeView != null) {
                                                                                        // The caption_text ID is shared with HomeBinding;
                                                                                        // here the result fills hintLabel.
                                                                                        i = ViewIds.caption_text;
                                                                                        TextView hintLabelView = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                        if (hintLabelView != null) {
                                                                                            i = ViewIds.store_finder_tabs;
                                                                                            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, i);
                                                                                            if (tabLayout != null) {
                                                                                                i = ViewIds.store_finder_footer;
                                                                                                ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                                                                                if (footerLayout != null) {
                                                                                                    // All twenty-three lookups succeeded; the root is
                                                                                                    // cast to ConstraintLayout, and mapContainerLayout
                                                                                                    // is passed once but ends up in both mapContainer
                                                                                                    // and item.
                                                                                                    return new StoreFinderBinding((ConstraintLayout) view, titleView, listView, subtitleView, filterBarLayout, headerLayout, panelLayout, emptyLabelView, distanceLabelView, addressLabelView, mapContainerLayout, dividerView, mapOverlayBinding, mapView, infoCardLayout, bottomBarBinding, sideMenuBinding, actionBarLayout, primaryLabelView, secondaryLabelView, badgeView, hintLabelView, tabLayout, footerLayout);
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
                        }
                    }
                }
            }
        }
        // Reached from any failed lookup; getResourceName converts i into the full resource name
        // used in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
