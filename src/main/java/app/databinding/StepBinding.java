/*
 * Binds a layout holding a divider, a frame container, a step view and a toolbar; it watches no
 * observables and writes no values into views. A view model can be set through setVariable with id
 * 1 or directly, but only the reference is stored. The dirty mask tracks only whether the first
 * pass is pending: the constructor's invalidateAll sets it to 2, and executeBindings clears it,
 * after which hasPendingBindings returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.MeasurePwViewModel2;

public class StepBinding extends FrameToolbarBinding3 {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.divider1, 2);
        viewsWithIds.put(R.id.layout_step, 3);
        // The container id comes from a different R class than the other three ids.
        viewsWithIds.put(com.mobile.auth.R.id.container, 4);
    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    public StepBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private StepBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The observable slot count is 0, because no field is ever registered.
        super(bindingComponent, root, 0
                , (View) bindings[2]
                , (FrameLayout) bindings[4]
                , (View) bindings[3]
                , (Toolbar) bindings[1]);
        // A value of -1 marks everything dirty until invalidateAll below replaces it with 2.
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no local field id exists, so every callback returns false
        // and triggers no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((MeasurePwViewModel2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only the reference is stored. No dirty bit is set, no property change is notified and no
     * rebind is requested, so a new model does not schedule a binding pass by itself.
     */
    public void setViewModel(MeasurePwViewModel2 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so a pass only clears the mask.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
