/*
 * Holds a game tile's views, found by id, and copies three strings into them on demand. The three
 * text setters store a value and raise one shared dirty flag; executePendingBindings clears it and
 * writes all three targets, so changing any one text refreshes the subtitle, title and image
 * together. The guidelines are exposed for callers but never written by the binding.
 */
package app.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import app.dashboard.Layouts;
import app.sections.ViewExtensionsKt;
import uk.co.brilevia.costa.costa.R;
import uk.co.renmerex.dashboardmodule.dashboard.DashboardItem;

/**
 * Binding of a dashboard game tile (hand-written; data binding's runtime is not served). Executing
 * the binding (executePendingBindings) does what its generated binding (MinimisedStampBindingImpl)
 * did: the first text goes to the subtitle, the second is the icon's image URL (with a
 * placeholder), the third goes to the title. The game item is only kept.
 */
public final class MinimisedStampBinding {
    private String firstText;
    private String secondText;
    private String thirdText;
    private DashboardItem.CommonGameItem weldeTorItem;
    /**
     * One flag for all three texts: starts true so the first execution writes the views, set by
     * each text setter, cleared by executePendingBindings.
     */
    private boolean dirty = true;

    @NonNull
    private final View root;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final Guideline startGuideline;
    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;

    private MinimisedStampBinding(@NonNull View root, @NonNull ImageView iconView,
            @NonNull Guideline startGuideline, @NonNull Guideline endGuideline,
            @NonNull TextView titleView, @NonNull TextView subtitleView) {
        this.root = root;
        this.iconView = iconView;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @NonNull
    public View getRoot() {
        return root;
    }

    @Nullable
    public String getFirstText() {
        return firstText;
    }

    public void setFirstText(@Nullable String firstText) {
        this.firstText = firstText;
        dirty = true;
    }

    @Nullable
    public String getSecondText() {
        return secondText;
    }

    public void setSecondText(@Nullable String secondText) {
        this.secondText = secondText;
        dirty = true;
    }

    @Nullable
    public String getThirdText() {
        return thirdText;
    }

    public void setThirdText(@Nullable String thirdText) {
        this.thirdText = thirdText;
        dirty = true;
    }

    @Nullable
    public DashboardItem.CommonGameItem getWeldeTorItem() {
        return weldeTorItem;
    }

    /** Stores the item only; no view changes. */
    public void setWeldeTorItem(@Nullable DashboardItem.CommonGameItem weldeTorItem) {
        this.weldeTorItem = weldeTorItem;
    }

    /**
     * Returns at once unless a text setter ran since the last execution or the binding is new.
     */
    public void executePendingBindings() {
        if (!dirty) {
            return;
        }
        dirty = false;
        subtitleView.setText(firstText);
        // A null image URL skips loadImage, so the icon keeps what it showed before; the two
        // texts, by contrast, are set to null and show empty.
        if (secondText != null) {
            ViewExtensionsKt.loadImage(iconView, secondText,
                    AppCompatResources.getDrawable(iconView.getContext(), R.drawable.dashboard_image_placeholder));
        }
        titleView.setText(thirdText);
    }

    @NonNull
    public static MinimisedStampBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout parameters here; it must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(Layouts.minimisedStamp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MinimisedStampBinding bind(@NonNull View root) {
        // Looks up icon, start and end guidelines, title and subtitle in that order, updating id
        // before each lookup so the exception names the first missing view; a layout without
        // end_guideline fails with R.id.end_guideline.
        int id = R.id.icon_view;
        ImageView iconView = ViewBindings.findChildViewById(root, id);
        if (iconView != null) {
            id = R.id.start_guideline;
            Guideline startGuideline = ViewBindings.findChildViewById(root, id);
            if (startGuideline != null) {
                id = R.id.end_guideline;
                Guideline endGuideline = ViewBindings.findChildViewById(root, id);
                if (endGuideline != null) {
                    id = R.id.title_view;
                    TextView titleView = ViewBindings.findChildViewById(root, id);
                    if (titleView != null) {
                        id = R.id.subtitle_view;
                        TextView subtitleView = ViewBindings.findChildViewById(root, id);
                        if (subtitleView != null) {
                            return new MinimisedStampBinding(root, iconView, startGuideline,
                                    endGuideline, titleView, subtitleView);
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name, so the message identifies the
        // view unambiguously.
        throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(id)));
    }
}
