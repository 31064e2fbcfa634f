/*
 * Binds the list screen: a ConstraintLayout root holding header, list, footer and button views,
 * plus two included sections bound through their own binding classes. inflate creates it from
 * LayoutIds.listScreen and hands it to bind. bind checks each id in turn. For the map and footer
 * includes, it first finds the include root and then calls MapPanelBinding.bind or
 * FooterBinding.bind on it. The result exposes those nested bindings, not the raw include views,
 * so callers reach the map view through mapSection.mapView.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.resources.ids.LayoutIds;
import app.resources.ids.ViewIds;
import app.sections.FooterBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.renmerex.uimodule.widget.ProgressButton;

public final class ListScreenBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final FloatingActionButton floatingButton;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final LinearLayout listLayout;

    /**
     * Nested binding built by MapPanelBinding.bind on the view found under ViewIds.listMapSection.
     * It gives access to the map view inside that include.
     */
    @NonNull
    public final MapPanelBinding mapSection;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Built by FooterBinding.bind from the view found under ViewIds.footerSection.
     */
    @NonNull
    public final FooterBinding footerSection;

    @NonNull
    public final RelativeLayout footerLayout;

    @NonNull
    public final TextView titleText;

    /**
     * Custom button widget from the UI module, looked up like any other view under
     * ViewIds.progressButton.
     */
    @NonNull
    public final ProgressButton progressButton;

    /**
     * Arguments arrive in bind's lookup order. The two nested bindings sit in the positions of
     * their include views, so reordering lookups in bind means reordering these parameters too.
     */
    private ListScreenBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final FrameLayout frameContainer, @NonNull final TextView titleText,
            @NonNull final AppCompatButton actionButton, @NonNull final ImageView iconImage,
            @NonNull final RelativeLayout headerLayout,
            @NonNull final FloatingActionButton floatingButton,
            @NonNull final RelativeLayout footerLayout, @NonNull final CardView cardView,
            @NonNull final ProgressButton progressButton, @NonNull final MapPanelBinding mapSection,
            @NonNull final RecyclerView recyclerView, @NonNull final LinearLayout listLayout,
            @NonNull final FooterBinding footerSection) {
        this.rootView = rootView;
        this.frameContainer = frameContainer;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.headerLayout = headerLayout;
        this.floatingButton = floatingButton;
        this.footerLayout = footerLayout;
        this.cardView = cardView;
        this.progressButton = progressButton;
        this.mapSection = mapSection;
        this.recyclerView = recyclerView;
        this.listLayout = listLayout;
        this.footerSection = footerSection;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned view is the screen root, which bind then
        // casts to ConstraintLayout.
        View root = inflater.inflate(LayoutIds.listScreen, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListScreenBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // A break leaves id holding the failed lookup. For example, with frameContainer found but
        // ViewIds.screenTitleText missing, the message names screenTitleText and no later id is
        // searched.
        missingId: {
            id = ViewIds.frameContainer;
            FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }
            id = ViewIds.screenTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = ViewIds.screenActionButton;
            AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            id = ViewIds.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }
            id = ViewIds.headerLayout;
            RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }
            id = ViewIds.floatingButton;
            FloatingActionButton floatingButton = ViewBindings.findChildViewById(rootView, id);
            if (floatingButton == null) {
                break missingId;
            }
            id = ViewIds.footerLayout;
            RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }
            id = ViewIds.cardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }
            id = ViewIds.progressButton;
            ProgressButton progressButton = ViewBindings.findChildViewById(rootView, id);
            if (progressButton == null) {
                break missingId;
            }
            id = ViewIds.listMapSection;
            // The include is first found as a plain View, so a missing include is reported under
            // ViewIds.listMapSection by this method's own error path.
            View listMapSection = ViewBindings.findChildViewById(rootView, id);
            if (listMapSection == null) {
                break missingId;
            }
            // This nested bind runs before the remaining lookups. If the include exists but lacks
            // its map view, MapPanelBinding.bind throws its own NullPointerException naming
            // ViewIds.mapView, and ViewIds.screenRecyclerView and the ids after it are never
            // checked.
            MapPanelBinding binding_listMapSection = MapPanelBinding.bind(listMapSection);

            id = ViewIds.screenRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = ViewIds.listLayout;
            LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
            if (listLayout == null) {
                break missingId;
            }
            id = ViewIds.footerSection;
            View footerSection = ViewBindings.findChildViewById(rootView, id);
            if (footerSection == null) {
                break missingId;
            }
            // The footer include root found above, not this screen's root, is what
            // FooterBinding.bind receives.
            FooterBinding binding_footerSection = FooterBinding.bind(footerSection);

            // The nested bindings replace their raw include views in the holder.
            return new ListScreenBinding((ConstraintLayout) rootView, frameContainer, titleText,
                    actionButton, iconImage, headerLayout, floatingButton, footerLayout, cardView,
                    progressButton, binding_listMapSection, recyclerView, listLayout,
                    binding_footerSection);
        }
        // Reached only through a break, so id is always the id of a lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
