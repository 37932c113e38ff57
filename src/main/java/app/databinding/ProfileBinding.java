/*
 * Binds the profile page layout, whose views are found by mapBindings and passed to the parent
 * class, and accepts a PageViewModel through setVariable with id 1 or through setViewModel. No
 * observable is registered and executeBindings writes no view, so the model is only stored. The
 * dirty flag records only whether a pass is due: invalidateAll sets it and executeBindings clears
 * it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.xuexiang.xui.R;

public class ProfileBinding extends ProfilePageBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starting at -1 reads as pending until the constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.collapsing_toolbar_layout, 2);
        // R in this file is the imported com.xuexiang.xui.R, so slot 3 uses that library's
        // tv_title id, while the other entries name the app's R in full.
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.iv_logo, 4);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.tv_name, 5);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.tv_email, 6);
    }

    public ProfileBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        // 7 slots: slot 0 is the root and slot 1 the toolbar, both found by binding tags, and
        // slots 2 to 6 come from the table.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 7, sIncludes, sViewsWithIds));
    }
    private ProfileBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        super(_bindingComponent, _root, 0
            , (android.view.View) _bindings[2]
            , (android.widget.ImageView) _bindings[4]
            , (androidx.appcompat.widget.Toolbar) _bindings[1]
            , (android.widget.TextView) _bindings[6]
            , (android.widget.TextView) _bindings[5]
            , (android.widget.TextView) _bindings[3]
        );
        this.mboundView0 = (android.widget.LinearLayout) _bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags used to find the root and the toolbar.
        this.toolbar.setTag(null);
        setRootTag(_root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the initial -1 with one bit, so hasPendingBindings stays true until
            // executeBindings runs.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int branchFieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only id 1 is accepted; any other id returns false.
            if (1 == variableId) {
                setViewModel((com.dorrotra.maiganapp.viewmodel.PageViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dorrotra.maiganapp.viewmodel.PageViewModel ViewModel) {
        // Only stores the model on the parent's field; no dirty bit is set and no rebind is
        // requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so the pass only clears the flag.
            mDirtyFlags = 0;
        }
    }
}
