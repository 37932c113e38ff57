/*
 * Connects a list-selection layout to the data-binding framework: two button layouts, a frame
 * container, a progress bar and a toolbar, handed as views to the superclass. No expressions read
 * the view model. Setting the model only stores it, and each rebind only clears the dirty mask.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.R;

public class SelectListBinding extends FrameBinding {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // Every slot except 0, the toolbar included, is found by id. That is why the constructor
        // clears only one lookup tag.
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.btn_history, 2);
        viewsWithIds.put(R.id.btn_select_list, 3);
        viewsWithIds.put(com.mobile.auth.R.id.container, 4);
        viewsWithIds.put(2131297359, 5);
    }

    public SelectListBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots cover indices 0 through 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private SelectListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observable slots, matching the empty onFieldChange.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[2]
            , (RelativeLayout) bindings[3]
            , (FrameLayout) bindings[4]
            , (ProgressBar) bindings[5]
            , (LinearLayout) bindings[0]
            , (Toolbar) bindings[1]
            );
        this.bottomLayout.setTag(null);
        setRootTag(root);
        // Runs last so the first rebind happens with every field set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class uses, marking a pending full rebind.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 1 is the sole accepted variable; other ids return false.
        if (1 == variableId) {
            setViewModel((com.dorrotra.maiganapp.viewmodel.MoxibustionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.dorrotra.maiganapp.viewmodel.MoxibustionViewModel ViewModel) {
        // The model is kept without setting any dirty bit or scheduling a rebind, because no view
        // reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply, so a rebind only resets the mask, leaving
            // hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
