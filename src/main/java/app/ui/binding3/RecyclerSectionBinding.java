package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.sections.FooterBinding;
import app.resources6.ResourceIdsPrimary;
import app.resources6.ViewIds;
import androidx.viewbinding.ViewBindings;

/**
 * Holds a recycler view and the nested binding of an included footer on a LinearLayout root.
 */
public final class RecyclerSectionBinding {

    private final LinearLayout rootView; // root layout for this binding group

    public final RecyclerView recyclerView;        // bound recycler view
    public final FooterBinding sectionBinding;          // bound footer

    private RecyclerSectionBinding(
            LinearLayout rootView,
            RecyclerView recyclerView,
            FooterBinding sectionBinding
    ) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.sectionBinding = sectionBinding;
    } // end of constructor

    /**
     * The footer include is found by id and then bound by FooterBinding.bind, which checks its own
     * children.
     */
    public static RecyclerSectionBinding bind(View rootView) {
        // resolve views by id at this moment
        int id = ViewIds.recyclerViewId;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            // Reassigned before the lookup so a missing footer is the one reported.
            id = ViewIds.sectionFooterId;
            View sectionView = ViewBindings.findChildViewById(rootView, id);
            if (sectionView != null) {
                // bind the nested include
                FooterBinding sectionBinding = FooterBinding.bind(sectionView);
                // return composed binding instance
                return new RecyclerSectionBinding((LinearLayout) rootView, recyclerView, sectionBinding);
            }
        }
        // report the first view that could not be resolved
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    } // end of bind

    /**
     * Inflates with no parent and no attachment, so no parent layout params are applied.
     */
    public static RecyclerSectionBinding inflate(LayoutInflater inflater) {
        // delegate to the three-arg variant with parent=null and attachToParent=false
        return inflate(inflater, null, false);
    } // end of inflate(inflater)

    /**
     * Inflates detached and adds to parent only on request; parent must be non-null then.
     */
    public static RecyclerSectionBinding inflate(
            LayoutInflater inflater,            // layout inflater used to inflate the view
            ViewGroup parent,                   // optional parent to attach when requested
            boolean attachToParent              // whether to attach inflated view to parent
    ) {
        // inflate the layout defined in XML at this moment
        View v = inflater.inflate(ResourceIdsPrimary.recyclerSectionLayout, parent, false);
        if (attachToParent) {                   // if attachToParent requested
            parent.addView(v);                  // add inflated view into the parent
        }                                       // end if attachToParent
        // bind views from the inflated hierarchy
        return bind(v);
    } // end of inflate

    public LinearLayout getRoot() { return rootView; } // return root layout reference
} // end of class RecyclerSectionBinding
