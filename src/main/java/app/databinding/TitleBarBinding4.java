/*
 * Holds a toolbar, a divider and a title text under a linear root, and accepts a PageViewModel
 * without binding any value from it. As a result, the only pass, the one scheduled by
 * invalidateAll, just clears the dirty bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.viewmodel.PageViewModel;

public class TitleBarBinding4 extends ToolbarTextBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    /**
     * Starts at -1; the constructor's invalidateAll replaces it with 2.
     */
    private long dirtyFlags = -1L;

    public TitleBarBinding4(DataBindingComponent component, View root) {
        // 4 view slots, indexes 0 to 3; slots 0 and 1 are found by binding tag and slots 2 and 3
        // through sViewsWithIds.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    private TitleBarBinding4(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // 0 observable slots, because nothing in the view model is observed.
        super(bindingComponent,
                root,
                0,
                ((View) objects[2]),// 分隔线
                ((Toolbar) objects[1]),// 标题栏
                ((TextView) objects[3])// 标题文字
        );
        this.rootLayout = ((LinearLayout) objects[0]);// 根布局
        this.rootLayout.setTag(null);
        // The root and the toolbar were located by binding tag, so their tags are cleared here.
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(PageViewModel viewModel) {
        // Only stores the reference; no dirty bit is set and no rebind is requested.
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {

        synchronized (this) {
            // The pass only clears the bits, which turns hasPendingBindings false.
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
        // 1 is the only accepted variable id; any other returns false.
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
        // No observable is registered, so no field change can arrive here.
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.divider, 2);
        sViewsWithIds.put(com.xuexiang.xui.R.id.tv_title, 3);
    }
}
