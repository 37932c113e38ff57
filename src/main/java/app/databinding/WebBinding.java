/*
 * Concrete binding for a page layout with a toolbar, a share button, a progress bar and a WebView,
 * none of them bound to data. The constructor maps six view slots, passes them to the
 * WebPageBinding base and requests one rebind, whose executeBindings only clears the dirty flags.
 * A PageViewModel given to setViewModel is stored but triggers no rebind. With no observable
 * slots, onFieldChange always returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class WebBinding extends WebPageBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.bottomView, 2);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.btn_share, 3);
        sViewsWithIds.put(com.xuexiang.xui.R.id.progress, 4);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.web_view, 5);
    }

    // 0x2L marks a full rebind
    private long mDirtyFlags = -1L;

    public WebBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 and 1 for views found by tag, 2 to 5 for the ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private WebBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is ever registered, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
                , (View) bindings[2]
                , (RelativeLayout) bindings[3]
                , (ProgressBar) bindings[4]
                , (LinearLayout) bindings[0]
                , (Toolbar) bindings[1]
                , (WebView) bindings[5]
                );
        this.bottomLayout.setTag(null);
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
                setViewModel((com.dorrotra.maiganapp.viewmodel.PageViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(com.dorrotra.maiganapp.viewmodel.PageViewModel ViewModel) {
        // No dirty bit or requestRebind follows, because executeBindings reads nothing from the
        // view model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
