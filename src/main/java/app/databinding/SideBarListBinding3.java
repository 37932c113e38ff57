/*
 * Holds the views of a list screen with a toolbar, a divider, a side bar and a middle text view,
 * and accepts a PageViewModel without binding any value from it. invalidateAll sets bit 2, the
 * only bit this class sets, and requests a pass. executeBindings just clears the bits, after which
 * hasPendingBindings reports false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotra.maiganapp.viewmodel.PageViewModel;
import com.dorrotra.maiganapp.widget.SideBarView;

public class SideBarListBinding3 extends ContactsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    /**
     * Starts at -1; the constructor's invalidateAll replaces it with 2.
     */
    private long dirtyFlags = -1L;

    public SideBarListBinding3(DataBindingComponent component, View root) {
        this(
                component,
                root,
                mapBindings(component, root, 6, sIncludes, sViewsWithIds)
        );
    }

    private SideBarListBinding3(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // 0 observable slots, since no view-model field is watched.
        super(bindingComponent,
                root,
                0,
                ((View) objects[2]),//分隔符号
                ((TextView) objects[5]),// 中间文字
                ((RecyclerView) objects[3]),// recyclerview
                ((SideBarView) objects[4]),// 侧边栏
                ((Toolbar) objects[1])// toolbar
        );
        this.rootLayout = ((LinearLayout) objects[0]);
        // The root and the toolbar were located by binding tag, which is cleared here.
        this.rootLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(PageViewModel viewModel) {
        // Only stores the reference; no dirty bit is set and no rebind is requested, as nothing
        // reads it during a pass.
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The pass only clears the bits, because no view takes a value from the view model.
            this.dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 1 is the only accepted variable id; other ids return false.
        switch (variableId) {
            case 1:
                setViewModel((PageViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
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
        // Nothing is registered for observation, so false is returned and no rebind follows.
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.divider, 2);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.recyclerView, 3);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.letter, 5);// 文字
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.side_bar, 4);// 侧边栏
    }
}
