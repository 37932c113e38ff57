/*
 * Binds a ResetPhoneViewModel to a phone-login layout, keeping a title view's text and enabled
 * state and an action button's enabled state in step with three observable fields. Each observable
 * sits in a numbered slot; when one changes, onFieldChange turns the slot into a dirty bit.
 * setViewModel and invalidateAll add their own bits and request a rebind. executeBindings takes
 * and clears the bits under the lock, re-reads and re-registers only the observables whose bits
 * are set, and writes only the matching views. The constructor ends with invalidateAll so that the
 * first pass reads everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.ResetPhoneViewModel;

public class PhoneLoginBinding extends EditBindingBase  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bottom, 4);
        sViewsWithIds.put(com.xuexiang.xui.R.id.tv_title, 5);
        sViewsWithIds.put(R.id.layout_content, 6);
        sViewsWithIds.put(R.id.tv_title_country, 7);
        sViewsWithIds.put(R.id.tv_country, 8);
        sViewsWithIds.put(R.id.iv_right_arrow, 9);
        sViewsWithIds.put(R.id.divider0, 10);
        sViewsWithIds.put(R.id.tv_zone, 11);
        sViewsWithIds.put(R.id.divider_vertical, 12);
        sViewsWithIds.put(R.id.et_phone, 13);
        sViewsWithIds.put(R.id.divider1, 14);
        sViewsWithIds.put(R.id.et_verification_code, 15);
    }
    // views
    @NonNull
    private final ConstraintLayout mainLayout;

    public PhoneLoginBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds submitting and sets bit 0x1; slot 1 holds codeButtonText and sets 0x2; slot
        // 2 holds sendEnabled and sets 0x4. setViewModel adds 0x8 and invalidateAll sets 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeFlagValid((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeFieldPhone((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeFlagCountry((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFlagValid(ObservableBoolean FlagValid, int fieldId) {
        // fieldId 0 means the whole observable changed. Any other property id is ignored, and
        // returning false tells the caller no rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFieldPhone(ObservableField<String> FieldPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlagCountry(ObservableBoolean FlagCountry, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is a plain assignment, not an OR. Every mask in executeBindings includes 0x10,
            // so this bit alone drives every read and every write.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is pending. There are no included bindings that also need
            // to be asked.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted. Any other id returns false so the caller knows the
        // variable was not taken.
        if (1 == variableId) {
            setViewModel((ResetPhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ResetPhoneViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x8 is part of all three masks in executeBindings, so a new model, or null, makes
            // every field be read again and re-registered.
            dirtyFlags |= 0x8L;
        }
        // Tells the binding's property listeners that variable 1 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied to a local and the field is zeroed under the lock. A change that
            // arrives during this pass therefore sets fresh bits and triggers another pass instead
            // of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelCodeButtonTextGet = null;
        boolean viewModelSubmittingGet = false;
        ResetPhoneViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableBoolean viewModelFlagCountry = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCodeButtonText = null;
        androidx.databinding.ObservableBoolean viewModelSubmitting = null;
        boolean flagCountryGet = false;

        // 0x1f covers every stored bit, so all reads are skipped when nothing is dirty.
        if (((dirtyFlags & 0x1fL) != 0)) {
            // 0x19 is the full-refresh bit 0x10 plus the model bit 0x8 plus the submitting bit
            // 0x1.
            if (((dirtyFlags & 0x19L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.submitting
                    viewModelSubmitting = viewModel.submitting;
                }
                // Moves the slot-0 listener to the current submitting observable. With a null
                // model this registers null, and the value stays false.
                updateRegistration(0, viewModelSubmitting);

                if (viewModelSubmitting != null) {
                    // read viewModel.submitting.get()
                    viewModelSubmittingGet = viewModelSubmitting.get();
                }
            }
            // 0x1a is full refresh, model, or codeButtonText. With a null model the text stays
            // null.
            if (((dirtyFlags & 0x1aL) != 0)) {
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
            if (((dirtyFlags & 0x1cL) != 0)) {
                if (viewModel != null) {
                    // read viewModel.flagCountry
                    viewModelFlagCountry = viewModel.sendEnabled;
                }
                updateRegistration(2, viewModelFlagCountry);

                if (viewModelFlagCountry != null) {
                    // read viewModel.flagCountry.get()
                    flagCountryGet = viewModelFlagCountry.get();
                }
            }
        }
        // Each write uses the same mask as its read, so a view is touched only when its value was
        // read in this pass. For example, bit 0x4 alone toggles titleView's enabled state without
        // resetting its text.
        if (((dirtyFlags & 0x1cL) != 0)) {
            this.titleView.setEnabled(flagCountryGet);
        }
        if (((dirtyFlags & 0x1aL) != 0)) {
            TextViewBindingAdapter.setText(this.titleView, viewModelCodeButtonTextGet);
        }
        if (((dirtyFlags & 0x19L) != 0)) {
            // The action button's enabled state follows submitting directly.
            this.actionButton.setEnabled(viewModelSubmittingGet);
        }
    }

    private PhoneLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots. Slots 1 to 3 are views found by tag, whose tags
        // are cleared below, and slots 4 to 15 come from sViewsWithIds.
        super(bindingComponent, root, 3, (View) bindings[4], (TextView) bindings[2], (Button) bindings[3],
                (View) bindings[10], (View) bindings[14], (View) bindings[12], (EditText) bindings[13],
                (EditText) bindings[15], (ImageView) bindings[9], (ConstraintLayout) bindings[6],
                (Toolbar) bindings[1], (TextView) bindings[8], (TextView) bindings[5], (TextView) bindings[7],
                (TextView) bindings[11]);
        this.titleView.setTag(null);
        this.actionButton.setTag(null);
        this.mainLayout = (ConstraintLayout) bindings[0];
        this.mainLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with the full-refresh bit 0x10 and schedules the first
        // pass.
        invalidateAll();
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
