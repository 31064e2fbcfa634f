/*
 * inflate builds the dialog_config layout and hands it to bind. bind finds six children in a fixed
 * order and casts each to its field type. Any missing child throws NullPointerException naming its
 * id, so an instance always has every view.
 */
package app.sections;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import uk.co.brilevia.costa.costa.R;

/**
 * View binding of a DialogConfigFragment dialog, under the names the fragment uses: its image,
 * title, body, item list and the two buttons.
 */
public final class DialogConfigBinding {
    private final View rootView;
    public final ImageView dialogImage;
    public final TextView dialogTitle;
    public final TextView dialogBody;
    public final RecyclerView dialogList;
    public final Button dialogPrimaryButton;
    public final Button dialogSecondaryButton;

    private DialogConfigBinding(View rootView, ImageView dialogImage, TextView dialogTitle, TextView dialogBody,
            RecyclerView dialogList, Button dialogPrimaryButton, Button dialogSecondaryButton) {
        this.rootView = rootView;
        this.dialogImage = dialogImage;
        this.dialogTitle = dialogTitle;
        this.dialogBody = dialogBody;
        this.dialogList = dialogList;
        this.dialogPrimaryButton = dialogPrimaryButton;
        this.dialogSecondaryButton = dialogSecondaryButton;
    }

    public View getRoot() {
        return rootView;
    }

    public static DialogConfigBinding inflate(LayoutInflater inflater) {
        // With no parent, the root comes back detached and its XML layout params are not applied.
        return bind(inflater.inflate(R.layout.dialog_config, null, false));
    }

    public static DialogConfigBinding bind(View rootView) {
        // The index order must match the casts below, from 0 for the image to 5 for the secondary
        // button. Reordering one list without the other casts the wrong views.
        int[] ids = {R.id.dialog_image, R.id.dialog_title, R.id.dialog_body, R.id.dialog_list,
                R.id.dialog_primary_button, R.id.dialog_secondary_button};
        View[] views = new View[ids.length];
        // Stops at the first gap: if dialog_list is absent, the error names it and neither button
        // is looked up.
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // A view of another class under the right id throws ClassCastException here.
        return new DialogConfigBinding(rootView, (ImageView) views[0], (TextView) views[1], (TextView) views[2],
                (RecyclerView) views[3], (Button) views[4], (Button) views[5]);
    }
}
