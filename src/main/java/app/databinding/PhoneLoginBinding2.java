/*
 * Enables or disables the codeConfirm button from the verifying ObservableBoolean of a
 * LoginViewModel3. Setting the view model (0x2), a change to verifying (0x1) or full invalidation
 * (0x4) is recorded in mDirtyFlags under the lock. executeBindings then re-reads verifying,
 * re-registers it in slot 0 and applies it to the button.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.xuexiang.xui.R;

public class PhoneLoginBinding2 extends InputFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // R is imported from another package, so anchor and tv_title come from it, while the other
        // ids name the app's own R in full.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.anchor, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.tv_desc, 5);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.layout_phone, 6);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.tv_zone, 7);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.tv_zone_select, 8);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.et_phone, 9);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.divider2, 10);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    //region variables
    private long mDirtyFlags = -1L;
    //endregion

    //region constructor
    public PhoneLoginBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: 0 to 2 are the bound views, and 3 to 10 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PhoneLoginBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, matching the single case in onFieldChange.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.view.View) bindings[10]
            , (android.widget.EditText) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
        );
        // Clears the tags of the three bound views: codeConfirm, rootLayout and tvOne.
        this.codeConfirm.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvOne.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    //endregion

    //region public methods
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the only mask, 0x7, so it alone refreshes the button.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 sets the view model; any other id returns false.
        if (1 == variableId) {
            setViewModel((com.dorrotra.maiganapp.viewmodel.LoginViewModel3) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dorrotra.maiganapp.viewmodel.LoginViewModel3 ViewModel) {
        // A null view model leaves verifying unread and false, so codeConfirm is disabled.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    //endregion

    //region Property Changed Invalidate
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Slot 0 is verifying, as registered in executeBindings.
                return onChangeViewModelEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelEnabled(ObservableBoolean ViewModelEnabled, int fieldId) {
        // fieldId 0 is the whole-value change sent when verifying is set; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    //endregion

    //region Execute Bindings
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset under the lock, so a change during the pass stays for the next
            // one.
            mDirtyFlags = 0;
        }
        com.dorrotra.maiganapp.viewmodel.LoginViewModel3 viewModel = this.viewModel;
        boolean viewModelEnabled = false;

        // Any of the three bits re-reads the field; one view depends on one value, so there is no
        // separate branch per bit.
        if ((dirtyFlags & 0x7L) != 0) {
                ObservableBoolean viewModelEnabledObservable = null;
                // The value read is viewModel.verifying, so codeConfirm is enabled exactly while
                // verifying is true.
                if (viewModel != null) {
                    // read viewModel.enabled
                    viewModelEnabledObservable = viewModel.verifying;
                }
                // Slot 0 now follows the current observable; its changes arrive through
                // onChangeViewModelEnabled.
                updateRegistration(0, viewModelEnabledObservable);
                if (viewModelEnabledObservable != null) {
                    viewModelEnabled = viewModelEnabledObservable.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.codeConfirm.setEnabled(viewModelEnabled);
        }
    }
    //endregion
}
