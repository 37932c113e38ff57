/*
 * Concrete binding for a layout with a toolbar, a title, a bottom bar view and a frame container;
 * it finds the views once in the constructor and passes them up. It accepts a
 * LookForPulseViewModel, but executeBindings sets no view values and only clears the dirty flag.
 * That flag drives the rebind cycle: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.viewmodel.LookForPulseViewModel;
import com.xuexiang.xui.R;

public class ContainerBinding2 extends FrameToolbarBinding2 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps layout ids to slots in the array that mapBindings returns; slots 0 and 1 have no
        // entry, so those views are found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_toolbar, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(com.mobile.auth.R.id.container, 4);
    }
    /**
     * Starts at -1, with all bits set, so pending work is reported before the first pass; the
     * constructor then sets it to 2 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ContainerBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, 0 to 4, matching the highest index in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ContainerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[2]
                , (FrameLayout) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (Toolbar) bindings[1]
                , (TextView) bindings[3]
        );
        this.contentLayout.setTag(null);

        this.toolbar.setTag(null);


        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Only variable id 1 is accepted, and any other id returns false; a value of another type
        // throws ClassCastException at the cast.
        if (1 == variableId) {
            this.setViewModel((LookForPulseViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable LookForPulseViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
