/*
 * Binds the refreshable list layout from a 7-slot view array. Slot 0 is the root LinearLayout,
 * which becomes contentLayout; slots 1 and 2 are the toolbar and an inner ConstraintLayout found
 * by tag; slots 3 to 6 come from the ID map. The PulseWaveViewModel set through setVariable is
 * stored but read by no binding step, so executeBindings only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.PulseWaveViewModel;

public class RefreshListBindingImpl2 extends RefreshListBinding5  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static  {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.barrier, 3);
        sViewsWithIds.put(R.id.error, 4);
        sViewsWithIds.put(R.id.layout_refresh, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
    }

    // views
    private final ConstraintLayout innerLayout;
    private long mDirtyFlags = -1L;

    public RefreshListBindingImpl2(DataBindingComponent bindingComponent, View root) {
        // The count of 7 covers slot 0 through slot 6, the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RefreshListBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 is passed fourth, as contentLayout, and the barrier in slot 3 becomes
        // backgroundView.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // Slots 0, 1 and 2 were found through their tags, so each of those three views has its tag
        // cleared; the four ID-mapped views are left alone.
        this.contentLayout.setTag(null);
        this.innerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.innerLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // variable id 1 is the view model
        if (1 == variableId) {
            // A value of any other type makes this cast throw ClassCastException; null passes the
            // cast and is stored as the model.
            setViewModel((com.dorrotra.maiganapp.viewmodel.PulseWaveViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(PulseWaveViewModel ViewModel) {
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
            // From construction to the first rebind the flags go -1, then 0x2 here, then 0 in
            // executeBindings.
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
