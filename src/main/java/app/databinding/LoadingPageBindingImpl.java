/*
 * Concrete binding for the loading page. It maps five view slots into LoadingPageBinding's fields,
 * and because the layout binds no expressions, its dirty-flag cycle only sets and clears bits
 * without writing to any view. The view model passed in is stored but not read.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.viewmodel.PageViewModel;
import com.xuexiang.xui.R;

public class LoadingPageBindingImpl extends LoadingPageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 4 are found by id, and the root (0) and toolbar (1) are found by tag. R here is
     * the imported library class, so R.id.layout must be defined there.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131296460, 2);
        sViewsWithIds.put(2131297359, 3);
        sViewsWithIds.put(R.id.layout, 4);
    }

    public LoadingPageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LoadingPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields are registered, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (View) bindings[2]
            , (LinearLayout) bindings[4]
            , (ProgressBar) bindings[3]
            , (LinearLayout) bindings[0]
            , (Toolbar) bindings[1]
            );
        // The tags are only needed for mapBindings, so they are cleared once the views are
        // captured.
        this.layoutRoot.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value makes hasPendingBindings return true until executeBindings clears
            // it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable accepted, and other ids return false.
        if (1 == variableId) {
            setViewModel((PageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    public void setViewModel(PageViewModel ViewModel) {
        // This only stores the reference. It marks no bit and requests no rebind.
        this.mViewModel = ViewModel;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass only clears the flags, since there is nothing to evaluate.
            mDirtyFlags = 0;
        }
    }
    /**
     * This starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
