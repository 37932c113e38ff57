/*
 * Concrete binding for the phone login layout: it finds 26 views in one pass, hands them to the
 * base class, and binds one thing, the progress bar's visibility, to the view model's loading
 * flag. setViewModel marks a dirty bit and requests a rebind, and the observed loading flag marks
 * another bit through onFieldChange. executeBindings then copies and clears the bits under the
 * lock, re-registers the listener on the current flag and shows or hides the progress bar.
 * mDirtyFlags is read and changed only inside synchronized blocks.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.viewmodel.LoginViewModel2;

public class LoginPhoneBindingImpl extends LoginPhoneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 0 and 1, the root layout and the progress bar, have no id entry, so mapBindings
        // finds them by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.constraintLayout4, 2);
        sViewsWithIds.put(com.xuexiang.xui.R.id.tv_title, 3);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.tv_title_tips, 4);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.tv_login_title, 5);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.tv_second_title, 6);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.layout_phone, 7);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.tv_zone, 8);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.tv_zone_select, 9);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.et_phone, 10);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.divider1, 11);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.divider2, 12);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.layout_protocol, 13);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.cb_protocol, 14);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.tv_protocol, 15);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.btn_next, 16);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.layout_bottom, 17);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.divider3, 18);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.tv_login_quick, 19);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.iv_QQ, 20);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.iv_wechat, 21);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.iv_accounnt, 22);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.tv_QQ, 23);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.tv_wechat, 24);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.tv_account, 25);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    // dirty bits: 1 = loading changed, 2 = view model replaced, 4 = full rebind
    private long mDirtyFlags = -1L;

    public LoginPhoneBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 slots, 0 to 25, matching the highest index in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private LoginPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed field slot, which the loading flag uses as slot 0.
        super(bindingComponent, root, 1
                , (Button) bindings[16]
                , (CheckBox) bindings[14]
                , (ConstraintLayout) bindings[2]
                , (View) bindings[11]
                , (View) bindings[12]
                , (View) bindings[18]
                , (EditText) bindings[10]
                , (ImageView) bindings[22]
                , (ImageView) bindings[20]
                , (ImageView) bindings[21]
                , (ConstraintLayout) bindings[17]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[13]
                , (ProgressBar) bindings[1]
                , (TextView) bindings[25]
                , (TextView) bindings[19]
                , (TextView) bindings[5]
                , (TextView) bindings[15]
                , (TextView) bindings[23]
                , (TextView) bindings[6]
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[24]
                , (TextView) bindings[8]
                , (ImageView) bindings[9]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that this view was found by; the progress bar's tag is cleared below for
        // the same reason.
        this.rootLayout.setTag(null);

        this.progressBar.setTag(null);


        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them in; any bit in mask 7 makes
            // executeBindings update the progress bar.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Only id 1 is accepted; other ids return false and leave the binding unchanged.
        if (1 == variableId) {
            this.setViewModel((LoginViewModel2) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable LoginViewModel2 ViewModel) {
        this.mViewModel = ViewModel;
        // The bit is set before the rebind is requested, so the pass that runs sees it;
        // notifyPropertyChanged(1) tells listeners on this binding that property 1 changed.
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int sampledValue) {

        // Slot 0 is the only registered field, because executeBindings registers the loading flag
        // there.
        switch (localFieldId) {
            case 0:
                return onLoadingBindAdapt((ObservableBoolean) object, sampledValue);
        }
        return false;
    }

    private boolean onLoadingBindAdapt(ObservableBoolean viewModelLoading, int sampledValue) {
        // Only notification id 0 marks the loading bit, and returning true makes the library
        // schedule a rebind; other ids return false and change nothing.
        switch (sampledValue) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Reading and clearing the flags in one locked step means that a change arriving during
        // this pass sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        LoginViewModel2 viewModel = this.mViewModel;
        // A null view model gives a null flag, which is read as false below, so the progress bar
        // is hidden.
        final ObservableBoolean viewModelLoading = viewModel != null ? viewModel.loading : null;
        boolean viewModelLoadingGet = false;
        int adaptProgressBarVisible = 0;

        if ((dirtyFlags & 7L) != 0L) {
            // Moves the listener in slot 0 to the current view model's flag, so the flag of an
            // earlier view model no longer triggers rebinds.
            updateRegistration(0, viewModelLoading);

            viewModelLoadingGet = viewModelLoading != null ? viewModelLoading.get() : false;
            if((dirtyFlags & 7L) != 0) {
                if(viewModelLoadingGet) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }


            // For example, loading true gives View.VISIBLE, while false or no view model gives
            // View.GONE, which also frees the bar's layout space.
            adaptProgressBarVisible = viewModelLoadingGet ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 7L) != 0) {
            this.progressBar.setVisibility(adaptProgressBarVisible);
        }
    }
}
