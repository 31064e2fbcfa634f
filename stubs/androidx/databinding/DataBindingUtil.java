// Stand-in for androidx.databinding:databinding-runtime (DataBindingUtil), which no registry serves
// here. Only the members the app calls. The mapper that the data-binding compiler would generate
// (merging the app's mapper with those it depends on) is found at run time instead: the mapper named
// <application package>.DataBinderMapperImpl and, recursively, its collectDependencies().
package androidx.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DataBindingUtil {
    private static DataBindingComponent sDefaultComponent = null;
    private static final List<DataBinderMapper> sMappers = new ArrayList<>();
    private static final Set<Class<?>> sMapperClasses = new HashSet<>();

    private DataBindingUtil() {
    }

    public static DataBindingComponent getDefaultComponent() {
        return sDefaultComponent;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, sDefaultComponent);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, DataBindingComponent bindingComponent) {
        final boolean useChildren = parent != null && attachToParent;
        final int startChildren = useChildren ? parent.getChildCount() : 0;
        final View view = inflater.inflate(layoutId, parent, attachToParent);
        if (useChildren) {
            final int added = parent.getChildCount() - startChildren;
            if (added == 1) {
                return bind(bindingComponent, parent.getChildAt(startChildren), layoutId);
            }
            final View[] views = new View[added];
            for (int i = 0; i < added; i++) {
                views[i] = parent.getChildAt(startChildren + i);
            }
            return bind(bindingComponent, views, layoutId);
        }
        return bind(bindingComponent, view, layoutId);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root,
            int layoutId) {
        for (DataBinderMapper mapper : mappers(root.getContext())) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, root, layoutId);
            if (binding != null) {
                return (T) binding;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View[] roots,
            int layoutId) {
        for (DataBinderMapper mapper : mappers(roots[0].getContext())) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, roots, layoutId);
            if (binding != null) {
                return (T) binding;
            }
        }
        return null;
    }

    /**
     * The list is built once, on the first bind, from the mapper class named after the context's
     * package and its dependencies, and is then kept for the process. A class that can't be found
     * or made gives IllegalStateException here, where the library's DataBindingUtil holds a mapper
     * generated at build time and looks up no package name.
     */
    private static synchronized List<DataBinderMapper> mappers(Context context) {
        if (sMappers.isEmpty()) {
            try {
                Class<?> root = Class.forName(context.getPackageName() + ".DataBinderMapperImpl");
                addMapper((DataBinderMapper) root.getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No data-binding mapper for "
                        + context.getPackageName(), e);
            }
        }
        return sMappers;
    }

    private static void addMapper(DataBinderMapper mapper) {
        if (sMapperClasses.add(mapper.getClass())) {
            sMappers.add(mapper);
            for (DataBinderMapper dependency : mapper.collectDependencies()) {
                addMapper(dependency);
            }
        }
    }
}
