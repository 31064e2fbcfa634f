/*
 * Holds the beans stamps card's views, found by id, and fills two of them from a
 * DashboardItem.BeansItem. Callers get a binding through inflate or bind, pass an item to
 * setBeansStamps, then call executePendingBindings, which writes the stamp count into countText
 * and the formatted scheme label into labelText. A dirty flag links the two calls: setting an item
 * raises it and executing clears it, so repeated executions without a new item do nothing. The
 * stamps view, points text, icon and guideline are exposed for callers but never written by the
 * binding.
 */
package app.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import app.dashboard.Layouts;
import uk.co.brilevia.costa.costa.R;
import uk.co.renmerex.dashboardmodule.dashboard.DashboardItem;
import uk.co.renmerex.dashboardmodule.dashboard.widget.BeansStampsView;

/**
 * Binding of the beans stamps card (hand-written; data binding's runtime is not served): its text,
 * icon, guideline and custom stamps view. The item set through setBeansStamps fills the count and
 * the label when the binding is executed (executePendingBindings), as its generated binding did.
 */
public final class BeansStampsBinding {

    /** Set through setBeansStamps; read by executePendingBindings to fill the count and label. */
    private DashboardItem.BeansItem beansStamps;

    /**
     * Starts true so the first executePendingBindings writes the views even if no item was ever
     * set; setBeansStamps raises it again and executePendingBindings clears it.
     */
    private boolean dirty = true;

    @NonNull
    private final View root;

    @NonNull
    public final BeansStampsView beansStampsView;

    @NonNull
    public final AppCompatTextView countText;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final AppCompatTextView pointsText;

    private BeansStampsBinding(@NonNull final View root,
            @NonNull final BeansStampsView beansStampsView,
            @NonNull final AppCompatTextView countText,
            @NonNull final AppCompatTextView pointsText,
            @NonNull final AppCompatImageView iconView, @NonNull final Guideline guideline,
            @NonNull final AppCompatTextView labelText) {
        this.root = root;
        this.beansStampsView = beansStampsView;
        this.countText = countText;
        this.pointsText = pointsText;
        this.iconView = iconView;
        this.guideline = guideline;
        this.labelText = labelText;
    }

    @NonNull
    public View getRoot() {
        return root;
    }

    @Nullable
    public DashboardItem.BeansItem getBeansStamps() {
        return beansStamps;
    }

    /**
     * Only stores the item and marks the binding dirty; the views change on the next
     * executePendingBindings, so until then they keep their previous text.
     */
    public void setBeansStamps(@Nullable final DashboardItem.BeansItem beansStamps) {
        this.beansStamps = beansStamps;
        dirty = true;
    }

    /**
     * With a null item both numbers are 0, so the views show "0" and the label formatted with 0.
     */
    public void executePendingBindings() {
        if (!dirty) {
            return;
        }
        dirty = false;
        int beansScheme = 0;
        int stamps = 0;
        if (beansStamps != null) {
            beansScheme = beansStamps.getBeansScheme();
            // The count shown is the size of the item's beans list: an item whose list holds 5
            // entries and whose scheme is 2 shows "5" and the label formatted with 2.
            stamps = beansStamps.getBeans().size();
        }
        countText.setText(String.valueOf(stamps));
        // The scheme number is the single format argument of dashboard_beans_label, resolved
        // through the label view's resources.
        labelText.setText(labelText.getResources().getString(R.string.dashboard_beans_label, beansScheme));
    }

    @NonNull
    public static BeansStampsBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflates with attachToRoot false so parent only supplies layout parameters, then adds
        // the view by hand when asked; attachToParent true therefore needs a non-null parent.
        final View root = inflater.inflate(Layouts.beansStamps, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BeansStampsBinding bind(@NonNull final View root) {
        // Looks the six children up in a fixed order and keeps the current id in id, so the
        // exception names exactly the missing resource; for example a missing points_text leaves
        // id set to R.id.points_text.
        int id = R.id.beans_stamps_view;
        final BeansStampsView beansStampsView = ViewBindings.findChildViewById(root, id);
        if (beansStampsView != null) {
            id = R.id.count_text;
            final AppCompatTextView countText = ViewBindings.findChildViewById(root, id);
            if (countText != null) {
                id = R.id.points_text;
                final AppCompatTextView pointsText = ViewBindings.findChildViewById(root, id);
                if (pointsText != null) {
                    id = R.id.icon_view;
                    final AppCompatImageView iconView = ViewBindings.findChildViewById(root, id);
                    if (iconView != null) {
                        id = R.id.guideline;
                        final Guideline guideline = ViewBindings.findChildViewById(root, id);
                        if (guideline != null) {
                            id = R.id.label_text;
                            final AppCompatTextView labelText = ViewBindings.findChildViewById(root, id);
                            if (labelText != null) {
                                return new BeansStampsBinding(root, beansStampsView, countText,
                                        pointsText, iconView, guideline, labelText);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the full resource name of
        // the first missing view.
        throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(id)));
    }
}
