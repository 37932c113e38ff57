/*
 * Maps a ConstraintLayout root, a divider and a container into FrameContainerBinding with no
 * data-driven updates. localFieldCount is 0, onFieldChange always returns false, and
 * executeBindings only clears dirtyFlags. setViewModel stores the model without marking anything
 * dirty or requesting a rebind, since nothing reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.viewmodel.SyncViewModel;
import com.mobile.auth.R;

public class FrameContainerBindingImpl extends FrameContainerBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private final ConstraintLayout rootLayout;
    // bit 1: everything invalidated
    private long dirtyFlags = -1L;

    static {
        // Slot 0 is the tagged root; slots 1 and 2 come from these ids, for an array of size 3.
        viewIdMap.put(R.id.divider, 1);
        viewIdMap.put(R.id.container, 2);
    }

    public FrameContainerBindingImpl(final DataBindingComponent bindingComponent, View rootView) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 3, includes, viewIdMap));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no change can need handling.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is written to views; clearing the flags makes hasPendingBindings return
            // false after a pass.
            this.dirtyFlags = 0L;
        }
    }

    public void setViewModel(SyncViewModel viewModel) {
        // Stored only; no flag is set and no rebind is requested.
        this.viewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        if (1 == variableId) {
            this.setViewModel((SyncViewModel) value);
        } else {
            handled = false;
        }

        return handled;
    }

    private FrameContainerBindingImpl(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView, 0, (FrameLayout) bindings[2], (View) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(rootView);
        // Clears the root's tag and schedules the first pass, which only resets the flags.
        this.invalidateAll();
    }
}
