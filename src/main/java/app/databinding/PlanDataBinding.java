/*
 * Concrete binding for a plan layout with a toolbar, a title, a scrollable data section, a frame,
 * plan title and description texts, and a progress bar. The constructor finds ten views in one
 * pass, passes eight up, and keeps the root and a linear layout in its own fields. It accepts a
 * MoxibustionPlanViewModel, but executeBindings sets no view values and only clears the flag that
 * invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.viewmodel.MoxibustionPlanViewModel;
import com.xuexiang.xui.R;

public class PlanDataBinding extends ScrollableLoadingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 0 to 3 have no id entry, so mapBindings finds those four views by their binding
        // tags; the constructor clears four tags after the lookup.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_toolbar, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.layout_data, 6);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.tv_plan_title, 7);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.tv_plan_desc, 8);
        sViewsWithIds.put(R.id.progress_bar, 9);
    }
    @NonNull
    private final LinearLayout dataLayout;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public PlanDataBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, 0 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private PlanDataBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[4]
                , (NestedScrollView) bindings[6]
                , (FrameLayout) bindings[3]
                , (ProgressBar) bindings[9]
                , (Toolbar) bindings[1]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (TextView) bindings[5]
        );
        this.contentFrame.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 2 is a LinearLayout kept in this class; it is a different view from the
        // NestedScrollView in slot 6 that goes to the base class.
        this.dataLayout = (LinearLayout) bindings[2];
        this.dataLayout.setTag(null);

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
            // With no observed fields, bit 2 is the only flag in use; executeBindings clears it
            // without touching any view.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (1 == variableId) {
            this.setViewModel((MoxibustionPlanViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable MoxibustionPlanViewModel ViewModel) {
        // Stores the reference without setting a dirty bit or requesting a rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int sampledValue) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
