/*
 * Resolves the whole placed-order screen once, from a root inflated with no parent, into public
 * final fields. The total-price, receipt and footer views are grouped into nested holders. Each
 * holder is built with the screen's root and searches the whole tree, so its ids must be unique
 * across activity_placed_order, not only inside its own part. Any id the layout lacks leaves its
 * field null, because no lookup is checked.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import uk.co.brilevia.costa.costa.R;
import uk.co.renmerex.uimodule.widget.ProgressButton;
import uk.co.renmerex.uimodule.widget.map.GoogleLifecycleMapView;

/**
 * View binding of the placed-order screen (PlacedOrderActivity, layout activity_placed_order): the
 * tabs, the map, the order's details and items, the total-price and receipt parts and the footer.
 */
public final class PlacedOrderBinding {

    /** The footer: check-in, directions and reorder actions, the collection info and links. */
    public static final class Footer {
        /**
         * footerLayout refers to the same ViewGroup as root, under a second name.
         */
        public final ViewGroup root;
        public final ViewGroup footerLayout;
        public final TextView footerCollectionTitleTextView;
        public final TextView footerCollectionInfoTextView;
        public final ProgressButton footerDirectionsPrimaryButton;
        public final ProgressButton footerDirectionsSecondaryButton;
        public final ProgressButton footerReorderButton;
        public final ProgressButton footerCheckInButton;
        public final ProgressButton footerCheckInPendingButton;
        public final View missedCheckInContainer;
        public final TextView footerText;

        Footer(View parent) {
            // Even though root is found first, the other footer views are looked up from parent,
            // the screen's root, rather than from inside root.
            root = parent.findViewById(R.id.po_footer);
            footerLayout = root;
            footerCollectionTitleTextView = parent.findViewById(R.id.po_footer_title);
            footerCollectionInfoTextView = parent.findViewById(R.id.po_footer_collection_info);
            footerDirectionsPrimaryButton = parent.findViewById(R.id.po_directions_primary);
            footerDirectionsSecondaryButton = parent.findViewById(R.id.po_directions_secondary);
            footerReorderButton = parent.findViewById(R.id.po_reorder);
            footerCheckInButton = parent.findViewById(R.id.po_check_in);
            footerCheckInPendingButton = parent.findViewById(R.id.po_check_in_pending);
            missedCheckInContainer = parent.findViewById(R.id.po_missed_check_in);
            footerText = parent.findViewById(R.id.po_footer_text);
        }
    }

    /** The total-price part: subtotal, points, discount, total and the order's alert. */
    public static final class TotalPrice {
        /**
         * root is looked up like the other views and does not narrow the search: every TotalPrice
         * lookup starts at the screen's root.
         */
        public final View root;
        public final View subtotalGroup;
        public final TextView subtotalText;
        public final View pointsUsedGroup;
        public final TextView pointsUsedText;
        public final TextView pointsValueText;
        public final View discountAppliedGroup;
        public final TextView discountText;
        public final View totalPriceGroup;
        public final TextView totalPriceText;
        public final View alertGroup;
        public final ImageView alertIcon;
        public final TextView alertText;

        TotalPrice(View parent) {
            root = parent.findViewById(R.id.po_price_root);
            subtotalGroup = parent.findViewById(R.id.po_subtotal_group);
            subtotalText = parent.findViewById(R.id.po_subtotal_text);
            pointsUsedGroup = parent.findViewById(R.id.po_points_used_group);
            pointsUsedText = parent.findViewById(R.id.po_points_used_text);
            pointsValueText = parent.findViewById(R.id.po_points_value_text);
            discountAppliedGroup = parent.findViewById(R.id.po_discount_group);
            discountText = parent.findViewById(R.id.po_discount_text);
            totalPriceGroup = parent.findViewById(R.id.po_total_price_group);
            totalPriceText = parent.findViewById(R.id.po_total_price_text);
            alertGroup = parent.findViewById(R.id.po_alert_group);
            alertIcon = parent.findViewById(R.id.po_alert_icon);
            alertText = parent.findViewById(R.id.po_alert_text);
        }
    }

    /** The receipt part: its view-receipt button. */
    public static final class Receipt {
        public final View viewReceiptBtn;

        Receipt(View parent) {
            // viewReceiptBtn is typed as a plain View, so only generic View calls are available on
            // it without a cast.
            viewReceiptBtn = parent.findViewById(R.id.po_view_receipt);
        }
    }

    private final View root;
    public final TextView placedOrderTitle;
    public final TextView placedOrderStatusText;
    public final View tabsConstraintLayout;
    /**
     * The tabs are only found here; this binding adds no tabs and sets no listener.
     */
    public final TabLayout tabs;
    public final ViewGroup orderDetailsContainer;
    public final GoogleLifecycleMapView placedOrderMapView;
    public final View orderDetailsInfoConstraintLayout;
    public final TextView placedOrderOrderNumber;
    public final TextView placedOrderSubLocation;
    public final TextView storeDetailsText;
    /**
     * A single TextView, separate from placedOrderTotalPriceView, the TotalPrice holder that
     * carries the price breakdown.
     */
    public final TextView placedOrderTotalPrice;
    /**
     * There are two ready-time texts: this one from po_ready_time_default, and readyTimeText from
     * po_ready_time.
     */
    public final TextView readyTimeTextViewDefault;
    public final View readyPreorderContainer;
    public final TextView readyTimeText;
    public final ViewGroup bottomBar;
    public final View orderItemsHeader;
    /**
     * The RecyclerView is only found here; this binding sets neither an adapter nor a layout
     * manager.
     */
    public final RecyclerView itemsRecycler;
    public final TotalPrice placedOrderTotalPriceView;
    public final Receipt placedOrderViewReceiptView;
    public final Footer placedOrderFooterLayout;

    private PlacedOrderBinding(View root) {
        this.root = root;
        placedOrderTitle = root.findViewById(R.id.po_title);
        placedOrderStatusText = root.findViewById(R.id.po_status_text);
        tabsConstraintLayout = root.findViewById(R.id.po_tabs_container);
        tabs = root.findViewById(R.id.po_tabs);
        orderDetailsContainer = root.findViewById(R.id.po_details_container);
        placedOrderMapView = root.findViewById(R.id.po_map);
        orderDetailsInfoConstraintLayout = root.findViewById(R.id.po_details_info);
        placedOrderOrderNumber = root.findViewById(R.id.po_order_number);
        placedOrderSubLocation = root.findViewById(R.id.po_sub_location);
        storeDetailsText = root.findViewById(R.id.po_store_details);
        placedOrderTotalPrice = root.findViewById(R.id.po_total_price);
        readyTimeTextViewDefault = root.findViewById(R.id.po_ready_time_default);
        readyPreorderContainer = root.findViewById(R.id.po_ready_preorder);
        readyTimeText = root.findViewById(R.id.po_ready_time);
        bottomBar = root.findViewById(R.id.po_bottom_bar);
        orderItemsHeader = root.findViewById(R.id.po_items_header);
        itemsRecycler = root.findViewById(R.id.po_items);
        // The nested holders are built last, but each searches from the same root, so they see the
        // same tree as the top-level fields; the order of the lookups does not change the result.
        placedOrderTotalPriceView = new TotalPrice(root);
        placedOrderViewReceiptView = new Receipt(root);
        placedOrderFooterLayout = new Footer(root);
    }

    public View getRoot() {
        return root;
    }

    public static PlacedOrderBinding inflate(LayoutInflater inflater) {
        // With a null parent, the XML root's layout params are not applied; the caller attaches
        // getRoot itself.
        return new PlacedOrderBinding(inflater.inflate(R.layout.activity_placed_order, null, false));
    }
}
