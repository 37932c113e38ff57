/*
 * Drives a registration form from a view model with three observables. busy sets the submit
 * button's enabled state, codeButtonText sets titleView's text and codeEnabled sets titleView's
 * enabled state. The many other form views are only passed to the superclass. Each observable owns
 * one dirty bit (0x1, 0x2, 0x4), the model owns 0x8 and invalidate owns 0x10. executeBindings uses
 * three masks so a change in one observable re-reads and re-applies only its own binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.R;

public class RegisterBinding extends FormBinding {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(2131296460, 4);
        viewsWithIds.put(com.xuexiang.xui.R.id.tv_title, 5);
        viewsWithIds.put(R.id.constraintLayout5, 6);
        viewsWithIds.put(R.id.layout_zone, 7);
        viewsWithIds.put(R.id.textView7, 8);
        viewsWithIds.put(R.id.tv_country, 9);
        viewsWithIds.put(R.id.relativeLayout2, 10);
        viewsWithIds.put(R.id.divider0, 11);
        viewsWithIds.put(R.id.layout_phone, 12);
        viewsWithIds.put(R.id.tv_zone, 13);
        viewsWithIds.put(R.id.et_phone, 14);
        viewsWithIds.put(R.id.divider1, 15);
        viewsWithIds.put(R.id.layout_verify, 16);
        viewsWithIds.put(R.id.et_verification_code, 17);
        viewsWithIds.put(R.id.divider2, 18);
        viewsWithIds.put(R.id.layout_password, 19);
        viewsWithIds.put(R.id.et_password, 20);
        viewsWithIds.put(R.id.layout_show_password, 21);
        viewsWithIds.put(R.id.iv_show_password, 22);
        viewsWithIds.put(R.id.divider3, 23);
        viewsWithIds.put(R.id.cb_protocol, 24);
        viewsWithIds.put(R.id.tv_protocol, 25);
    }
    // views
    private final ConstraintLayout mboundView0;

    public RegisterBinding(DataBindingComponent bindingComponent, View root) {
        // 26 slots: 0 to 3 are found by layout tag and 4 to 25 by the ids listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, includes, viewsWithIds));
    }
    private RegisterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves observable slots 0, 1 and 2, for busy, codeButtonText and codeEnabled in
        // that order.
        super(bindingComponent, root, 3
            , (View) bindings[4]
            , (TextView) bindings[2]
            , (Button) bindings[3]
            , (CheckBox) bindings[24]
            , (ConstraintLayout) bindings[6]
            , (View) bindings[11]
            , (View) bindings[15]
            , (View) bindings[18]
            , (View) bindings[23]
            , (EditText) bindings[20]
            , (EditText) bindings[14]
            , (EditText) bindings[17]
            , (ImageView) bindings[22]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[12]
            , (RelativeLayout) bindings[21]
            , (LinearLayout) bindings[16]
            , (ConstraintLayout) bindings[7]
            , (RelativeLayout) bindings[10]
            , (TextView) bindings[8]
            , (Toolbar) bindings[1]
            , (TextView) bindings[9]
            , (TextView) bindings[25]
            , (TextView) bindings[5]
            , (TextView) bindings[13]
            );
        this.titleView.setTag(null);
        this.submitButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 appears in all three masks (0x19, 0x1a, 0x1c), so a full invalidate
                // refreshes every binding.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.dorrotra.maiganapp.viewmodel.RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.dorrotra.maiganapp.viewmodel.RegisterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is also in all three masks, so a new model, or null, re-reads all three
            // observables.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the first argument of each updateRegistration call in
        // executeBindings; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBusy((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelCodeButtonText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCodeEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBusy(androidx.databinding.ObservableBoolean ViewModelBusy, int fieldId) {
        // fieldId 0 is the whole-value change reported by set; other ids do not dirty the binding.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCodeButtonText(androidx.databinding.ObservableField<java.lang.String> ViewModelCodeButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCodeEnabled(androidx.databinding.ObservableBoolean ViewModelCodeEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed under the lock so bits set during this pass survive for
        // the next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            androidx.databinding.ObservableBoolean viewModelBusy = null;
            androidx.databinding.ObservableField<java.lang.String> viewModelCodeButtonText = null;
            androidx.databinding.ObservableBoolean viewModelCodeEnabled = null;
            boolean viewModelBusyGet = false;
            java.lang.String viewModelCodeButtonTextGet = null;
            boolean viewModelCodeEnabledGet = false;
            // One read of the model keeps the pass consistent if setViewModel runs concurrently.
            com.dorrotra.maiganapp.viewmodel.RegisterViewModel viewModel = mViewModel;

        // 0x1f is the union of all five bits; with none set nothing is read and nothing below
        // applies.
        if ((dirtyFlags & 0x1fL) != 0) {


                // 0x19 = 0x1 | 0x8 | 0x10. Example: setting codeButtonText marks only 0x2, and 0x2
                // & 0x19 is 0, so busy is not re-read.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.busy
                            viewModelBusy = viewModel.busy;
                        }
                        // Moves slot 0's listener to the current busy observable, or drops it when
                        // that is null.
                        updateRegistration(0, viewModelBusy);


                        if (viewModelBusy != null) {
                            // read viewModel.busy.get()
                            viewModelBusyGet = viewModelBusy.get();
                        }
                }
                // 0x1a = 0x2 | 0x8 | 0x10, so only a text change, a model change or invalidate
                // re-reads the string.
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.codeButtonText
                            viewModelCodeButtonText = viewModel.codeButtonText;
                        }
                        updateRegistration(1, viewModelCodeButtonText);


                        if (viewModelCodeButtonText != null) {
                            // read viewModel.codeButtonText.get()
                            viewModelCodeButtonTextGet = viewModelCodeButtonText.get();
                        }
                }
                // 0x1c = 0x4 | 0x8 | 0x10, guarding the codeEnabled read.
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.codeEnabled
                            viewModelCodeEnabled = viewModel.codeEnabled;
                        }
                        updateRegistration(2, viewModelCodeEnabled);


                        // A null model or observable leaves the boolean false, which disables the
                        // view it drives.
                        if (viewModelCodeEnabled != null) {
                            // read viewModel.codeEnabled.get()
                            viewModelCodeEnabledGet = viewModelCodeEnabled.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {

            // titleView's enabled state and its text use separate masks, so either can update
            // without touching the other.
            this.titleView.setEnabled(viewModelCodeEnabledGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // setText skips the call when the string is unchanged; a null string from a missing
            // model is passed through as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelCodeButtonTextGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The button takes busy's value directly: enabled when busy is true, disabled when it
            // is false or the model is null.
            this.submitButton.setEnabled(viewModelBusyGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.busy
        flag 1 (0x2L): viewModel.codeButtonText
        flag 2 (0x4L): viewModel.codeEnabled
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
