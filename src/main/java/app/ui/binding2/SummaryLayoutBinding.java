/*
 * Binds the summary layout: a ConstraintLayout root with buttons, many text fields, a detail
 * table, a map include and a footer include. inflate creates it from LayoutIds.summaryLayout, with
 * a no-parent overload, and passes the root to bind. bind checks each id in a fixed order. For the
 * two includes, it finds the include root and then calls MapFrameBinding.bind or
 * FooterBinding.bind on it. The holder stores those nested bindings in place of the include views
 * and is returned only when every lookup succeeds.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.ids.LayoutIds;
import app.resources.ids.ViewIds;
import app.sections.FooterBinding;
import androidx.viewbinding.ViewBindings;

public final class SummaryLayoutBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final Button secondButton;

    /**
     * Typed as TextView, not Button, matching the type its lookup in bind assigns to.
     */
    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final TextView phoneText;

    /**
     * Nested binding created by MapFrameBinding.bind from the view found under ViewIds.mapSection;
     * it exposes the map view inside the include.
     */
    @NonNull
    public final MapFrameBinding mapSection;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView emailText;

    @NonNull
    public final TextView websiteText;

    /**
     * Table container found under ViewIds.detailTable; bind checks only that it exists, not what
     * rows it holds.
     */
    @NonNull
    public final TableLayout detailTable;

    /**
     * Built by FooterBinding.bind on the view found under ViewIds.footerSection.
     */
    @NonNull
    public final FooterBinding footerSection;

    @NonNull
    public final TextView legalText;

    @NonNull
    public final TextView copyrightText;

    /**
     * Parameter order follows the lookup order in bind, not the field declaration order. Most
     * parameters are TextView, so a swapped pair would still compile and silently bind the wrong
     * views.
     */
    private SummaryLayoutBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final Button actionButton, @NonNull final View divider,
            @NonNull final TextView titleText, @NonNull final TextView subtitleText,
            @NonNull final TextView priceText, @NonNull final TextView infoText,
            @NonNull final Button secondButton, @NonNull final TextView dateText,
            @NonNull final TextView timeText, @NonNull final TextView statusText,
            @NonNull final TextView addressText, @NonNull final TextView phoneText,
            @NonNull final MapFrameBinding mapSection, @NonNull final TextView noteText,
            @NonNull final TextView nameText, @NonNull final TextView emailText,
            @NonNull final TextView websiteText, @NonNull final TextView cancelButton,
            @NonNull final TableLayout detailTable, @NonNull final FooterBinding footerSection,
            @NonNull final TextView legalText, @NonNull final TextView copyrightText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.infoText = infoText;
        this.secondButton = secondButton;
        this.dateText = dateText;
        this.timeText = timeText;
        this.statusText = statusText;
        this.addressText = addressText;
        this.phoneText = phoneText;
        this.mapSection = mapSection;
        this.noteText = noteText;
        this.nameText = nameText;
        this.emailText = emailText;
        this.websiteText = websiteText;
        this.cancelButton = cancelButton;
        this.detailTable = detailTable;
        this.footerSection = footerSection;
        this.legalText = legalText;
        this.copyrightText = copyrightText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SummaryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the layout gets no parent layout params. Passing false keeps the
        // null parent from ever reaching addView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SummaryLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps the summary root as the returned view, so bind casts the
        // right object.
        View root = inflater.inflate(LayoutIds.summaryLayout, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SummaryLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // A break leaves id set to the failed lookup. For example, with actionButton found but the
        // divider missing, the message names ViewIds.divider and none of the later ids are
        // searched.
        missingId: {
            id = ViewIds.actionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            id = ViewIds.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = ViewIds.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = ViewIds.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = ViewIds.priceText;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }
            id = ViewIds.infoText;
            TextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }
            id = ViewIds.secondButton;
            Button secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }
            id = ViewIds.dateText;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }
            id = ViewIds.timeText;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }
            id = ViewIds.statusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }
            id = ViewIds.addressText;
            TextView addressText = ViewBindings.findChildViewById(rootView, id);
            if (addressText == null) {
                break missingId;
            }
            id = ViewIds.phoneText;
            TextView phoneText = ViewBindings.findChildViewById(rootView, id);
            if (phoneText == null) {
                break missingId;
            }
            id = ViewIds.mapSection;
            // The map include is checked as a plain View first, so its absence is reported as
            // ViewIds.mapSection by this method.
            View mapSection = ViewBindings.findChildViewById(rootView, id);
            if (mapSection == null) {
                break missingId;
            }
            // Runs before noteText and the later lookups. If the include exists without its map
            // view, MapFrameBinding.bind throws naming ViewIds.mapView, and the remaining ids go
            // unchecked.
            MapFrameBinding binding_mapSection = MapFrameBinding.bind(mapSection);

            id = ViewIds.noteText;
            TextView noteText = ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }
            id = ViewIds.nameText;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }
            id = ViewIds.emailText;
            TextView emailText = ViewBindings.findChildViewById(rootView, id);
            if (emailText == null) {
                break missingId;
            }
            id = ViewIds.websiteText;
            TextView websiteText = ViewBindings.findChildViewById(rootView, id);
            if (websiteText == null) {
                break missingId;
            }
            id = ViewIds.cancelButton;
            // Assigned to a TextView, so any TextView subclass under this id, including a Button,
            // satisfies the check.
            TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }
            id = ViewIds.detailTable;
            TableLayout detailTable = ViewBindings.findChildViewById(rootView, id);
            if (detailTable == null) {
                break missingId;
            }
            id = ViewIds.footerSection;
            View footerSection = ViewBindings.findChildViewById(rootView, id);
            if (footerSection == null) {
                break missingId;
            }
            // Receives the footer include root found above; any failure inside FooterBinding.bind
            // comes from that class, not from this method's error path.
            FooterBinding binding_footerSection = FooterBinding.bind(footerSection);

            id = ViewIds.legalText;
            TextView legalText = ViewBindings.findChildViewById(rootView, id);
            if (legalText == null) {
                break missingId;
            }
            id = ViewIds.copyrightText;
            TextView copyrightText = ViewBindings.findChildViewById(rootView, id);
            if (copyrightText == null) {
                break missingId;
            }

            // The nested bindings stand in place of their include views, and the root is cast to
            // ConstraintLayout only after all lookups have passed.
            return new SummaryLayoutBinding((ConstraintLayout) rootView, actionButton, divider,
                    titleText, subtitleText, priceText, infoText, secondButton, dateText, timeText,
                    statusText, addressText, phoneText, binding_mapSection, noteText, nameText,
                    emailText, websiteText, cancelButton, detailTable, binding_footerSection,
                    legalText, copyrightText);
        }
        // Reached only by a break, so the resource name always belongs to a lookup that returned
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
