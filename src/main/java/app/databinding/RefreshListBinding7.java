/*
 * Holds the views of a screen with a toolbar, a divider and a list inside a pull-to-refresh
 * container, and accepts a WeeklyReportViewModel without binding any of its values to views. The
 * dirty bits only track whether the scheduled pass has run. invalidateAll sets bit 2, and
 * executeBindings clears the bits and returns, so hasPendingBindings turns false after that pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorrotra.maiganapp.viewmodel.WeeklyReportViewModel;

public class RefreshListBinding7 extends RecyclerRefreshBinding3 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1; the constructor's invalidateAll replaces it with 2.
     */
    private long dirtyFlags = -1L;

    public RefreshListBinding7(DataBindingComponent component, View root) {
        this(
                component,
                root,
                mapBindings(component, root, 5, sIncludes, sViewsWithIds)
        );
    }

    private RefreshListBinding7(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // 0 observable slots, because no view-model field is observed. The root at slot 0 is
        // passed on as linearContent.
        super(bindingComponent,
                root,
                0,
                (View) objects[2],//分隔线
                (SwipeRefreshLayout) objects[3],//下拉刷新
                (RecyclerView) objects[4],//recyclerview
                (LinearLayout) objects[0],
                (Toolbar) objects[1]//toolbar
        );
        // These two views were found by binding tag, and clearing the tags leaves the views
        // untagged.
        this.linearContent.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(WeeklyReportViewModel viewModel) {
        // Only stores the reference; it sets no dirty bit and requests no rebind, since
        // executeBindings reads nothing from the view model.
        this.viewModel = viewModel;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the bits is the whole pass, because no bit selects any view update.
            this.dirtyFlags = 0L;
            return;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((WeeklyReportViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered with updateRegistration, so no field change can arrive; returning
        // false requests no rebind.
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.divider, 2);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.layout_refresh, 3);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.recyclerView, 4);
    }
}
