package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources6.ResourceIdsPrimary;
import app.resources6.ViewIds;
import androidx.viewbinding.ViewBindings;

/**
 * Holds a title, subtitle, switch and value label on a ConstraintLayout root.
 */
public final class SettingsToggleBinding {

    private final ConstraintLayout rootView; // root ConstraintLayout for this binding group

    public final AppCompatTextView titleText;    // bound TextView for settings title
    public final AppCompatTextView subtitleText; // bound TextView for settings subtitle
    public final SwitchCompat toggleSwitch;      // bound SwitchCompat for toggle state
    public final AppCompatTextView valueText;    // bound TextView for toggle value label

    private SettingsToggleBinding(
            ConstraintLayout rootView,           // root ConstraintLayout instance
            AppCompatTextView titleText,         // title TextView instance
            AppCompatTextView subtitleText,      // subtitle TextView instance
            SwitchCompat toggleSwitch,           // SwitchCompat instance
            AppCompatTextView valueText          // value TextView instance
    ) {
        this.rootView = rootView;                // cache root reference
        this.titleText = titleText;              // cache title TextView reference
        this.subtitleText = subtitleText;        // cache subtitle TextView reference
        this.toggleSwitch = toggleSwitch;        // cache SwitchCompat reference
        this.valueText = valueText;              // cache value TextView reference
    } // end of constructor

    /**
     * Resolves the four children in order and throws on the first missing one. id is updated
     * before each lookup so the error names that view.
     */
    public static SettingsToggleBinding bind(View rootView) {
        // resolve title TextView from the inflated hierarchy
        int id = ViewIds.settingsTitleId;
        AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            // resolve subtitle TextView from the inflated hierarchy
            id = ViewIds.settingsSubtitleId;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText != null) {
                // resolve toggle SwitchCompat from the inflated hierarchy
                id = ViewIds.toggleSwitchId;
                // The view under this id must be a SwitchCompat or subclass.
                SwitchCompat toggleSwitch = ViewBindings.findChildViewById(rootView, id);
                if (toggleSwitch != null) {
                    // resolve value TextView from the inflated hierarchy
                    id = ViewIds.settingsValueId;
                    AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
                    if (valueText != null) {
                        // return composed binding instance
                        return new SettingsToggleBinding(
                                (ConstraintLayout) rootView,     // root cast to ConstraintLayout
                                titleText,                       // bound title TextView
                                subtitleText,                    // bound subtitle TextView
                                toggleSwitch,                    // bound SwitchCompat
                                valueText                        // bound value TextView
                        );
                    }
                }
            }
        }
        // report the first view that could not be resolved
        String resourceName = rootView.getResources().getResourceName(id);
        // A missing view stops the bind with NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    } // end of bind

    /**
     * Inflates detached and attaches only when asked; a null parent with a true flag throws.
     */
    public static SettingsToggleBinding inflate(
            LayoutInflater inflater,            // layout inflater used to inflate the view
            ViewGroup parent,                   // optional parent to attach when requested
            boolean attachToParent              // whether to attach inflated view to parent
    ) {
        // inflate the layout defined in XML at this moment
        View v = inflater.inflate(ResourceIdsPrimary.settingsToggleLayout, parent, false);
        if (attachToParent) {                   // if attachToParent requested
            parent.addView(v);                  // add inflated view into the parent
        }                                       // end if attachToParent
        // bind views from the inflated hierarchy
        return bind(v);
    } // end of inflate

    public ConstraintLayout getRoot() { return rootView; } // return root reference
} // end of class SettingsToggleBinding
