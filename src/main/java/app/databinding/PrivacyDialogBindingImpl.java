/*
 * Resolves the dialog's views from an inflated root and passes them to PrivacyDialogBinding. It
 * accepts a PageViewModel under variable id 1. Its dirty-flag bookkeeping runs through
 * invalidateAll, hasPendingBindings and executeBindings, and no view is updated from the model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.dorrotra.maiganapp.R;

public class PrivacyDialogBindingImpl extends PrivacyDialogBinding {

    /**
     * Starts at -1 (all bits set), so hasPendingBindings reports pending work even before the
     * constructor's invalidateAll narrows it to 0x2.
     */
    private long dirtyFlags = -1L;

    private static final IncludedLayouts INCLUDES = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is left for
        // the root view, so five slots are requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
        sViewsWithIds.put(R.id.btn_disagree, 3);
        sViewsWithIds.put(R.id.btn_agree, 4);
    }

    public PrivacyDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, sViewsWithIds));
    }

    private PrivacyDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // Passes 0 as localFieldCount because no observable fields are tracked, which is why
        // onFieldChange always returns false. The array indices here must match the slots in
        // sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
        );
        // Clears the root's tag, then setRootTag attaches this binding to the root view so it can
        // be found from that view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 1 is handled. Any other id changes nothing and returns false, so the caller can
        // tell the variable was not set.
        if (1 == variableId) {
            setViewModel((com.dorrotra.maiganapp.viewmodel.PageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference; it sets no dirty bit and requests no rebind.
     */
    public void setViewModel(com.dorrotra.maiganapp.viewmodel.PageViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
