/*
 * Concrete binding that keeps a title view's enabled state in step with the enabled flag of a
 * PersonalInfoViewModel. The constructor maps the inflated views into an array, hands them to the
 * CardListBinding base and schedules a full rebind. setViewModel and changes to the observed
 * ObservableBoolean set bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits under the lock, re-registers the observable in slot 0 and applies its value.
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

import com.dorrotra.maiganapp.R;

public class ListBinding extends CardListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Pairs each view found by id with its slot in the bindings array; slots 0 and 1 are
        // absent here and are cast below to the root LinearLayout and a TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider2, 2);
        sViewsWithIds.put(R.id.tv_desc, 3);
        sViewsWithIds.put(R.id.recyclerView_bp, 4);
    }

    // 0x1L: viewModel.enabled, 0x2L: viewModel, 0x4L: full rebind
    private long mDirtyFlags = -1L;

    private final LinearLayout mboundView0;

    public ListBinding(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for 5 slots, one more than the highest index used, then delegates to
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable slot, used by updateRegistration(0, ...)
        // in executeBindings.
        super(bindingComponent, root, 1
                , (TextView) bindings[1]
                , (View) bindings[2]
                , (RecyclerView) bindings[4]
                , (TextView) bindings[3]
                );
        this.titleText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks a full rebind so the first executeBindings pass runs even before a view model is
        // set; with no view model the title is then disabled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
            // Only id 1 is accepted; a value of another type throws ClassCastException, and any
            // other id returns false.
            if (1 == variableId) {
                setViewModel((com.dorrotra.maiganapp.viewmodel.PersonalInfoViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(com.dorrotra.maiganapp.viewmodel.PersonalInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onEnabledChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onEnabledChanged(ObservableBoolean Enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorrotra.maiganapp.viewmodel.PersonalInfoViewModel viewModel = mViewModel;
        boolean viewModelEnabledGet = false;

        // Example: setViewModel(null) sets 0x2, so this block runs, passes null to
        // updateRegistration to drop slot 0, and leaves viewModelEnabledGet false, which disables
        // the title.
        if ((dirtyFlags & 0x7L) != 0) {
                ObservableBoolean viewModelEnabled = null;
                if (viewModel != null) {
                    viewModelEnabled = viewModel.enabled;
                }
                updateRegistration(0, viewModelEnabled);

                if (viewModelEnabled != null) {
                    viewModelEnabledGet = viewModelEnabled.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.titleText.setEnabled(viewModelEnabledGet);
        }
    }
}
