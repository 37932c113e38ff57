/*
 * Connects a web page layout to the data-binding framework: a linear container, a toolbar, a title
 * text, a progress bar and a WebView. No binding reads the view model. The constructor resolves
 * the views into an array for the superclass, clears the lookup tags of the container and the
 * toolbar and triggers one rebind. That rebind only resets the dirty mask.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xuexiang.xui.R;

public class WebViewBinding extends WebBinding2 {

    private static final IncludedLayouts includes = null;
    /**
     * Slots 0 and 1 are absent here because those views are found by layout tag; slots 2 to 5 come
     * from these ids.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(2131296460, 2);
        viewsWithIds.put(R.id.tv_title, 3);
        viewsWithIds.put(2131297359, 4);
        viewsWithIds.put(2131298160, 5);
    }

    public WebViewBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots cover indices 0 through 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private WebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observable slots, matching the empty onFieldChange.
        super(bindingComponent, root, 0
            , (View) bindings[2]
            , (ProgressBar) bindings[4]
            , (LinearLayout) bindings[0]
            , (Toolbar) bindings[1]
            , (TextView) bindings[3]
            , (WebView) bindings[5]
            );
        this.container.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Called after every field is assigned so the first rebind finds them set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate bit and the only flag this class sets.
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
        // Id 1 is the only accepted variable; other ids return false and change nothing.
        if (1 == variableId) {
            setViewModel((com.dorrotra.maiganapp.viewmodel.PageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.dorrotra.maiganapp.viewmodel.PageViewModel ViewModel) {
        // Stores the model only, without dirtying or rebinding, since no view depends on it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A rebind has nothing to apply and just zeroes the mask.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
