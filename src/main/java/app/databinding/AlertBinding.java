/*
 * Connects an alert layout to the data-binding framework: a linear root, a toolbar, a title text,
 * an image, an alert text and a constrained block. No view is driven by the view model. The public
 * constructor collects the views into an array and passes them to the superclass, then clears the
 * lookup tags, registers the root and calls invalidateAll. Each later rebind only resets the dirty
 * mask, and the stored view model is not read in this class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xuexiang.xui.R;

public class AlertBinding extends ImageBinding {

    private static final IncludedLayouts includes = null;
    /**
     * Maps view ids to slots in the array built by mapBindings. Slots 0 and 1 are not listed
     * because those views are found by their layout tags, which the constructor clears afterwards.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(2131296460, 2);
        viewsWithIds.put(R.id.tv_title, 3);
        viewsWithIds.put(com.dorrotra.maiganapp.R.id.layout_alert, 4);
        viewsWithIds.put(com.dorrotra.maiganapp.R.id.tv_alert, 5);
        viewsWithIds.put(com.dorrotra.maiganapp.R.id.iv_alert, 6);
    }
    // views
    private final LinearLayout mboundView0;

    public AlertBinding(DataBindingComponent bindingComponent, View root) {
        // The count 7 sizes the array for slots 0 through 6, one more than the highest slot listed
        // in viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
    private AlertBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the superclass there are no observable fields to track, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (View) bindings[2]
            , (ImageView) bindings[6]
            , (ConstraintLayout) bindings[4]
            , (Toolbar) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar.setTag(null);
        // The binding is attached to the root before invalidateAll, so the first scheduled rebind
        // runs with every view already assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is ever set, so hasPendingBindings stays true from construction
                // until the first executeBindings clears it.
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
        // Variable id 1 is the only one accepted; any other id returns false and leaves the
        // binding unchanged.
        if (1 == variableId) {
            setViewModel((com.dorrotra.maiganapp.viewmodel.PageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.dorrotra.maiganapp.viewmodel.PageViewModel ViewModel) {
        // Only stores the model. It sets no dirty bit and schedules no rebind, so nothing on
        // screen changes.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expression reads the model, so a rebind just zeroes the mask, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
