/*
 * Binds a phone-number layout to a PhoneViewModel and keeps one text view in step with the view
 * model's observable phone field. The constructor finds the views through mapBindings, passes them
 * to the superclass and calls invalidateAll to queue the first pass. A new view model or a change
 * notice from the phone field sets a bit in dirtyFlags and asks for a rebind. executeBindings then
 * takes and clears those bits, re-reads the field and writes its text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class BindPhoneBinding extends ToolbarButtonBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Maps view ids to slots 3–6 of the array that mapBindings fills; slots 0–2 hold the views it
     * finds by their binding tags, 7 slots in all.
     */
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    static {
        VIEW_ID_MAP.put(R.id.actionBtn, 3);
        VIEW_ID_MAP.put(R.id.iv, 4);
        VIEW_ID_MAP.put(R.id.tv_bind_phone_title, 5);
        VIEW_ID_MAP.put(R.id.btn_unbind, 6);
    }

    /**
     * Bit 0x1 marks a phone field change, 0x2 a new view model and 0x4 a full invalidation.
     * Starting at -1 sets every bit, so hasPendingBindings reports true until the first pass.
     */
    private long dirtyFlags = -1;

    private final ConstraintLayout rootLayout;

    public BindPhoneBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_ID_MAP));
    }

    private BindPhoneBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots this binding may register, matching the single
        // case in onFieldChange.
        super(bindingComponent, root, 1, (android.view.View) bindings[3], (android.widget.Button) bindings[6]
                , (android.widget.ImageView) bindings[4], (androidx.appcompat.widget.Toolbar) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvOne.setTag(null);
        this.tvTwo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(@androidx.annotation.Nullable com.dorrotra.maiganapp.viewmodel.PhoneViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Uses id 1, the id that setVariable routes to this setter.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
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
                return onTitleTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onTitleTextChanged(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        // Only a whole-object notice, which ObservableField sends from set, marks the text dirty.
        // Any other field id is reported as unhandled.
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.dorrotra.maiganapp.viewmodel.PhoneViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the bits under the lock means a notice that arrives during this pass
        // sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        com.dorrotra.maiganapp.viewmodel.PhoneViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhoneNumber = null;
        java.lang.String phoneNumberText = null;

        // 0x7 covers all three bits, so a phone edit, a new view model or invalidateAll each
        // re-reads the field.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    viewModelPhoneNumber = viewModel.phone;
                }
                // Registers the current field in slot 0 so its later sets reach
                // onTitleTextChanged; passing null drops the earlier listener.
                updateRegistration(0, viewModelPhoneNumber);


                if (viewModelPhoneNumber != null) {
                    phoneNumberText = viewModelPhoneNumber.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With no view model or no phone field, phoneNumberText stays null and the text view
            // is emptied.
            TextViewBindingAdapter.setText(this.tvTwo, phoneNumberText);
        }
    }

}
