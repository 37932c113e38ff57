/*
 * Binds a web page layout, a LinearLayout root holding a toolbar, a header view, a progress bar
 * and a WebView, to a PageViewModel variable. No view reads the model, so a binding pass only
 * clears dirtyFlags and the WebView and progress bar are only handed to the superclass.
 */
package app.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.PageViewModel;

public class WebBinding3 extends WebPageBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts all set; the constructor's invalidateAll resets it to 2, the only bit this binding
     * uses.
     */
    private long dirtyFlags = -1;

    public WebBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 2 to 4 come from the id table, while 0 and 1 are the root and the toolbar,
        // whose tags the constructor clears.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @SuppressLint("RestrictedApi")
    private WebBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 local field count matches onFieldChange, which observes nothing.
        super(bindingComponent, root, 0, (View) bindings[2], (ProgressBar) bindings[3], (LinearLayout) bindings[0], (Toolbar) bindings[1], (WebView) bindings[4]);
        this.contentLayout.setTag(null);
        this.toolbar.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Only variable id 1 is accepted; other ids return false.
        if (1 == variableId) {
            this.setPageViewModel((PageViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPageViewModel(@Nullable PageViewModel pageViewModel) {
        // Stored without a dirty bit or rebind, since executeBindings never reads it.
        this.viewModel = pageViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears pending state, so hasPendingBindings reports false afterwards.
            this.dirtyFlags = 0L;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_view, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
        sViewsWithIds.put(R.id.web_view, 4);
    }
}
