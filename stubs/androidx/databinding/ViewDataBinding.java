// Stand-in for androidx.databinding:databinding-runtime (ViewDataBinding), which no registry serves
// here. Only the members the app's binding classes call or override. As in the library, a rebind is
// posted to the main thread (executePendingBindings runs it at once), and LiveData registered through
// updateLiveDataRegistration is observed while a lifecycle owner is set.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

public abstract class ViewDataBinding extends BaseObservable implements ViewBinding {
    private static final String BINDING_TAG_PREFIX = "binding_";

    private final View mRoot;
    private final LiveData<?>[] mLiveData;
    private final Observer<?>[] mObservers;
    private LifecycleOwner mLifecycleOwner;
    private boolean mPendingRebind;
    private final Handler mUIThreadHandler = new Handler(Looper.getMainLooper());
    /**
     * Runs the bindings even while the root is detached from its window; the library waits until
     * the root is attached again.
     */
    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            executePendingBindings();
        }
    };

    /**
     * The binding component is dropped here, where the library keeps it for the binding to use.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
        mLiveData = new LiveData<?>[localFieldCount];
        mObservers = new Observer<?>[localFieldCount];
    }

    @Override
    public View getRoot() {
        return mRoot;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    public void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /**
     * Posts the rebind whatever state the lifecycle owner is in, where the library skips it until
     * the owner is at least started.
     */
    protected void requestRebind() {
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        mUIThreadHandler.post(mRebindRunnable);
    }

    protected void setRootTag(View view) {
        // Uses the view's plain tag, replacing whatever it held, where the library stores the
        // binding under a keyed tag and leaves getTag() alone.
        view.setTag(this);
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) {
            return;
        }
        for (int i = 0; i < mLiveData.length; i++) {
            if (mLiveData[i] != null) {
                stopObserving(i);
                startObserving(i, lifecycleOwner);
            }
        }
        mLifecycleOwner = lifecycleOwner;
    }

    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
        if (mLiveData[localFieldId] == observable) {
            return false;
        }
        if (mLiveData[localFieldId] != null) {
            stopObserving(localFieldId);
        }
        mLiveData[localFieldId] = observable;
        if (observable != null) {
            startObserving(localFieldId, mLifecycleOwner);
        }
        return true;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void startObserving(final int localFieldId, LifecycleOwner owner) {
        final LiveData liveData = mLiveData[localFieldId];
        if (owner == null || liveData == null) {
            return;
        }
        Observer observer = new Observer() {
            @Override
            public void onChanged(Object value) {
                if (onFieldChange(localFieldId, liveData, 0)) {
                    requestRebind();
                }
            }
        };
        mObservers[localFieldId] = observer;
        liveData.observe(owner, observer);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void stopObserving(int localFieldId) {
        if (mObservers[localFieldId] != null) {
            ((LiveData) mLiveData[localFieldId]).removeObserver((Observer) mObservers[localFieldId]);
            mObservers[localFieldId] = null;
        }
    }

    protected static boolean safeUnbox(Boolean boxed) {
        return boxed == null ? false : boxed;
    }

    protected static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater,
            int layoutId, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    /**
     * Collects the views of a binding layout: the root and each view tagged "binding_N" go to
     * slot N (the root's "layout/..._0" tag to slot 0), and each view whose id is in viewsWithIds
     * goes to the slot mapped there.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds,
            boolean isRoot) {
        Object objTag = view.getTag();
        String tag = objTag instanceof String ? (String) objTag : null;
        boolean mapped = false;
        // The root's layout tag always fills slot 0 here, where the library reads the slot from
        // the number after the tag's last underscore.
        if (isRoot && tag != null && tag.startsWith("layout")) {
            if (bindings[0] == null) {
                bindings[0] = view;
            }
            mapped = true;
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
            int index = parseTagInt(tag, BINDING_TAG_PREFIX.length());
            if (index >= 0 && index < bindings.length && bindings[index] == null) {
                bindings[index] = view;
            }
            mapped = true;
        }
        if (!mapped && viewsWithIds != null) {
            int id = view.getId();
            if (id > 0) {
                int index = viewsWithIds.get(id, -1);
                if (index >= 0 && index < bindings.length && bindings[index] == null) {
                    bindings[index] = view;
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    private static int parseTagInt(String str, int startIndex) {
        int val = 0;
        for (int i = startIndex; i < str.length(); i++) {
            char c = str.charAt(i);
            if (c < '0' || c > '9') {
                return -1;
            }
            val = val * 10 + (c - '0');
        }
        return val;
    }

    /** Layouts included in a binding layout; the app's bindings pass none. */
    protected static class IncludedLayouts {
    }
}
