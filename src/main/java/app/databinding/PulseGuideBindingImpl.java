/*
 * Binds a guide layout to the ProfileBinding2 fields. mapBindings fills a ten-slot array from the
 * inflated root, using a table of ids for slots 2 to 9. The private constructor hands slots 1 to 9
 * to the superclass and keeps slot 0, cast to LinearLayout, in its own field. Setting the view
 * model only stores it; executeBindings applies nothing and just clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.xuexiang.xui.R;

public class PulseGuideBindingImpl extends ProfileBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The imported R belongs to a different package from the app's, so only tv_title resolves
     * through it. Every other id names the app's R class in full.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.divider1, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.iv_find_pulse, 4);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.tv_find_pulse, 5);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.layout_go_to_find, 6);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.iv_recognize_pulse, 7);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.tv_recognize_pulse, 8);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.layout_go_to_recognize, 9);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    /**
     * Starts with all bits set; invalidateAll in the constructor then sets it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public PulseGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PulseGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.view.View) bindings[2]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[9]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[3]
                );
        // The superclass takes no argument for slot 0, so this class keeps it. The cast assumes
        // the layout's root view is a LinearLayout.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Slots 0 and 1 have no id entry, so mapBindings found them by tag. Clearing the tags
        // afterwards frees them.
        this.rootLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            // Only id 1 is accepted. Other ids make setVariable return false, and a value of
            // another type with id 1 throws ClassCastException.
            setViewModel((com.dorrotra.maiganapp.viewmodel.PageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.dorrotra.maiganapp.viewmodel.PageViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the superclass is 0 and nothing is registered, so this
        // always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
