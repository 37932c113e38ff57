/*
 * Maps eight views into slots and hands them to the superclass, but observes no fields and copies
 * nothing from the view model into any view. setViewModel only stores the model, without setting a
 * dirty bit or requesting a rebind. executeBindings only clears the pending flag that
 * invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xuexiang.xui.R;

public class PhoneInfoBinding extends ButtonBarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 0 and 1 (root and toolbar) have no entry here. Every slot must stay below the
        // count of 8 given to mapBindings.
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.top, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.tv, 4);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.tv_phone, 5);
        // The entries for slots 6 and 7 use numeric id keys. Those slots become the two Button
        // arguments of the superclass constructor.
        sViewsWithIds.put(2131296466, 6);
        sViewsWithIds.put(2131296527, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // Dirty Flag Value for mDirtyFlags;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PhoneInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PhoneInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local fields are registered, so onFieldChange is never given an id to
        // handle.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only dirty bit this binding sets. hasPendingBindings stays true until
                // executeBindings clears it.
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
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // 1 is the variable id of the view model
            if (1 == variableId) {
                setViewModel((com.dorrotra.maiganapp.viewmodel.PageViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Assigning a new model here does not mark anything dirty or schedule a rebind, so the views
     * stay as they were.
     */
    public void setViewModel(@Nullable com.dorrotra.maiganapp.viewmodel.PageViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is read or set in this method. It only empties the flags, so
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
}
