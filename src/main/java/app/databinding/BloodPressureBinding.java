/*
 * Binds a layout with a title, two dividers, a description text and a list to a
 * PersonalInfoViewModel, keeping the title's enabled state in step with the view model's enabled
 * flag. The constructors resolve the views, then invalidateAll schedules the first pass.
 * setViewModel, setVariable and changes to the observed flag each set bits in dirtyFlags and
 * request a rebind. executeBindings takes and clears those bits under the object lock before it
 * touches any view. Bit 1 marks a change to the flag, bit 2 a new view model and bit 4 a full
 * refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotra.maiganapp.viewmodel.PersonalInfoViewModel;

public class BloodPressureBinding extends TextRecyclerBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of untagged views to their slot in the array mapBindings returns; slots 0 and 1
     * are found by binding tag instead, and those tags are cleared in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    /**
     * Starts at -1 so every bit is set until the constructor's invalidateAll replaces it with 4.
     */
    private long dirtyFlags = -1L;

    public BloodPressureBinding(DataBindingComponent component, View root) {
        // 6 is the number of view slots, indexes 0 to 5, filled in from the root view.
        this(component, root, mapBindings(component, root, 6, sIncludes, sViewsWithIds));
    }

    private BloodPressureBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The 1 is the number of observable slots; slot 0 is used for the enabled flag.
        super(bindingComponent,
                root,
                1,
                (TextView) objects[1],
                ((View) objects[2]),// 分割线
                ((View) objects[3]),// 分割线
                ((RecyclerView) objects[5]),
                ((TextView) objects[4])
        );
        this.titleText.setTag(null);
        this.rootLayout = ((LinearLayout) objects[0]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeViewModelField0(ObservableBoolean ObservableEnabled, int fieldId) {
        // ObservableBoolean reports value changes with BR._all; any other field id returns false
        // and schedules nothing.
        if (fieldId == com.dorrotra.maiganapp.BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((PersonalInfoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 4 alone already makes executeBindings re-read
            // everything (its mask 0x7 covers bits 1, 2 and 4).
            this.dirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModelField0((ObservableBoolean) object, fieldId);
        }
        return false;
    }


    // 设置数据后请求重新绑定
    public void setViewModel(PersonalInfoViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        // 1 is the same id that setVariable accepts for the view model.
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives during the pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PersonalInfoViewModel viewModel = this.viewModel;

        boolean isEnable = false;
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableBoolean enabled = viewModel != null ? viewModel.enabled : null;
            // Re-registering slot 0 on every pass makes it follow a swapped view model. With no
            // view model this is null, so isEnable stays false and the title is disabled.
            this.updateRegistration(0, enabled);// 与view_model 绑定，看值是否变化
            isEnable = enabled != null ? enabled.get() : false;
        }


        if ((dirtyFlags & 0x7L) != 0) {
            this.titleText.setEnabled(isEnable);
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.divider2, 2);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.divider3, 3);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.recyclerView_bp, 5);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.tv_desc, 4);
    }
}
