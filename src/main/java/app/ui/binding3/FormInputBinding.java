/*
 * Binds a form view holding one text input and two toggle buttons, looking each up by ID in bind
 * and keeping them in final fields. Lookups run input, then on-toggle, then off-toggle; the first
 * null stops the chain, and its ID names the thrown exception.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatEditText;

import app.resources6.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class FormInputBinding {

    public final ToggleButton toggleOn;
    public final AppCompatEditText input;
    private final View root;
    public final ToggleButton toggleOff;

    private FormInputBinding(View v, AppCompatEditText input, ToggleButton on, ToggleButton off) {
        this.root = v;
        this.input = input;
        this.toggleOn = on;
        this.toggleOff = off;
    }

    /**
     * The root is kept as a plain View with no cast, so any view type is accepted as long as all
     * three children are present.
     */
    public static FormInputBinding bind(View v) {
        int id = ViewIds.formInput;
        AppCompatEditText i = (AppCompatEditText) ViewBindings.findChildViewById(v, id);
        if (i != null) {
            id = ViewIds.form_toggle_on;
            ToggleButton on = (ToggleButton) ViewBindings.findChildViewById(v, id);
            if (on != null) {
                id = ViewIds.form_toggle_off;
                ToggleButton off = (ToggleButton) ViewBindings.findChildViewById(v, id);
                if (off != null) {
                    return new FormInputBinding(v, i, on, off);
                }
            }
        }
        String n = v.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(n));
    }
}
