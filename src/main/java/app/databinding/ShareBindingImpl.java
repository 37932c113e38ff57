/*
 * Binds a layout with a share button, a progress bar and a toolbar by collecting its views into a
 * 6-slot array and passing them, cast to their types, to ProgressToolbarBinding2. Slots 0 and 1
 * hold the root LinearLayout and the toolbar, found by tag, and slots 2 to 5 come from the ID map.
 * An UnreadMessageViewModel can be attached, but no binding step reads it, so a rebind only resets
 * the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.UnreadMessageViewModel;

public class ShareBindingImpl extends ProgressToolbarBinding2  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static  {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.barrier, 2);
        sViewsWithIds.put(R.id.btn_share, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
        // This ID comes from the XUI library's resources, not the app's R class. It lands in slot
        // 5, which is passed as the third argument.
        sViewsWithIds.put(com.xuexiang.xui.R.id.layout, 5);
    }

    private long mDirtyFlags = -1L;

    public ShareBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count of 6 covers slots 0 to 5: the root, the toolbar and the four ID-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (btn_share) is cast to RelativeLayout, so the view with that ID must be a
        // RelativeLayout or the cast fails during construction.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // layoutContainer and toolbar are superclass fields; clearing their tags removes the tags
        // the view lookup read.
        this.layoutContainer.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // variable id 1 is the view model
        if (1 == variableId) {
            setViewModel((com.dorrotra.maiganapp.viewmodel.UnreadMessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(UnreadMessageViewModel ViewModel) {
        // Writes mViewModel, the superclass field, so code reading the model must look there.
        this.mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x2 is set here, and executeBindings later resets the flags to 0.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
