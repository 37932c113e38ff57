/*
 * Binds a layout with a toolbar, a RecyclerView and an included ProgressPanelBinding to an
 * AlertViewModel, forwarding the model's visibilityStateHolder into that included binding.
 * setViewModel and invalidateAll set dirtyFlags and request a rebind. executeBindings then passes
 * the holder to the child and runs the child's pending bindings in the same pass. The child is
 * linked with setContainedBinding, and both hasPendingBindings and invalidateAll also reach into
 * it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.AlertBaseViewModel;
import com.dorrotra.maiganapp.viewmodel.AlertViewModel;
import com.dorrotra.maiganapp.viewmodel.VisibilityStateHolder;

public class ScanListBinding extends ListImageBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIdMap;
    private final RelativeLayout rootLayout;
    private final FrameLayout frameLayout;
    private final ProgressPanelBinding scanBinding;
    // bit 0: view model changed, bit 1: everything invalidated
    private long dirtyFlags = -1L;

    static {
        // There are 7 slots. The FrameLayout at slot 2 hosts an include whose binding is stored at
        // slot 4, named by the given layout string and resource id.
        includes = new IncludedLayouts(7);
        includes.setIncludes(2, new String[]{"layout_scan_or_disconnect"}, new int[]{4}, new int[]{R.layout.layout_scan_or_disconnect});
        viewIdMap = new SparseIntArray();
        // Ids for slots 3, 5 and 6; slots 0 to 2 are found by their tags.
        viewIdMap.put(R.id.iv_background, 3);
        viewIdMap.put(R.id.ll_content, 5);
        viewIdMap.put(R.id.btn_add, 6);
    }

    public ScanListBinding(DataBindingComponent bindingComponent, View rootView) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 7, includes, viewIdMap));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Own flags are checked first; only when they are clear does the child's state decide.
        return this.scanBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }

        // The child is invalidated too, so its views refresh in the next pass even if the holder
        // passed to it is unchanged.
        this.scanBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so nothing is registered here; the child handles its own
        // observables.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        AlertBaseViewModel alertBaseViewModel;
        VisibilityStateHolder containerVisibility;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        alertBaseViewModel = this.viewModel;
        containerVisibility = null;
        // Mask 3 is bit 0 (view model set) or bit 1 (full refresh); with no view model the child
        // receives null.
        if ((dirtyFlags & 3L) != 0L && alertBaseViewModel != null) {
            containerVisibility = alertBaseViewModel.visibilityStateHolder;
        }

        if ((dirtyFlags & 3L) != 0L) {
            this.scanBinding.setViewModel(containerVisibility);
        }

        // Runs on every pass, whatever bits were set, so the child's own pending changes are
        // applied too.
        executeBindingsOn(this.scanBinding);
    }

    public void setViewModel(AlertViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        if (1 == variableId) {
            setViewModel((AlertViewModel) value);
        } else {
            handled = false;
        }

        return handled;
    }

    private ScanListBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // The superclass receives btn_add as an ImageView (slot 6), iv_background (slot 3),
        // ll_content as a RecyclerView (slot 5) and the toolbar (slot 1), with 0 observable slots.
        super(bindingComponent, rootView, 0, (ImageView) bindings[6], (View) bindings[3], (RecyclerView) bindings[5], (Toolbar) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.frameLayout = (FrameLayout) bindings[2];
        this.frameLayout.setTag(null);
        this.scanBinding = (ProgressPanelBinding) bindings[4];
        // Links the child to this binding so it is run as part of it rather than as a standalone
        // root.
        this.setContainedBinding(this.scanBinding);
        this.toolbar.setTag(null);
        this.setRootTag(rootView);
        // Schedules the first full pass for both parent and child.
        this.invalidateAll();
    }
}
