package app.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import snowfall.SnowfallView;

import app.dashboard.Layouts;
import app.dashboard.ViewIds;

import uk.co.renmerex.dashboardmodule.dashboard.widget.weldetor.MinimisedWeldeTorView;

/**
 * Binds every required view of the dashboard fragment layout, including the stamps sub-layout
 * bound through DualCardBinding.
 */
public final class DashboardFragmentBinding {

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final AppCompatTextView headerText;

    @NonNull
    public final DualCardBinding includedStamps;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final MinimisedWeldeTorView minimisedWeldeTor;

    @NonNull
    public final RecyclerView recyclerView;

    private final ConstraintLayout rootView;

    @NonNull
    public final SnowfallView snowfallView;

    @NonNull
    public final Toolbar toolbar;

    private DashboardFragmentBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final AppBarLayout appBar,
            @NonNull final CollapsingToolbarLayout collapsingToolbar,
            @NonNull final CoordinatorLayout coordinator,
            @NonNull final FragmentContainerView fragmentContainer,
            @NonNull final AppCompatTextView headerText, @NonNull final LinearLayout footerLayout,
            @NonNull final RecyclerView recyclerView,
            @NonNull final MinimisedWeldeTorView minimisedWeldeTor,
            @NonNull final DualCardBinding includedStamps,
            @NonNull final SnowfallView snowfallView, @NonNull final Toolbar toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinator = coordinator;
        this.fragmentContainer = fragmentContainer;
        this.headerText = headerText;
        this.footerLayout = footerLayout;
        this.recyclerView = recyclerView;
        this.minimisedWeldeTor = minimisedWeldeTor;
        this.includedStamps = includedStamps;
        this.snowfallView = snowfallView;
        this.toolbar = toolbar;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DashboardFragmentBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflated without attaching so layout params come from parent; addView attaches only on
        // request.
        final View root = inflater.inflate(Layouts.dashboardFragment, parent, false);
        if (attachToParent) {
            // Throws if attachToParent is true but parent is null.
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static DashboardFragmentBinding bind(@NonNull final View rootView) {
        // Lookups run in a fixed order; id keeps the last one tried, so the thrown message names
        // the first missing view and later views go unchecked.
        int id = ViewIds.appBar;
        final AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
        if (null != appBar) {
            id = ViewIds.collapsingToolbar;
            final CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(
                    rootView, id);
            if (null != collapsingToolbar) {
                id = ViewIds.coordinator;
                final CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
                if (null != coordinator) {
                    id = ViewIds.fragmentContainer;
                    final FragmentContainerView fragmentContainer = ViewBindings
                            .findChildViewById(rootView, id);
                    if (null != fragmentContainer) {
                        id = ViewIds.headerText;
                        final AppCompatTextView headerText = ViewBindings.findChildViewById(
                                rootView, id);
                        if (null != headerText) {
                            id = ViewIds.footerLayout;
                            final LinearLayout footerLayout = ViewBindings.findChildViewById(
                                    rootView, id);
                            if (null != footerLayout) {
                                id = ViewIds.recyclerView;
                                final RecyclerView recyclerView = ViewBindings.findChildViewById(
                                        rootView, id);
                                if (null != recyclerView) {
                                    id = ViewIds.minimisedWeldeTor;
                                    final MinimisedWeldeTorView minimisedWeldeTor = ViewBindings
                                            .findChildViewById(rootView, id);
                                    if (null != minimisedWeldeTor) {
                                        id = ViewIds.includedStamps;
                                        // The included sub-layout is found as a plain View and
                                        // handed to DualCardBinding.bind, which checks its own
                                        // children and may throw on its own.
                                        final View includedStamps = ViewBindings.findChildViewById(
                                                rootView, id);
                                        if (null != includedStamps) {
                                            final DualCardBinding binding = DualCardBinding.bind(
                                                    includedStamps);
                                            // id moves on only after the included layout bound
                                            // successfully, so a failure inside it is never
                                            // reported under snowfallView.
                                            id = ViewIds.snowfallView;
                                            final SnowfallView snowfallView = ViewBindings
                                                    .findChildViewById(rootView, id);
                                            if (null != snowfallView) {
                                                id = ViewIds.toolbar;
                                                final Toolbar toolbar = ViewBindings
                                                        .findChildViewById(rootView, id);
                                                if (null != toolbar) {
                                                    // The root is cast unchecked to ConstraintLayout;
                                                    // another root type throws ClassCastException.
                                                    return new DashboardFragmentBinding(
                                                            (ConstraintLayout) rootView, appBar,
                                                            collapsingToolbar, coordinator,
                                                            fragmentContainer, headerText,
                                                            footerLayout, recyclerView,
                                                            minimisedWeldeTor, binding,
                                                            snowfallView, toolbar);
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
        // Reached only when some lookup returned null.
        final String resName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
