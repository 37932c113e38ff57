/*
 * Maps a seven-view layout: mapBindings fills slots 0 and 1 by binding tag and slots 2 to 6
 * through viewsWithIds. The private constructor passes six views to TitleContentBindingBase and
 * keeps the root ConstraintLayout privately. It then clears the two tags, registers itself on the
 * root and calls invalidateAll to schedule a first rebind. The rebind pass only resets dirtyFlags,
 * and setViewModel only stores the model, so no view content comes from binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.viewmodel.BloodGlucoseViewModel2;
import com.xuexiang.xui.R;

public class TitleContentFragmentBinding extends TitleContentBindingBase {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final android.util.SparseIntArray viewsWithIds = new SparseIntArray();
    // view id -> index in the bindings array
    static {
        // Five ids fill slots 2 to 6; slot 0, the root, and slot 1, the toolbar, are found by tag.
        viewsWithIds.put(2131296460, 2);
        viewsWithIds.put(R.id.tv_title, 3);
        viewsWithIds.put(com.dorrotra.maiganapp.R.id.tv_content, 4);
        viewsWithIds.put(com.dorrotra.maiganapp.R.id.iv_alert, 5);
        viewsWithIds.put(com.dorrotra.maiganapp.R.id.content, 6);
    }

    public TitleContentFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private TitleContentFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.view.View) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[3]
        );
        // The root comes from slot 0 and is cast here because the base class keeps no field for
        // it.
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces whatever bits were set with 0x2, so repeated calls still leave exactly one
            // pending bit.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((BloodGlucoseViewModel2) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(BloodGlucoseViewModel2 ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with zero local fields no observable is watched, so no change ever
        // requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0x0L;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
}
