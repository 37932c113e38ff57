/*
 * Binds a PersonalInfoViewModel's name and enabled flag to a nine-view personal-information layout
 * with no included layouts. Two observables are watched in registration slots 0 (name) and 1
 * (enabled), whose handlers set bits 0x1 and 0x2; setViewModel sets 0x4 and invalidateAll sets
 * 0x8. executeBindings takes and clears the bits under the lock, rereads the matching values, and
 * writes the name into inputText and the flag onto titleText's enabled state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.PersonalInfoViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class UserInfoBinding extends DatePickerBinding{
    
    /**
     * Null because this layout includes no other layouts; mapBindings sizes its array at 9 and
     * fills slots 3 to 8 through viewsWithIds.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    
    /**
     * All bits are set at first; the constructor's invalidateAll replaces this with 0x8.
     */
    private long dirtyFlags = -1L;
    
    private final LinearLayout rootLayout;

    static {
        includes = null;
        
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.divider2, 3);
        viewsWithIds.put(R.id.divider3, 4);
        viewsWithIds.put(R.id.tv_desc, 5);
        viewsWithIds.put(R.id.iv_male, 6);
        viewsWithIds.put(R.id.iv_female, 7);
        viewsWithIds.put(R.id.dp_birth, 8);
    }
    
    // variable methods
    @Override
    public boolean setVariable(int variableId, Object value) {
        // Accepts only variable id 1; other ids return false, and a value that is not a
        // PersonalInfoViewModel throws ClassCastException.
        boolean variableSet = true;
        if (1 == variableId) {
            
            setViewModel((PersonalInfoViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
    /**
     * 0x4 is in both masks (0xd and 0xe), so a new model refreshes both views on the next pass.
     */
    public void setViewModel(PersonalInfoViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    
    // constructors
    public UserInfoBinding(
            DataBindingComponent bindingComponent,
            View root) {
        
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }
    
    /**
     * The 2 reserves the observable slots for name and enabled; expression-bound views have their
     * tags cleared before invalidateAll queues the first full pass.
     */
    private UserInfoBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(bindingComponent, root, 2, (TextView) bindings[2], (View) bindings[3], (View) bindings[4], (DatePicker) bindings[8], (EditText) bindings[1], (ImageView) bindings[7], (ImageView) bindings[6], (TextView) bindings[5]);
        
        this.titleText.setTag(null);
        this.inputText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0] ;
        this.rootLayout.setTag(null);
        
        setRootTag(root);
        invalidateAll();
    }
    
    /**
     * Serves slot 1, viewModel.enabled; for fieldId 0 it sets bit 0x2, which reaches only the
     * enabled mask 0xe.
     */
    private boolean onEnabledChanged(ObservableBoolean enabled, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 2L;
                }
                return true;
        }
        return false;
    }
    /**
     * Serves slot 0, viewModel.name; for fieldId 0 it sets bit 0x1, which reaches only the
     * inputText mask 0xd.
     */
    private boolean onTextChanged(ObservableField<String> text, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags = 0;
        // Snapshot and clear under the same lock as the handlers, so a change during this pass is
        // kept for the next one.
        synchronized(this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        PersonalInfoViewModel viewModel = this.viewModel;
        String inputTextStringValueOfViewModelTextGet = null;
        ObservableBoolean enabled = null;
        // Stays false when there is no model or no enabled field, so titleText is disabled in that
        // case.
        boolean titleTextEnabledGet = false;
        ObservableField<String> text = null;
        
        if ((flags & 0xfL) != 0) {
            // Example: a name edit gives flags 0x1; 0x1 & 0xd is nonzero, so the name is reread,
            // while 0x1 & 0xe is zero, so titleText's enabled state is left alone.
            if ((flags & 0xdL) != 0) {
                    
                    if (viewModel != null) {
                        text = viewModel.name;
                    }
                    updateRegistration(0, text);
                    // A missing model or field passes null to the text adapter instead of a stale
                    // name.
                    inputTextStringValueOfViewModelTextGet = text != null ? text.get() : null;
            }
            if ((flags & 0xeL) != 0) {
                    
                    if (viewModel != null) {
                        enabled = viewModel.enabled;
                    }
                    updateRegistration(1, enabled);
                    if (enabled != null) {
                        titleTextEnabledGet = enabled.get();
                    }
            }
        }
        
        if ((flags & 0xeL) != 0) {
            titleText.setEnabled(titleTextEnabledGet);
        }
        if ((flags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(inputText, inputTextStringValueOfViewModelTextGet);
        }
    }
    /**
     * Only this binding's own bits count, as it has no child bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 0x8 is in both masks, so replacing the bits with it refreshes both views on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }
    
    /**
     * localFieldId is the slot from updateRegistration: 0 name, 1 enabled; an unknown slot reports
     * no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTextChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onEnabledChanged((ObservableBoolean) object, fieldId);
        }
        return false;
        
    }

}
