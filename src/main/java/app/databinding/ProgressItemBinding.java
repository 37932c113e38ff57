/*
 * Concrete binding for a layout with a toolbar, a title, a progress bar, an image, a text view and
 * a right-hand button. The constructor finds eight views in one pass, passes seven up and keeps
 * the root LinearLayout itself. It accepts an ExportDataViewModel2, but executeBindings sets no
 * view values; it only clears the flag that invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.viewmodel.ExportDataViewModel2;
import com.xuexiang.xui.R;

public class ProgressItemBinding extends ProgressToolbarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 0 and 1 have no id entry, so mapBindings finds the root and the toolbar by their
        // binding tags; both tags are cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_toolbar, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.progress, 4);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.iv, 5);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.tv, 6);
        sViewsWithIds.put(R.id.btn_right, 7);
    }
    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ProgressItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, 0 to 7, matching the highest index in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ProgressItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[2]
                , (Button) bindings[7]
                , (ImageView) bindings[5]
                , (ProgressBar) bindings[4]
                , (Toolbar) bindings[1]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
        );
        // Slot 0 is the root, typed here as a LinearLayout; a root of any other type would fail
        // this cast.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.toolbar.setTag(null);


        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with bit 2; hasPendingBindings reports true until executeBindings
            // resets them to 0.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (1 == variableId) {
            // Only id 1 is accepted; a value of another type throws ClassCastException here.
            this.setViewModel((ExportDataViewModel2) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ExportDataViewModel2 ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
