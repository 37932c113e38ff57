/*
 * Binds the search settings layout: mapBindings finds ten views, the private constructor passes
 * eight of them to the parent class, and it keeps the root and slot 2 itself. A
 * SearchPermissionViewModel can be given through setVariable with id 1 or through setViewModel,
 * but it is only stored, because no observable is registered and executeBindings writes no view.
 * The dirty flag records only whether a pass is due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorrotra.maiganapp.R;

public class SearchBinding extends SettingsPageBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Holds the view found by its binding tag in slot 2; clearing that tag is its only use here.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    /**
     * Starting at -1 reads as pending until the constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.collapsing_toolbar_layout, 3);
        sViewsWithIds.put(R.id.error, 4);
        sViewsWithIds.put(com.xuexiang.xui.R.id.tv_title, 5);
        sViewsWithIds.put(R.id.layout_refresh, 6);
        sViewsWithIds.put(R.id.layout_find, 7);
        sViewsWithIds.put(R.id.tv_search, 8);
        sViewsWithIds.put(R.id.sw_search, 9);
    }

    public SearchBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        // 10 slots: slots 0 to 2 are found by binding tags and slots 3 to 9 come from the table.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 10, sIncludes, sViewsWithIds));
    }
    private SearchBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // 0 observable fields are tracked; each cast must match its slot, for example a Switch at
        // slot 9 for sw_search.
        super(_bindingComponent, _root, 0
            , (android.view.View) _bindings[3]
            , (android.view.View) _bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) _bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) _bindings[6]
            , (android.widget.Switch) _bindings[9]
            , (androidx.appcompat.widget.Toolbar) _bindings[1]
            , (android.widget.TextView) _bindings[8]
            , (android.widget.TextView) _bindings[5]
        );
        this.mboundView0 = (android.widget.LinearLayout) _bindings[0];
        // Clears the binding tags on the three tagged views so their tags are free for other use.
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) _bindings[2];
        this.mboundView2.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(_root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the initial -1 with one bit, so hasPendingBindings stays true until
            // executeBindings clears it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int branchFieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only id 1 is accepted; any other id returns false.
            if (1 == variableId) {
                setViewModel((com.dorrotra.maiganapp.viewmodel.SearchPermissionViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dorrotra.maiganapp.viewmodel.SearchPermissionViewModel ViewModel) {
        // Stores the model on the parent's field without setting a dirty bit or requesting a
        // rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass has no view to update, so it only clears the flag.
            mDirtyFlags = 0;
        }
    }
}
