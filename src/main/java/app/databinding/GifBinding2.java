/*
 * Connects a layout with a toolbar, a title text and a GIF image view to the data-binding
 * framework, with no view driven by the view model. The constructor resolves the views into an
 * array for the superclass, clears the root's and the toolbar's lookup tags and triggers one
 * rebind. The rebind only resets the dirty mask.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xuexiang.xui.R;

import pl.droidsonroids.gif.GifImageView;

public class GifBinding2 extends GifBinding {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(2131296460, 2);
        viewsWithIds.put(R.id.tv_title, 3);
        viewsWithIds.put(com.dorrotra.maiganapp.R.id.gif, 4);
    }
    // views
    private final LinearLayout mboundView0;

    public GifBinding2(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 and 1 are found by layout tag, and 2 to 4 by the ids in viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private GifBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observable slots, matching the empty onFieldChange.
        super(bindingComponent, root, 0
            , (View) bindings[2]
            , (GifImageView) bindings[4]
            , (Toolbar) bindings[1]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar.setTag(null);
        // The root is tied to this binding before invalidateAll schedules the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate bit; it is the only flag this class ever sets.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 1 is the only accepted variable; other ids leave everything as is and return false.
        if (1 == variableId) {
            setViewModel((com.dorrotra.maiganapp.viewmodel.PageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.dorrotra.maiganapp.viewmodel.PageViewModel ViewModel) {
        // Stores the model without marking anything dirty or requesting a rebind, since no view
        // reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The rebind has nothing to apply and only clears the mask.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
