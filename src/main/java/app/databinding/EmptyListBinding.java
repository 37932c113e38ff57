/*
 * Binds a list screen with an empty-state panel and pull-to-refresh to an
 * AuthorizedCompanyViewModel, but no view depends on that view model. setViewModel only stores it,
 * onFieldChange ignores every notice, and executeBindings only clears dirtyFlags. The views
 * therefore keep whatever the layout or other code gives them. invalidateAll still requests a
 * pass, which does nothing beyond clearing the bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.xuexiang.xui.R;

public class EmptyListBinding extends ConstraintRefreshBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Slots 3–8 are found by view id; slots 0–2 hold the views found by their binding tags, 9
     * slots in all.
     */
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    static {
        VIEW_ID_MAP.put(com.dorrotra.maiganapp.R.id.actionBtn, 3);
        VIEW_ID_MAP.put(R.id.tv_title, 4);
        VIEW_ID_MAP.put(com.dorrotra.maiganapp.R.id.layout_refresh, 5);
        VIEW_ID_MAP.put(com.dorrotra.maiganapp.R.id.layout_empty, 6);
        VIEW_ID_MAP.put(com.dorrotra.maiganapp.R.id.tv_no_data, 7);
        VIEW_ID_MAP.put(com.dorrotra.maiganapp.R.id.recyclerList, 8);
    }

    private long dirtyFlags = -1;

    private final LinearLayout rootLayout;

    public EmptyListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_ID_MAP));
    }

    private EmptyListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable slots, which matches onFieldChange never handling a field.
        super(bindingComponent, root, 0, (android.view.View) bindings[3], (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[4]
        );
        this.right.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvOne.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(@androidx.annotation.Nullable com.dorrotra.maiganapp.viewmodel.AuthorizedCompanyViewModel ViewModel) {
        // Sets no dirty bit and requests no rebind, since no view reads the view model.
        this.viewModel = ViewModel;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 1 still reports success, so callers that set the variable see it accepted; any other
        // id returns false.
        if (1 == variableId) {
            setViewModel((com.dorrotra.maiganapp.viewmodel.AuthorizedCompanyViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Clearing the bits is all a pass does, so hasPendingBindings reports false afterwards.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
