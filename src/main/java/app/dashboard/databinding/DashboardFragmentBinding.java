/*
 * Resolves every view of the dashboard screen by id in one pass and exposes each as a field,
 * grouping the four scan-option views into a nested ScanOptions holder. inflate builds
 * fragment_dashboard and passes the result to bind. bind throws a NullPointerException as soon as
 * any id is absent, so a constructed binding never holds a null view.
 */
package app.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import snowfall.SnowfallView;
import uk.co.brilevia.costa.costa.R;
import uk.co.renmerex.dashboardmodule.dashboard.widget.weldetor.MinimisedWeldeTorView;

/**
 * View binding of the dashboard screen (fragment_dashboard), under the names DashboardFragment
 * uses: the collapsing header (app bar, greeting with the first name, snowfall), the scan options
 * row, the mini stamp card and the list of dashboard items. Every view is required.
 */
public final class DashboardFragmentBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;
    @NonNull
    public final View greeting;
    @NonNull
    public final TextView firstName;
    @NonNull
    public final SnowfallView snowfall;
    @NonNull
    public final ScanOptions scanOptions;
    @NonNull
    public final MinimisedWeldeTorView minimisedWeldeTor;
    @NonNull
    public final RecyclerView recyclerView;

    /** The scan options row: its title (text and the view read out), and its two cards. */
    public static final class ScanOptions {
        @NonNull
        public final View titleView;
        @NonNull
        public final TextView titleText;
        @NonNull
        public final View secondCard;
        @NonNull
        public final View machineCard;

        /**
         * Package-private, so only code in this package, such as bind, can assemble the group.
         */
        ScanOptions(@NonNull View titleView, @NonNull TextView titleText, @NonNull View secondCard,
                @NonNull View machineCard) {
            this.titleView = titleView;
            this.titleText = titleText;
            this.secondCard = secondCard;
            this.machineCard = machineCard;
        }
    }

    private DashboardFragmentBinding(@NonNull View rootView, @NonNull AppBarLayout appBar,
            @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull View greeting,
            @NonNull TextView firstName, @NonNull SnowfallView snowfall, @NonNull ScanOptions scanOptions,
            @NonNull MinimisedWeldeTorView minimisedWeldeTor, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.greeting = greeting;
        this.firstName = firstName;
        this.snowfall = snowfall;
        this.scanOptions = scanOptions;
        this.minimisedWeldeTor = minimisedWeldeTor;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DashboardFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only for layout parameters; when attachToParent is true it must be
        // non-null because the view is added by hand.
        View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DashboardFragmentBinding bind(@NonNull View rootView) {
        // The array order fixes the indexes used below: 0 app bar, 1 collapsing toolbar, 2
        // greeting, 3 first name, 4 snowfall, 5 to 8 the scan options title view, title text,
        // second card and machine card, 9 mini stamp card, 10 list. Adding a view means appending
        // its id here and reading the new index in the constructor call.
        int[] ids = {R.id.app_bar, R.id.collapsing_toolbar_layout, R.id.greeting, R.id.first_name, R.id.snowfall,
                R.id.scan_options_title, R.id.scan_options_title_text, R.id.scan_options_second_card,
                R.id.scan_options_machine_card, R.id.minimised_welde_tor, R.id.recycler_view};
        View[] views = new View[ids.length];
        // Stops at the first id not found, so the message names only that view even if later ones
        // are missing too.
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // The casts match the array order; an id pointing at a view of another type throws
        // ClassCastException here rather than at first use.
        ScanOptions scanOptions = new ScanOptions(views[5], (TextView) views[6], views[7], views[8]);
        return new DashboardFragmentBinding(rootView, (AppBarLayout) views[0], (CollapsingToolbarLayout) views[1],
                views[2], (TextView) views[3], (SnowfallView) views[4], scanOptions,
                (MinimisedWeldeTorView) views[9], (RecyclerView) views[10]);
    }
}
