/*
 * Binds the help screen layout, a LinearLayout root holding a toolbar, a header view and help and
 * feedback rows of icons and labels, to a PageViewModel variable. The constructor maps the layout
 * into a ten-slot array, passes the slots to the superclass and marks everything dirty. No view
 * reads the view model, so setPageViewModel only stores it and executeBindings only clears
 * dirtyFlags.
 */
package app.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.viewmodel.PageViewModel;
import com.xuexiang.xui.R;

public class HelpBinding extends CardGridBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll then sets it to 2, the single
     * full-invalidation bit this binding uses.
     */
    private long dirtyFlags = -1;

    public HelpBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 2 to 9 come from the id table in the static block, while 0 and 1 are the root
        // and the toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    @SuppressLint("RestrictedApi")
    private HelpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed as local field count matches onFieldChange, which observes nothing. Slots
        // go to the superclass in its parameter order, not in index order.
        super(bindingComponent, root, 0, (View) bindings[2], (ImageView) bindings[9], (ImageView) bindings[6], (ConstraintLayout) bindings[7], (ConstraintLayout) bindings[4], (Toolbar) bindings[1], (TextView) bindings[8], (TextView) bindings[5], (TextView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // Variable id 1 is the only one accepted; any other id returns false so the caller knows
        // it was not handled here.
        if (1 == variableId) {
            this.setPageViewModel((PageViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPageViewModel(@Nullable PageViewModel pageViewModel) {
        // No view reads the model, so storing it needs no dirty bit and no rebind request.
        this.viewModel = pageViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound from the model, so a pass only clears the pending state that
            // hasPendingBindings reports.
            this.dirtyFlags = 0L;
        }
    }

    static {
        // The plain R in this file is imported from the xui library. App ids therefore have to be
        // written with com.dorrotra.maiganapp.R, as below.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.header_view, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.layout_help, 4);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.tv_help, 5);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.iv_help, 6);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.layout_feedback, 7);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.tv_feedback, 8);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.iv_feedback, 9);
    }
}
