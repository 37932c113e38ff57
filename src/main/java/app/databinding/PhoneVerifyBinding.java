/*
 * Binds a FormProgressViewModel to two views. btnEditConfirm is enabled while phoneEntered is
 * true, and the progress bar pb is VISIBLE while loading is true and GONE otherwise. Changes are
 * recorded as bits in mDirtyFlags under the lock: 0x1 phoneEntered, 0x2 loading, 0x4 view model
 * and 0x8 full invalidation. executeBindings applies them later, re-reading and re-registering
 * only the observables those bits name.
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

import com.dorrotra.maiganapp.R;

public class PhoneVerifyBinding extends FormProgressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 9 hold views with ids but no expressions; tv_title comes from another
        // package's R class, the rest from the app's R.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout4, 3);
        sViewsWithIds.put(com.xuexiang.xui.R.id.tv_title, 4);
        sViewsWithIds.put(R.id.layout_phone, 5);
        sViewsWithIds.put(R.id.tv_zone, 6);
        sViewsWithIds.put(R.id.tv_zone_select, 7);
        sViewsWithIds.put(R.id.et_phone, 8);
        sViewsWithIds.put(R.id.divider1, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    //region variables
    private long mDirtyFlags = -1L;
    //endregion

    //region constructor
    public PhoneVerifyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots, 0 to 9: the three bound views plus the id-only views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PhoneVerifyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.view.View) bindings[9]
            , (android.widget.EditText) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
        );
        // Clears the tags of the three bound views: btnEditConfirm, rootLayout and pb.
        this.btnEditConfirm.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pb.setTag(null);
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
                // 0x8 is in both masks, 0xd and 0xe, so it refreshes both views.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is handled; any other id returns false.
        if (1 == variableId) {
            setViewModel((com.dorrotra.maiganapp.viewmodel.FormProgressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dorrotra.maiganapp.viewmodel.FormProgressViewModel ViewModel) {
        // With a null view model both observables are skipped, so btnEditConfirm is disabled and
        // pb is GONE.
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both masks, so both observables are re-read from the new view model and
            // re-registered.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    //endregion

    //region Property Changed Invalidate
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Slot 0 is phoneEntered and slot 1 is loading, as registered in executeBindings; an
        // unknown slot reports no change.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            }
            case 1: {
                return onChangeViewModelVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelEnabled(ObservableBoolean ViewModelEnabled, int fieldId) {
        // Only fieldId 0, the whole-value change, marks the bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelVisible(ObservableBoolean ViewModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            // Snapshot and reset under the lock, so a change during this pass stays for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorrotra.maiganapp.viewmodel.FormProgressViewModel viewModel = this.viewModel;
        boolean viewModelEnabled = false;
        boolean viewModelVisible = false;
        int viewModelVisibleViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is phoneEntered, the view model or full invalidation; a change to loading alone
            // skips this block.
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableBoolean viewModelEnabledObservable = null;
                // Reads viewModel.phoneEntered and registers it in slot 0.
                if (viewModel != null) {
                    // read viewModel.enabled
                    viewModelEnabledObservable = viewModel.phoneEntered;
                }
                updateRegistration(0, viewModelEnabledObservable);
                if (viewModelEnabledObservable != null) {
                    viewModelEnabled = viewModelEnabledObservable.get();
                }
            }
            // 0xe is loading, the view model or full invalidation; a change to phoneEntered alone
            // skips this block.
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableBoolean viewModelVisibleObservable = null;
                if (viewModel != null) {
                    // read viewModel.visible
                    viewModelVisibleObservable = viewModel.loading;
                }
                updateRegistration(1, viewModelVisibleObservable);
                if (viewModelVisibleObservable != null) {
                    viewModelVisible = viewModelVisibleObservable.get();
                }

                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelVisible) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // Example: loading true gives View.VISIBLE for pb; false gives View.GONE, which
                // also frees its layout space.
                if((dirtyFlags & 0xeL) != 0) {
                        // read viewModel.visible ? View.VISIBLE : View.GONE
                        viewModelVisibleViewVISIBLEViewGONE = ((viewModelVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
        }
        // Each view is written only under its own mask, so a change to loading leaves
        // btnEditConfirm untouched.
        if ((dirtyFlags & 0xdL) != 0) {
            this.btnEditConfirm.setEnabled(viewModelEnabled);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.pb.setVisibility(viewModelVisibleViewVISIBLEViewGONE);
        }
    }
    //endregion
}
