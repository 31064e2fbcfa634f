/*
 * Binds a layout whose root is itself the text input, so there are no child lookups: bind only
 * checks the root for null and casts it.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import uk.co.brilevia.costa.costa.common.android.widget.CostaTextInput;
import app.resources6.ResourceIdsPrimary;

public final class SingleInputBinding {

    public final CostaTextInput input;

    private final CostaTextInput rootInput;

    private SingleInputBinding(CostaTextInput rootInput, CostaTextInput input) {
        this.rootInput = rootInput;
        this.input = input;
    }

    public CostaTextInput getRoot() {
        return rootInput;
    }

    public static SingleInputBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(ResourceIdsPrimary.singleInput, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SingleInputBinding bind(View rootView) {
        // This check is needed because casting null succeeds in Java, which would otherwise yield
        // a binding holding null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // input and the root are the same object. A root that is not a CostaTextInput throws a
        // ClassCastException at this cast.
        CostaTextInput input = (CostaTextInput) rootView;

        return new SingleInputBinding((CostaTextInput) rootView, input);
    }
}
