/*
 * Binds a settings screen whose ConstraintLayout root contains nine included row sections. Each
 * section is found by id and then wrapped by its own binding class. bind works through the rows in
 * a fixed order, and the first absent row or failing nested bind stops it with an exception. The
 * result exposes each row through its section binding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.sections.DiscountRowBinding;
import app.sections.DetailRowBinding;
import app.sections.FooterRowBinding;
import app.sections.HeaderRowBinding;
import app.sections.ButtonRowBinding;
import app.sections.NoteRowBinding;
import app.sections.ShippingRowBinding;
import app.sections.TaxRowBinding;
import app.sections.TotalRowBinding;

import androidx.viewbinding.ViewBindings;

public final class SettingsBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the same object as rootView; bind passes the cast root in both positions.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final HeaderRowBinding headerRow;

    @NonNull
    public final ButtonRowBinding buttonRow;

    @NonNull
    public final DetailRowBinding detailRow;

    @NonNull
    public final NoteRowBinding noteRow;

    @NonNull
    public final TotalRowBinding totalRow;

    @NonNull
    public final TaxRowBinding taxRow;

    @NonNull
    public final DiscountRowBinding discountRow;

    @NonNull
    public final ShippingRowBinding shippingRow;

    @NonNull
    public final FooterRowBinding footerRow;

    private SettingsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout rootLayout, @NonNull HeaderRowBinding headerRow,
            @NonNull ButtonRowBinding buttonRow, @NonNull DetailRowBinding detailRow,
            @NonNull NoteRowBinding noteRow, @NonNull TotalRowBinding totalRow,
            @NonNull TaxRowBinding taxRow, @NonNull DiscountRowBinding discountRow,
            @NonNull ShippingRowBinding shippingRow, @NonNull FooterRowBinding footerRow) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.headerRow = headerRow;
        this.buttonRow = buttonRow;
        this.detailRow = detailRow;
        this.noteRow = noteRow;
        this.totalRow = totalRow;
        this.taxRow = taxRow;
        this.discountRow = discountRow;
        this.shippingRow = shippingRow;
        this.footerRow = footerRow;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static SettingsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is cast before any lookup, so a root that is not a ConstraintLayout fails
            // with ClassCastException first.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
            id = res.ViewIds.headerRow;
            View headerRow = ViewBindings.findChildViewById(rootView, id);
            if (headerRow == null) {
                break missingId;
            }
            // The nested bind runs right after its view is found, so a failure inside headerRow
            // surfaces before buttonRow is checked.
            HeaderRowBinding binding_headerRow = HeaderRowBinding.bind(headerRow);

            id = res.ViewIds.buttonRow;
            View buttonRow = ViewBindings.findChildViewById(rootView, id);
            if (buttonRow == null) {
                break missingId;
            }
            ButtonRowBinding binding_buttonRow = ButtonRowBinding.bind(buttonRow);

            id = res.ViewIds.detailRow;
            View detailRow = ViewBindings.findChildViewById(rootView, id);
            if (detailRow == null) {
                break missingId;
            }
            DetailRowBinding binding_detailRow = DetailRowBinding.bind(detailRow);

            id = res.ViewIds.noteRow;
            View noteRow = ViewBindings.findChildViewById(rootView, id);
            if (noteRow == null) {
                break missingId;
            }
            NoteRowBinding binding_noteRow = NoteRowBinding.bind(noteRow);

            id = res.ViewIds.totalRow;
            View totalRow = ViewBindings.findChildViewById(rootView, id);
            if (totalRow == null) {
                break missingId;
            }
            // Same find-then-bind pattern. Any exception from the row class's bind passes through
            // unchanged.
            TotalRowBinding binding_totalRow = TotalRowBinding.bind(totalRow);

            id = res.ViewIds.taxRow;
            View taxRow = ViewBindings.findChildViewById(rootView, id);
            if (taxRow == null) {
                break missingId;
            }
            TaxRowBinding binding_taxRow = TaxRowBinding.bind(taxRow);

            id = res.ViewIds.discountRow;
            View discountRow = ViewBindings.findChildViewById(rootView, id);
            if (discountRow == null) {
                break missingId;
            }
            DiscountRowBinding binding_discountRow = DiscountRowBinding.bind(discountRow);

            id = res.ViewIds.shippingRow;
            View shippingRow = ViewBindings.findChildViewById(rootView, id);
            if (shippingRow == null) {
                break missingId;
            }
            ShippingRowBinding binding_shippingRow = ShippingRowBinding.bind(shippingRow);

            // The last lookup. If only footerRow is missing, every other row has already been
            // bound when the error is thrown.
            id = res.ViewIds.footerRow;
            View footerRow = ViewBindings.findChildViewById(rootView, id);
            if (footerRow == null) {
                break missingId;
            }
            FooterRowBinding binding_footerRow = FooterRowBinding.bind(footerRow);

            // Casting rootView again yields the same object as rootLayout. The argument order must
            // match the constructor, because a swapped pair of rows would not compile only when
            // their types differ.
            return new SettingsBinding((ConstraintLayout) rootView, rootLayout, binding_headerRow,
                    binding_buttonRow, binding_detailRow, binding_noteRow, binding_totalRow,
                    binding_taxRow, binding_discountRow, binding_shippingRow, binding_footerRow);
        }
        // The message names a row id only when the row view itself is absent. Missing children
        // inside a row are reported by that row's binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
