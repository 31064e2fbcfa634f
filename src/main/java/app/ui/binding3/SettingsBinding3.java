/*
 * Binds a settings layout under a relative-layout root: four plain views (header, footer,
 * separator, divider), two checkboxes, a switch and a scroll container. There is no inflate, so
 * callers pass an already inflated tree. bind resolves each id in order and throws
 * NullPointerException naming the first id not found; otherwise it returns a binding with every
 * field set.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;

import app.resources6.ViewIds;

public final class SettingsBinding3 {
    @NonNull
    private final android.widget.RelativeLayout root;

    /**
     * The four plain View fields carry no widget type, so bind accepts a view of any class under
     * these ids.
     */
    @NonNull
    public final android.view.View header;

    @NonNull
    public final android.view.View footer;

    @NonNull
    public final android.view.View separator;

    @NonNull
    public final android.view.View divider;

    /**
     * Both checkboxes share a type, and only their ids, checkboxOne and checkboxTwo, tell them
     * apart. The constructor's argument order therefore decides which field gets which view.
     */
    @NonNull
    public final android.widget.CheckBox checkboxOne;

    @NonNull
    public final android.widget.CheckBox checkboxTwo;

    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switchToggle;

    @NonNull
    public final android.widget.ScrollView scrollContainer;

    private SettingsBinding3(@NonNull android.widget.RelativeLayout root, @NonNull android.view.View header,
                             @NonNull android.view.View footer, @NonNull android.view.View separator,
                             @NonNull android.view.View divider, @NonNull android.widget.CheckBox checkboxOne,
                             @NonNull android.widget.CheckBox checkboxTwo,
                             @NonNull androidx.appcompat.widget.SwitchCompat switchToggle,
                             @NonNull android.widget.ScrollView scrollContainer) {
        this.root = root;
        this.header = header;
        this.footer = footer;
        this.separator = separator;
        this.divider = divider;
        this.checkboxOne = checkboxOne;
        this.checkboxTwo = checkboxTwo;
        this.switchToggle = switchToggle;
        this.scrollContainer = scrollContainer;
    }

    @NonNull
    public android.widget.RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static SettingsBinding3 bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ViewIds.settingsHeader;
            // Because this is typed as View, the lookup can only fail by absence, never by a class
            // mismatch.
            android.view.View header = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = ViewIds.settingsFooter;
            android.view.View footer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            id = ViewIds.settingsSeparator;
            android.view.View separator = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = ViewIds.settingsDivider;
            android.view.View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ViewIds.checkboxOne;
            // For typed lookups, a view with the right id but the wrong class throws
            // ClassCastException here rather than breaking out to the missing-id message.
            android.widget.CheckBox checkboxOne = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (checkboxOne == null) {
                break missingId;
            }

            id = ViewIds.checkboxTwo;
            android.widget.CheckBox checkboxTwo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (checkboxTwo == null) {
                break missingId;
            }

            id = ViewIds.switchToggle;
            androidx.appcompat.widget.SwitchCompat switchToggle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (switchToggle == null) {
                break missingId;
            }

            id = ViewIds.settingsScroll;
            // The scroll container is checked last. Because lookups search the whole subtree under
            // rootView, the other views are found even if they are nested inside it.
            android.widget.ScrollView scrollContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (scrollContainer == null) {
                break missingId;
            }

            // The root must be a RelativeLayout. The cast runs after all eight lookups, so a wrong
            // root type surfaces only once every child was found.
            return new SettingsBinding3((android.widget.RelativeLayout) rootView, header, footer, separator, divider,
                    checkboxOne, checkboxTwo, switchToggle, scrollContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
