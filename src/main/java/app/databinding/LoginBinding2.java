/*
 * Binds a phone, verification-code and password form to a ResetPasswordViewModel, keeping three of
 * its observables in step with two views: loading drives submitButton, while codeButtonText and
 * codeEnabled drive the text and enabled state of titleText. An observable change sets its own
 * dirtyFlags bit through onFieldChange, setLoginViewModel sets bit 8 and invalidateAll sets bit
 * 16, and each path ends in a rebind request. executeBindings then takes and clears the flags,
 * re-reads and re-registers only the observables whose masks are hit, and writes only the affected
 * views.
 */
package app.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.ResetPasswordViewModel;

public class LoginBinding2 extends EditFormBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bits: 1 loading, 2 codeButtonText, 4 codeEnabled, 8 new view model, 16 full invalidation.
     * Starts all set and is reset to 16 by the constructor's invalidateAll.
     */
    private long dirtyFlags = -1;

    public LoginBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots: 4 to 19 come from the id table in the static block, and 0 to 3 are the
        // root and the three views whose tags the constructor clears.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    @SuppressLint("RestrictedApi")
    private LoginBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 passed to the superclass is the number of local field ids, 0 to 2, that
        // onFieldChange dispatches on.
        super(bindingComponent, root, 3, (View) bindings[4], (TextView) bindings[2], (Button) bindings[3], (View) bindings[10], (View) bindings[14], (View) bindings[16], (View) bindings[12], (EditText) bindings[17], (EditText) bindings[13], (EditText) bindings[15], (ImageView) bindings[9], (ImageView) bindings[19], (ConstraintLayout) bindings[6], (RelativeLayout) bindings[18], (Toolbar) bindings[1], (TextView) bindings[8], (TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[11]);
        this.titleText.setTag(null);
        this.submitButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateRegistration calls in executeBindings: 0 loading, 1
        // codeButtonText, 2 codeEnabled.
        switch (localFieldId) {
            case 0:
                return this.onChangeLoginViewModelVisible((ObservableBoolean) object, fieldId);
            case 1:
                return this.onChangeLoginViewModelCodeButtonText((ObservableField<String>) object, fieldId);
            case 2:
                return this.onChangeLoginViewModelCodeEnabled((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLoginViewModelVisible(ObservableBoolean flag, int fieldId) {
        // ObservableBoolean and ObservableField report a value change with field id 0; returning
        // true makes the binding schedule a rebind, returning false schedules none.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeLoginViewModelCodeButtonText(ObservableField<String> field, int fieldId) {
        // Bit 2 hits only the mask-26 branch, so only titleText's text is rewritten.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeLoginViewModelCodeEnabled(ObservableBoolean flag, int fieldId) {
        // Bit 4 hits only the mask-28 branch, touching only titleText's enabled state.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Only variable id 1 is accepted; other ids return false.
        if (1 == variableId) {
            this.setLoginViewModel((ResetPasswordViewModel) value);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setLoginViewModel(@Nullable ResetPasswordViewModel loginViewModel) {
        this.viewModel = loginViewModel;
        synchronized (this) {
            // Bit 8 is in every mask, so a new or null model rebinds all three views and moves the
            // observable registrations to the new model's fields.
            this.dirtyFlags |= 8L;
        }
        // Notifies listeners on this binding that variable 1 changed, then schedules
        // executeBindings.
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String tmpTitleText00 = null;
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so a change that lands during the pass sets
        // a fresh bit that stays pending for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean tmpLoginViewModelLoading4 = false;
        boolean tmpLoginViewModelCodeEnabled3 = false;
        ObservableBoolean tmpLoginViewModelLoading5 = null;
        // A null view model leaves the code button disabled and its text null.
        final ResetPasswordViewModel loginViewModel = this.viewModel;

        // Mask 31 covers every bit, so reading and registration are skipped entirely when nothing
        // is dirty.
        if ((dirtyFlags & 31L) != 0L) {

            // Mask 25 is 16 + 8 + 1: full invalidation, new model or a loading change. Example:
            // only loading flips, flags are 1, so 1 & 25 is non-zero while 1 & 26 and 1 & 28 are
            // zero, and only submitButton is touched.
            if ((dirtyFlags & 25L) != 0L) {
                ObservableBoolean tmpLoginViewModelLoading = null;
                if (loginViewModel != null) {
                    tmpLoginViewModelLoading = loginViewModel.loading;
                }
                // Registration is redone on each read so the listener follows the current model's
                // field; with a null model null is registered, leaving id 0 without an observable.
                this.updateRegistration(0, tmpLoginViewModelLoading);
                // A missing model or field counts as not loading.
                tmpLoginViewModelLoading4 = tmpLoginViewModelLoading != null && tmpLoginViewModelLoading.get();
            }

            if ((dirtyFlags & 26L) != 0L) {
                ObservableField<String> tmpLoginViewModelCodeButtonText = null;
                if (loginViewModel != null) {
                    tmpLoginViewModelCodeButtonText = loginViewModel.codeButtonText;
                }

                this.updateRegistration(1, tmpLoginViewModelCodeButtonText);
                if (tmpLoginViewModelCodeButtonText != null) {
                    tmpTitleText00 = tmpLoginViewModelCodeButtonText.get();
                }
            }

            if ((dirtyFlags & 28L) != 0L) {
                if (loginViewModel != null) {
                    tmpLoginViewModelLoading5 = loginViewModel.codeEnabled;
                }

                this.updateRegistration(2, tmpLoginViewModelLoading5);
                tmpLoginViewModelCodeEnabled3 = tmpLoginViewModelLoading5 != null && tmpLoginViewModelLoading5.get();
            }

        }

        if ((dirtyFlags & 28L) != 0L) {
            this.titleText.setEnabled(tmpLoginViewModelCodeEnabled3);
        }

        if ((dirtyFlags & 26L) != 0L) {
            // TextViewBindingAdapter.setText skips the write when the text is unchanged, so
            // repeated passes do not reset the view.
            TextViewBindingAdapter.setText(this.titleText, tmpTitleText00);
        }

        // submitButton is enabled while no request is loading.
        if ((dirtyFlags & 25L) != 0L) {
            this.submitButton.setEnabled(!tmpLoginViewModelLoading4);
        }
    }

    static {
        // No included layouts. The ids below map layout views to slots 4 to 19; tv_title is the
        // xui library's id, the rest are the app's.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_view, 4);
        sViewsWithIds.put(com.xuexiang.xui.R.id.tv_title, 5);
        sViewsWithIds.put(R.id.layout_content, 6);
        sViewsWithIds.put(R.id.tv_title_country, 7);
        sViewsWithIds.put(R.id.tv_country, 8);
        sViewsWithIds.put(R.id.imageView7, 9);
        sViewsWithIds.put(R.id.divider0, 10);
        sViewsWithIds.put(R.id.tv_zone, 11);
        sViewsWithIds.put(R.id.divider_vertical, 12);
        sViewsWithIds.put(R.id.et_phone, 13);
        sViewsWithIds.put(R.id.divider1, 14);
        sViewsWithIds.put(R.id.et_verification_code, 15);
        sViewsWithIds.put(R.id.divider2, 16);
        sViewsWithIds.put(R.id.et_password, 17);
        sViewsWithIds.put(R.id.layout_show_password, 18);
        sViewsWithIds.put(R.id.iv_show_password, 19);
    }
}
