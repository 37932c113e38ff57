/*
 * Concrete binding for the result page. It maps eight view slots into ResultPageBinding's fields
 * and keeps the root LinearLayout privately. No expressions are bound, so the dirty-flag cycle
 * only sets and clears bits, and the view model passed in is only stored.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.viewmodel.PageViewModel;
import com.xuexiang.xui.R;

public class ResultPageBindingImpl extends ResultPageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 7 are found by id, and the root (0) and toolbar (1) are found by tag. tv_title
     * comes from the imported library R, while the other ids are qualified with the app's own R.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131296460, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.iv, 4);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.tv_success, 5);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.tv, 6);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.btn_close, 7);
    }
    /**
     * The root LinearLayout (slot 0) has no field in the base class, so it is held here.
     */
    private final LinearLayout layoutRoot;

    public ResultPageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ResultPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields are registered, which is why onFieldChange always returns false.
        // The casts pick slots by index, so each index must match sViewsWithIds.
        super(bindingComponent, root, 0
            , (View) bindings[2]
            , (Button) bindings[7]
            , (ImageView) bindings[4]
            , (Toolbar) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        this.layoutRoot = (LinearLayout) bindings[0];
        // The tags are only needed during mapBindings and are cleared once the views are held.
        this.layoutRoot.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings clears it.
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
        if (1 == variableId) {
            setViewModel((PageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    public void setViewModel(PageViewModel ViewModel) {
        // This only stores the reference, with no dirty bit and no rebind request.
        this.mViewModel = ViewModel;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass only resets the flags, since there is nothing to evaluate.
            mDirtyFlags = 0;
        }
    }
    /**
     * This starts with every bit set, so the binding reads as pending until the constructor's
     * invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
