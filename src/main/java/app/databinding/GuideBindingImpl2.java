/*
 * Binds the guide layout by collecting its views into a 5-slot array and passing them to
 * GuideBinding2. Slot 0 is the root and slot 1 the toolbar, both found by tag, while slots 2 to 4
 * come from the ID map. The stored PageViewModel is read by no binding step, so a rebind only
 * resets the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.PageViewModel;

public class GuideBindingImpl2 extends GuideBinding2  {

    private static final IncludedLayouts sIncludes;
    /**
     * Slot 1 is absent here, so the toolbar can only be found through its tag, not its ID.
     */
    private static final SparseIntArray sViewsWithIds;
    static  {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.barrier, 2);
        sViewsWithIds.put(R.id.tv_guide, 3);
        sViewsWithIds.put(R.id.btn_go, 4);
    }

    // views
    private final LinearLayout rootLayout;
    /**
     * All bits set, so hasPendingBindings is true from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public GuideBindingImpl2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private GuideBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in GuideBinding2's parameter order: slot 2 (barrier) becomes backgroundView and
        // slot 4 (btn_go) becomes goButton.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.Button) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The root and the toolbar were found by tag, so both tags are cleared after lookup; the
        // ID-mapped views keep theirs.
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // variable id 1 is the view model
        if (1 == variableId) {
            setViewModel((com.dorrotra.maiganapp.viewmodel.PageViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(PageViewModel ViewModel) {
        this.viewModel = ViewModel;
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
            // Setting only bit 0x2 is enough to make hasPendingBindings true until the scheduled
            // rebind clears it.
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
        // With 0 local fields reserved in the super call nothing is observed, and returning false
        // requests no rebind.
        return false;
    }

}
