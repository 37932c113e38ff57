/*
 * Binds a refreshable list layout to a MoxibustionPlanListViewModel but binds no view to it. The
 * view model is only stored, no observable is registered, and executeBindings only clears
 * dirtyFlags. The constructor finds the root, toolbar, refresh layout, list and a text view
 * through mapBindings. invalidateAll then queues a pass that leaves every view unchanged.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.xuexiang.xui.R;

public class RefreshListBinding3 extends RecyclerRefreshBinding2 {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Slots 2–5 are found by view id; slots 0 and 1 are found by binding tag, 6 slots in all.
     */
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    static {
        VIEW_ID_MAP.put(com.dorrotra.maiganapp.R.id.actionBtn, 2);
        VIEW_ID_MAP.put(R.id.tv_title, 3);
        VIEW_ID_MAP.put(com.dorrotra.maiganapp.R.id.layout_refresh, 4);
        VIEW_ID_MAP.put(com.dorrotra.maiganapp.R.id.recyclerList, 5);
    }

    private long dirtyFlags = -1;

    private final LinearLayout rootLayout;

    public RefreshListBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_ID_MAP));
    }

    private RefreshListBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.view.View) bindings[2]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
                , (android.widget.TextView) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvOne.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(@androidx.annotation.Nullable com.dorrotra.maiganapp.viewmodel.MoxibustionPlanListViewModel ViewModel) {
        // Only stores the view model; no dirty bit or rebind follows, as no view reads it.
        this.viewModel = ViewModel;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered (the superclass was given 0 slots), so every notice is
        // ignored.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.dorrotra.maiganapp.viewmodel.MoxibustionPlanListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // A pass only resets the bits, so hasPendingBindings reports false afterwards.
            this.dirtyFlags = 0;
        }
    }
}
