/*
 * Binds an email verification-code form to an ExportDataViewModel and sets the enabled state of
 * two views from the view model's observable booleans. sendingCode reports through slot 0 and
 * codeSendFailed through slot 1, each setting its own bit in dirtyFlags; setViewModel and
 * invalidateAll set two more bits. executeBindings takes a snapshot of the bits and re-reads and
 * re-registers only the booleans whose masks are hit. It then applies each value to its own view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public class EmailCodeBinding extends FormLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Slots 4–16 are found by view id; slots 0–3 hold the views mapBindings finds by their binding
     * tags, 17 slots in all.
     */
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    static {
        VIEW_ID_MAP.put(com.dorrotra.maiganapp.R.id.actionBtn, 4);
        VIEW_ID_MAP.put(com.xuexiang.xui.R.id.tv_title, 5);
        VIEW_ID_MAP.put(com.dorrotra.maiganapp.R.id.tv_desc, 6);
        VIEW_ID_MAP.put(com.dorrotra.maiganapp.R.id.constraintLayout4, 7);
        VIEW_ID_MAP.put(com.dorrotra.maiganapp.R.id.layout_email, 8);
        VIEW_ID_MAP.put(com.dorrotra.maiganapp.R.id.tv_email, 9);
        VIEW_ID_MAP.put(com.dorrotra.maiganapp.R.id.et_email, 10);
        VIEW_ID_MAP.put(com.dorrotra.maiganapp.R.id.divider1, 11);
        VIEW_ID_MAP.put(com.dorrotra.maiganapp.R.id.layout_code, 12);
        VIEW_ID_MAP.put(com.dorrotra.maiganapp.R.id.et_verification_code, 13);
        VIEW_ID_MAP.put(com.dorrotra.maiganapp.R.id.divider2, 14);
        VIEW_ID_MAP.put(com.dorrotra.maiganapp.R.id.tv_tips, 15);
        VIEW_ID_MAP.put(com.dorrotra.maiganapp.R.id.hintText, 16);
    }

    /**
     * Bits: 0x1 sendingCode, 0x2 codeSendFailed, 0x4 new view model, 0x8 full invalidation.
     * Starting at -1 marks everything pending until the first pass.
     */
    private long dirtyFlags = -1;

    private final LinearLayout rootLayout;

    public EmailCodeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, INCLUDES, VIEW_ID_MAP));
    }

    private EmailCodeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2, (android.view.View) bindings[4], (android.widget.Button) bindings[16]
                , (android.widget.TextView) bindings[2], (android.widget.Button) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (android.view.View) bindings[11], (android.view.View) bindings[14]
                , (android.widget.EditText) bindings[10], (android.widget.EditText) bindings[13]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[8], (androidx.appcompat.widget.Toolbar) bindings[1]
                , (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[5]
        );
        this.inputValue.setTag(null);
        this.labelFour.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvLabelTwo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onPrimaryBooleanChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onSecondaryBooleanChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * This handler and the next mark their slot dirty only on a whole-object notice (BR._all) from
     * the ObservableBoolean; any other field id returns false.
     */
    private boolean onPrimaryBooleanChanged(androidx.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondaryBooleanChanged(androidx.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(@androidx.annotation.Nullable com.dorrotra.maiganapp.viewmodel.ExportDataViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        // Uses id 1, the id that setVariable routes to this setter, so observers learn that the
        // view model changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.dorrotra.maiganapp.viewmodel.ExportDataViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen under the lock, so a change that arrives during this pass
        // is kept for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        boolean androidXViewModelCodeSendFailed = false;
        androidx.databinding.ObservableBoolean androidXViewModelCodeSendFailed1 = null;
        com.dorrotra.maiganapp.viewmodel.ExportDataViewModel viewModel = this.viewModel;
        boolean androidXViewModelSendingCode = false;
        androidx.databinding.ObservableBoolean androidXViewModelSendingCode1 = null;
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd means sendingCode, a new view model or invalidateAll, and 0xe below is the same
            // with codeSendFailed. A change to one boolean therefore leaves the other view
            // untouched.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    androidXViewModelSendingCode1 = viewModel.sendingCode;
                }
                // Registers sendingCode in slot 0 so its later sets reach onPrimaryBooleanChanged;
                // null drops the earlier listener.
                updateRegistration(0, androidXViewModelSendingCode1);


                if (androidXViewModelSendingCode1 != null) {
                    androidXViewModelSendingCode = androidXViewModelSendingCode1.get();
                }

            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    androidXViewModelCodeSendFailed1 = viewModel.codeSendFailed;
                }

                updateRegistration(1, androidXViewModelCodeSendFailed1);


                // With no view model or no field, the value stays false, so the matching view
                // below is disabled.
                if (androidXViewModelCodeSendFailed1 != null) {
                    androidXViewModelCodeSendFailed = androidXViewModelCodeSendFailed1.get();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // inputValue is enabled only while codeSendFailed is true; labelFour below is enabled
            // only while sendingCode is true.
            this.inputValue.setEnabled(androidXViewModelCodeSendFailed);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.labelFour.setEnabled(androidXViewModelSendingCode);
        }
    }

}
