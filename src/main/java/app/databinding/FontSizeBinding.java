/*
 * Connects a font-size screen layout to its views through Android data binding without writing any
 * value into them. The public constructor locates eleven views by tag and id, hands them to the
 * base class, and ends by setting the single dirty bit and asking for a rebind. setViewModel only
 * stores the model, and executeBindings only clears the pending bit. As a result,
 * hasPendingBindings is true until the first pass runs, and only invalidateAll can make it true
 * again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.PlaceholderViewModel;
import com.dorrotra.maiganapp.widget.FontSizePickView;

/**
 * Binds a PlaceholderViewModel that no view reads, so there are no observable slots and onFieldChange
 * ignores every change.
 */
public class FontSizeBinding extends FontSizeBindingBase  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to their slots in the binding array. Slots 0 and 1, the root and the
     * toolbar, are not in this map, so the id slots start at 2.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bottom, 2);
        sViewsWithIds.put(com.xuexiang.xui.R.id.tv_title, 3);
        sViewsWithIds.put(R.id.linearLayout, 4);
        sViewsWithIds.put(R.id.tv_item_title, 5);
        sViewsWithIds.put(R.id.tv_item_title1, 6);
        sViewsWithIds.put(R.id.tv_item_content1, 7);
        sViewsWithIds.put(R.id.tv_item_title2, 8);
        sViewsWithIds.put(R.id.tv_item_content2, 9);
        sViewsWithIds.put(R.id.fontSizePickView, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mainLayout;

    public FontSizeBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven is the length of the array that mapBindings fills: one more than the highest slot
        // index, 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the only bit this binding ever sets. It marks a full refresh, so
            // hasPendingBindings reports work until executeBindings clears it.
            dirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((PlaceholderViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable PlaceholderViewModel viewModel) {
        // The model is only stored for the base class. No dirty bit is set and no rebind is
        // requested here.
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bits under the lock is the whole pass, because no view values are
            // written.
            dirtyFlags = 0;
        }
    }

    private FontSizeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable field slots, which matches
        // onFieldChange. Each array slot is cast to the view type the base class expects at that
        // position.
        super(bindingComponent, root, 0, (View) bindings[2], (FontSizePickView) bindings[10],
                (LinearLayout) bindings[4], (Toolbar) bindings[1], (TextView) bindings[7], (TextView) bindings[9],
                (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[8], (TextView) bindings[3]);
        this.mainLayout = (ConstraintLayout) bindings[0];
        // Clears the layout tags that located the root and the toolbar. setRootTag then attaches
        // this binding to the root view.
        this.mainLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of dirtyFlags with the single full-refresh bit and
        // schedules the first pass.
        invalidateAll();
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
