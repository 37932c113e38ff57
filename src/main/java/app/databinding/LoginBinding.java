/*
 * Concrete binding that shows or hides a progress bar according to the loading flag of a
 * FormProgressViewModel. The constructor maps 26 view slots, passes them to the LoginFormBinding
 * base in that base's parameter order and schedules a full rebind. setViewModel and changes to the
 * registered ObservableBoolean set bits in mDirtyFlags and request a rebind. executeBindings takes
 * and clears the bits under the lock, re-registers the observable in slot 0 and sets the bar to
 * VISIBLE or GONE.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

public class LoginBinding extends LoginFormBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Pairs each view found by id with its slot, covering slots 2 to 25; slot 0 (the root) and
        // slot 1 (the progress bar) are not listed. The tv_title entry comes from another
        // package's resource class, so it must match the id the layout actually uses or that slot
        // stays empty.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.constraintLayout4, 2);
        sViewsWithIds.put(com.xuexiang.xui.R.id.tv_title, 3);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.tv_second_title, 4);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.layout_phone, 5);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.tv_zone, 6);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.tv_zone_select, 7);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.et_phone, 8);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.divider1, 9);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.layout_password, 10);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.et_password, 11);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.layout_show_password, 12);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.iv_show_password, 13);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.divider2, 14);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.layout_protocol, 15);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.cb_protocol, 16);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.tv_protocol, 17);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.btn_next, 18);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.layout_bottom, 19);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.divider3, 20);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.tv_login_quick, 21);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.iv_QQ, 22);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.iv_wechat, 23);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.tv_QQ, 24);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.tv_wechat, 25);
    }

    // 0x1L: viewModel.showProgress, 0x2L: viewModel, 0x4L: full rebind
    private long mDirtyFlags = -1L;

    private final ConstraintLayout mboundView0;

    public LoginBinding(DataBindingComponent bindingComponent, View root) {
        // 26 is one more than the highest slot index used, 25.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of index order, for example slot 18 first and slot 1 near the end,
        // because the casts follow the base constructor's parameters; a cast that does not match
        // the inflated view's class throws ClassCastException.
        super(bindingComponent, root, 1
                , (Button) bindings[18]
                , (CheckBox) bindings[16]
                , (ConstraintLayout) bindings[2]
                , (View) bindings[9]
                , (View) bindings[14]
                , (View) bindings[20]
                , (EditText) bindings[11]
                , (EditText) bindings[8]
                , (ImageView) bindings[22]
                , (ImageView) bindings[13]
                , (ImageView) bindings[23]
                , (ConstraintLayout) bindings[19]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[15]
                , (RelativeLayout) bindings[12]
                , (ProgressBar) bindings[1]
                , (TextView) bindings[21]
                , (TextView) bindings[17]
                , (TextView) bindings[24]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[25]
                , (TextView) bindings[6]
                , (ImageView) bindings[7]
                );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tag on the two views this class binds itself, the root and the
        // progress bar.
        this.progressBar.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with the full-rebind bit and requests
        // the first executeBindings pass.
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
            // Only id 1 is accepted; other ids return false so a caller can tell the variable was
            // not set, and a value of the wrong type throws ClassCastException.
            if (1 == variableId) {
                setViewModel((com.dorrotra.maiganapp.viewmodel.FormProgressViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(com.dorrotra.maiganapp.viewmodel.FormProgressViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that variable 1 changed, then schedules executeBindings;
        // the 0x2 bit guarantees that pass re-reads the view model.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPasswordVisibleChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Fires for whatever observable sits in slot 0, which executeBindings fills with
     * viewModel.loading. Only field id 0, the id an ObservableBoolean reports when set, marks the
     * 0x1 bit and returns true to request a rebind.
     */
    private boolean onPasswordVisibleChanged(ObservableBoolean PasswordVisible, int fieldId) {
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

        boolean viewModelShowProgressGet = false;
        ObservableBoolean viewModelShowProgress = null;
        int viewModelShowProgressGetViewVISIBLEViewGONE = 0;
        com.dorrotra.maiganapp.viewmodel.FormProgressViewModel viewModel = mViewModel;

        // Any of the three bits leads to re-reading the flag: a loading change, a new view model
        // or a full rebind. A null view model or null loading field passes null to
        // updateRegistration, which drops the old listener, and the flag stays false.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    viewModelShowProgress = viewModel.loading;
                }
                updateRegistration(0, viewModelShowProgress);

                if (viewModelShowProgress != null) {
                    viewModelShowProgressGet = viewModelShowProgress.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelShowProgressGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // Example: loading true gives View.VISIBLE; false, or no view model, gives
                // View.GONE, so the bar takes no layout space.
                viewModelShowProgressGetViewVISIBLEViewGONE = ((viewModelShowProgressGet) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.progressBar.setVisibility(viewModelShowProgressGetViewVISIBLEViewGONE);
        }
    }
}
