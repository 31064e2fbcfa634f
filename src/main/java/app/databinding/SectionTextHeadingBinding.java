/*
 * Wraps a section heading row whose layout root is itself the TextView, so the binding's root and
 * its single text field are the same view object. inflate builds the row without attaching it,
 * adds it to the parent only on request, and bind casts the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import uk.co.brilevia.costa.costa.R;

/** A menu section's heading row (layout section_text_heading; MenuItemAdapter). */
public final class SectionTextHeadingBinding {
    private final View root;
    public final TextView textView;

    private SectionTextHeadingBinding(View root, TextView textView) {
        this.root = root;
        this.textView = textView;
    }

    public View getRoot() {
        return root;
    }

    public static SectionTextHeadingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.section_text_heading, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static SectionTextHeadingBinding bind(View view) {
        // The root is cast directly instead of searched by id, so a view that is not a TextView
        // throws ClassCastException here before the null check runs.
        TextView textView = (TextView) view;
        if (textView == null) {
            throw new NullPointerException("Missing required view in " + view.getResources().getResourceName(R.layout.section_text_heading));
        }
        return new SectionTextHeadingBinding((View) view, textView);
    }
}
