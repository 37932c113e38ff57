// Stands in for the unserved androidx.databinding runtime (databinding-runtime): the base of the
// binding classes. It finds the views of an inflated layout, runs the bindings' executeBindings
// when a variable or a registered observable changes, and keeps included bindings in step.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class ViewDataBinding extends BaseObservable {
    private static final String BINDING_TAG_PREFIX = "binding_";

    /**
     * The binding of each bound root view, found again by DataBindingUtil.bind. The binding holds
     * its root, so the map holds the binding weakly too.
     */
    private static final Map<View, WeakReference<ViewDataBinding>> BINDINGS_BY_ROOT = new WeakHashMap<>();

    private final View root;
    /** Slot i holds the listener of the observable or LiveData that local field i watches. */
    private final FieldListener[] localFieldListeners;
    private final Runnable rebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                pendingRebind = false;
            }
            executePendingBindings();
        }
    };
    private boolean pendingRebind;
    private boolean isExecutingPendingBindings;
    private ViewDataBinding containingBinding;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
        this.localFieldListeners = new FieldListener[localFieldCount];
    }

    public abstract boolean setVariable(int variableId, Object value);

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    protected abstract void executeBindings();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    public View getRoot() {
        return root;
    }

    /** Marks the root as bound by this binding, so that binding it again gives this binding. */
    protected void setRootTag(View view) {
        synchronized (BINDINGS_BY_ROOT) {
            BINDINGS_BY_ROOT.put(view, new WeakReference<>(this));
        }
    }

    static ViewDataBinding getBinding(View view) {
        synchronized (BINDINGS_BY_ROOT) {
            WeakReference<ViewDataBinding> binding = view == null ? null : BINDINGS_BY_ROOT.get(view);
            return binding == null ? null : binding.get();
        }
    }

    /**
     * Schedules one executeBindings pass on the main thread; further requests before it runs join
     * it. An included binding asks its container, whose pass runs it.
     */
    protected void requestRebind() {
        if (containingBinding != null) {
            containingBinding.requestRebind();
            return;
        }
        synchronized (this) {
            if (pendingRebind) {
                return;
            }
            pendingRebind = true;
        }
        new Handler(Looper.getMainLooper()).post(rebindRunnable);
    }

    /** Runs the pending bindings now, on the calling thread; an included one runs its container. */
    public void executePendingBindings() {
        if (containingBinding != null) {
            containingBinding.executePendingBindings();
            return;
        }
        if (isExecutingPendingBindings) {
            // A change made while the bindings run is bound by the pass in progress or by the
            // rebind it requests once done.
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        isExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            isExecutingPendingBindings = false;
        }
        if (hasPendingBindings()) {
            requestRebind();
        }
    }

    /** Runs an included binding's pending bindings from its container's executeBindings. */
    protected static void executeBindingsOn(ViewDataBinding other) {
        if (other != null && other.hasPendingBindings()) {
            other.executeBindings();
        }
    }

    /** Makes an included binding rebind through this one. */
    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.containingBinding = this;
        }
    }

    /**
     * Watches observable as local field localFieldId, in place of what that field watched before;
     * null stops the watching. A change of it calls onFieldChange and, when that answers true,
     * rebinds. Answers whether the watched object changed.
     */
    protected boolean updateRegistration(int localFieldId, Observable observable) {
        return updateField(localFieldId, observable, observable == null ? null : new ObservableListener(localFieldId, observable));
    }

    /** As updateRegistration, for a LiveData: every value it takes counts as a change. */
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> liveData) {
        return updateField(localFieldId, liveData, liveData == null ? null : new LiveDataListener(localFieldId, liveData));
    }

    private boolean updateField(int localFieldId, Object target, FieldListener listener) {
        FieldListener old = localFieldListeners[localFieldId];
        if (old != null && old.target == target) {
            return false;
        }
        if (old != null) {
            old.stop();
        }
        localFieldListeners[localFieldId] = listener;
        if (listener != null) {
            listener.start();
        }
        return true;
    }

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    protected static int getColorFromResource(View view, int resourceId) {
        return ContextCompat.getColor(view.getContext(), resourceId);
    }

    protected static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    /**
     * Finds the views of a layout inflated under root. Slot 0 is the root, tagged
     * "layout/&lt;name&gt;_0"; a view tagged "binding_N" goes to slot N; a view with an id listed
     * in viewsWithIds goes to the slot given there. An included layout, found among the children
     * of a slot listed in includes by its own root tag, is bound by its own binding class, which
     * goes to the slot that includes gives.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            return;
        }
        Object tag = view.getTag();
        String stringTag = tag instanceof String ? (String) tag : null;
        int index = -1;
        if (isRoot && stringTag != null && stringTag.startsWith("layout/")) {
            index = parseIndex(stringTag, stringTag.lastIndexOf('_') + 1);
        } else if (stringTag != null && stringTag.startsWith(BINDING_TAG_PREFIX)) {
            index = parseIndex(stringTag, BINDING_TAG_PREFIX.length());
        }
        if (index < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        String[] includedNames = includes == null || index < 0 ? null : includes.layouts[index];
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            int include = includedNames == null ? -1 : indexOfIncluded(includedNames, child.getTag());
            if (include >= 0) {
                bindings[includes.indexes[index][include]] =
                        DataBindingUtil.bind(bindingComponent, child, includes.layoutIds[index][include]);
            } else {
                mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    private static int indexOfIncluded(String[] includedNames, Object childTag) {
        if (!(childTag instanceof String)) {
            return -1;
        }
        String tag = (String) childTag;
        for (int i = 0; i < includedNames.length; i++) {
            if (tag.equals("layout/" + includedNames[i] + "_0")) {
                return i;
            }
        }
        return -1;
    }

    private static int parseIndex(String tag, int start) {
        if (start <= 0 || start >= tag.length()) {
            return -1;
        }
        try {
            return Integer.parseInt(tag.substring(start));
        } catch (NumberFormatException notAnIndex) {
            return -1;
        }
    }

    /** The layouts included under each slot of a binding: their names, slots and layout ids. */
    protected static class IncludedLayouts {
        final String[][] layouts;
        final int[][] indexes;
        final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }

    private abstract class FieldListener {
        final int localFieldId;
        final Object target;

        FieldListener(int localFieldId, Object target) {
            this.localFieldId = localFieldId;
            this.target = target;
        }

        abstract void start();

        abstract void stop();
    }

    private class ObservableListener extends FieldListener {
        private final Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                handleFieldChange(localFieldId, sender, propertyId);
            }
        };

        ObservableListener(int localFieldId, Observable observable) {
            super(localFieldId, observable);
        }

        @Override
        void start() {
            ((Observable) target).addOnPropertyChangedCallback(callback);
        }

        @Override
        void stop() {
            ((Observable) target).removeOnPropertyChangedCallback(callback);
        }
    }

    private class LiveDataListener extends FieldListener {
        /** The first call reports the value held when watching starts, which the bindings read anyway. */
        private boolean started;
        private final Observer<Object> observer = new Observer<Object>() {
            @Override
            public void onChanged(Object value) {
                if (started) {
                    handleFieldChange(localFieldId, target, 0);
                }
            }
        };

        LiveDataListener(int localFieldId, LiveData<?> liveData) {
            super(localFieldId, liveData);
        }

        @Override
        @SuppressWarnings("unchecked")
        void start() {
            ((LiveData<Object>) target).observeForever(observer);
            started = true;
        }

        @Override
        @SuppressWarnings("unchecked")
        void stop() {
            ((LiveData<Object>) target).removeObserver(observer);
        }
    }
}
