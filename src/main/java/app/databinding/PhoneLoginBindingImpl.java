/*
 * Keeps nextButton's enabled state in step with the view model's verifying flag. mapBindings fills
 * a 21-slot array from the view tree, the private constructor casts the slots into the base
 * fields, and invalidateAll schedules the first pass. Three bits in mDirtyFlags, guarded by this
 * object's lock, record what changed. setViewModel marks the model and onEnabledChanged marks the
 * flag. executeBindings takes and clears the bits, re-registers the listener and sets the button.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.R;

public class PhoneLoginBindingImpl extends PhoneLoginBinding3  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids to array slots 3 to 20; slots 0, 1 and 2 hold the root layout, toolbar and
     * next button, which are not listed here. Example: et_phone goes to slot 13, which the
     * constructor casts to EditText for phoneEdit.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider4, 3);
        sViewsWithIds.put(com.xuexiang.xui.R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_desc, 5);
        sViewsWithIds.put(R.id.constraintLayout4, 6);
        sViewsWithIds.put(R.id.layout_zone, 7);
        sViewsWithIds.put(R.id.textView4, 8);
        sViewsWithIds.put(R.id.tv_country, 9);
        sViewsWithIds.put(R.id.divider0, 10);
        sViewsWithIds.put(R.id.layout_phone, 11);
        sViewsWithIds.put(R.id.tv_zone, 12);
        sViewsWithIds.put(R.id.et_phone, 13);
        sViewsWithIds.put(R.id.divider1, 14);
        sViewsWithIds.put(R.id.layout_password, 15);
        sViewsWithIds.put(R.id.et_password, 16);
        sViewsWithIds.put(R.id.layout_show_password, 17);
        sViewsWithIds.put(R.id.iv_show_password, 18);
        sViewsWithIds.put(R.id.divider2, 19);
        sViewsWithIds.put(R.id.btn_forget_password, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public PhoneLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private PhoneLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 reserves a single observable slot, the one used by updateRegistration(0, ...) in
        // executeBindings.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (android.widget.Button) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[19]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the tags of the three views that sViewsWithIds does not list.
        this.nextButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit. executeBindings tests the 0x7 mask, so this bit
                // alone forces every view update on the next pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the verifying ObservableBoolean registered in executeBindings; there is no
        // other slot.
        switch (localFieldId) {
            case 0 :
                return onEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onEnabledChanged(androidx.databinding.ObservableBoolean Enabled, int fieldId) {
        // field id 0 means every property changed
        if (fieldId == 0) {
            // Marks flag 0 and returns true so the base class schedules a rebind.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Other field ids leave the flags unchanged and return false, so nothing is rebound.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is handled; any other id returns false, so the caller knows this
        // layout has no such variable.
        if (1 == variableId) {
            setViewModel((com.dorrotra.maiganapp.viewmodel.LoginViewModel3) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dorrotra.maiganapp.viewmodel.LoginViewModel3 ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies this binding's listeners that property 1 changed, then schedules
        // executeBindings to pick up the new model.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so changes that arrive while views are
            // updated set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelVerifying = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelVerifyingGet = false;
        com.dorrotra.maiganapp.viewmodel.LoginViewModel3 viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.verifying
                    viewModelVerifying = viewModel.verifying;
                }
                // Points slot 0 at the current verifying object, replacing any earlier
                // registration; with a null model it passes null.
                updateRegistration(0, viewModelVerifying);

                if (viewModelVerifying != null) {
                    // read viewModel.verifying.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelVerifyingGet = viewModelVerifying.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no model or a null verifying field the value stays false and the button is
            // disabled. Example: verifying.set(true) sets flag 0x1, so dirtyFlags & 0x7 is 1,
            // get() returns true and the button is enabled.
            this.nextButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelVerifyingGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.verifying
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
