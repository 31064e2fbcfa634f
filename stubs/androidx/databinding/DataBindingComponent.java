// Stand-in for androidx.databinding:databinding-runtime (DataBindingComponent), which no registry
// serves here. The app declares no binding adapters of its own, so the component has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
