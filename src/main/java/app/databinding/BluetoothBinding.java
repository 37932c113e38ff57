/*
 * Keeps seven views in step with five ObservableBoolean fields of a VisibilityStateHolder. These
 * views are rlProgressA, rlProgressB, rootLayout3, dividerView, layoutOpenBluetooth, layoutBond
 * and layoutRemove. Setting the view model, or a change to one of its fields, only ORs a bit into
 * mDirtyFlags under the object lock and asks for a rebind. executeBindings later takes and clears
 * those bits, reads only the fields they require, re-registers listeners on those fields by slot,
 * then writes visibility or clickability. Three layouts need loadingVisible to be false together
 * with a second field, so a change to loadingVisible alone also rewrites them. The constructor
 * ends with invalidateAll so that the first pass fills every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.R;

/**
 * Binds five ObservableBoolean fields of VisibilityStateHolder. Dirty bits: 0x1 enabled
 * (contentVisible), 0x2 searching (retryVisible), 0x4 connected (errorVisible), 0x8 bondable
 * (emptyVisible), 0x10 visible (loadingVisible), 0x20 view model and 0x40 full invalidation. Bits from 0x80 upward are set only on the local copy in executeBindings and record
 * which side of a condition was taken.
 */
public class BluetoothBinding extends BluetoothConnectBinding {

    /**
     * No included layouts are bound, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view that has an id but no binding expression to its slot in the bindings
        // array. Slots 7 to 16 are filled from here; slots 0 to 6 are the bound views whose tags
        // are cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bar, 7);
        sViewsWithIds.put(R.id.iv_bluetooth, 8);
        sViewsWithIds.put(R.id.btn_open_bluetooth, 9);
        sViewsWithIds.put(R.id.img, 10);
        sViewsWithIds.put(R.id.btn_bond, 11);
        sViewsWithIds.put(R.id.progressBar1, 12);
        sViewsWithIds.put(R.id.progressBar2, 13);
        sViewsWithIds.put(R.id.tv_connect_title, 14);
        // This id comes from a different package's R class, so it is written in full; its slot,
        // 15, becomes the last TextView passed to the base constructor.
        sViewsWithIds.put(com.xuexiang.xui.R.id.tv_title, 15);
        sViewsWithIds.put(R.id.btn_remove, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout layoutBond;
    /**
     * These private view fields hold views the base constructor takes no parameter for;
     * executeBindings writes each of them.
     */
    @NonNull
    private final android.view.View dividerView;
    @NonNull
    private final android.widget.LinearLayout layoutRemove;
    @NonNull
    private final android.widget.RelativeLayout layoutOpenBluetooth;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout3;

    //region variables
    private long mDirtyFlags = -1L;
    //endregion

    //region constructor
    public BluetoothBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds a 17-slot bindings array, slots 0 to 16, from the root view and hands it to the
        // private constructor, which casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private BluetoothBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, matching the five cases of onFieldChange; the casts
        // pick the base-class views out of the bindings array by slot number.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[16]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
        );
        this.layoutBond = (android.widget.RelativeLayout) bindings[2];
        // Each bound view has its tag cleared once the bindings array has located it.
        this.layoutBond.setTag(null);
        this.dividerView = (android.view.View) bindings[5];
        this.dividerView.setTag(null);
        this.rlProgressA.setTag(null);
        this.layoutRemove = (android.widget.LinearLayout) bindings[6];
        this.layoutRemove.setTag(null);
        this.layoutOpenBluetooth = (android.widget.RelativeLayout) bindings[1];
        this.layoutOpenBluetooth.setTag(null);
        this.rlProgressB.setTag(null);
        this.rootLayout3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout3.setTag(null);
        // Links the root view back to this binding, so the binding can be found from its root.
        setRootTag(root);
        // Replaces the -1 start value of mDirtyFlags with the full-invalidation bit and schedules
        // the first executeBindings, which reads every field.
        invalidateAll();
    }

    //endregion

    //region public methods
    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the -1 start value, means a rebind is still owed; the lock is the
        // same one every writer of mDirtyFlags holds.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Assigning instead of OR-ing loses nothing: 0x40 lies in every mask executeBindings tests
        // (0x61, 0x62, 0x70, 0x72, 0x74, 0x78, 0x7e), so it alone reaches every block.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is accepted, and any other id returns false. A non-null value of another type
        // makes the cast throw ClassCastException.
        if (1 == variableId) {
            setViewModel((com.dorrotra.maiganapp.viewmodel.VisibilityStateHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorrotra.maiganapp.viewmodel.VisibilityStateHolder ViewModel) {
        // A null view model is allowed. executeBindings then finds no observables and falls back
        // to false everywhere, so every driven view goes GONE and rootLayout3 stops taking clicks.
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every mask. A new view model therefore re-reads contentVisible,
            // retryVisible and loadingVisible, and also errorVisible and emptyVisible when
            // loadingVisible is false, moving their slots to the new observables.
            mDirtyFlags |= 0x20L;
        }
        // Tells listeners of this binding that variable id 1 changed; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    //endregion

    //region Property Changed Invalidate
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // The slot numbers are those given to updateRegistration in executeBindings: 0
        // contentVisible, 1 retryVisible, 2 errorVisible, 3 emptyVisible, 4 loadingVisible. An
        // unknown slot returns false, reporting no change.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            }
            case 1: {
                return onChangeViewModelSearching((androidx.databinding.ObservableBoolean) object, fieldId);
            }
            case 2: {
                return onChangeViewModelConnected((androidx.databinding.ObservableBoolean) object, fieldId);
            }
            case 3: {
                return onChangeViewModelBondable((androidx.databinding.ObservableBoolean) object, fieldId);
            }
            case 4: {
                return onChangeViewModelVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelEnabled(ObservableBoolean ViewModelEnabled, int fieldId) {
        // fieldId 0 is the whole-value change an ObservableBoolean sends from set(). Any other id
        // is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSearching(ObservableBoolean ViewModelSearching, int fieldId) {
        // Same pattern as above, for slot 1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelConnected(ObservableBoolean ViewModelConnected, int fieldId) {
        // Same pattern, for slot 2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelBondable(ObservableBoolean ViewModelBondable, int fieldId) {
        // Same pattern, for slot 3.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelVisible(ObservableBoolean ViewModelVisible, int fieldId) {
        // Same pattern, for slot 4; note it sets 0x10 while slot 3 sets 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
            // Taking and zeroing the flags in one locked step means a change that arrives during
            // this pass sets a fresh bit, which stays for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorrotra.maiganapp.viewmodel.VisibilityStateHolder viewModel = this.viewModel;
        // Each value is read only under the same mask that assigns it, so no view is ever set from
        // an unassigned 0, which would mean View.VISIBLE.
        boolean viewModelEnabledGet = false;
        int viewModelEnabledViewVISIBLEViewGONE = 0;
        ObservableBoolean viewModelSearching = null;
        boolean viewModelSearchingGet = false;
        int viewModelSearchingViewVISIBLEViewGONE = 0;
        boolean viewModelVisibleGet = false;
        boolean notViewModelVisible = false;
        int viewModelVisibleViewVISIBLEViewGONE = 0;
        boolean viewModelConnectedGet = false;
        boolean viewModelBondableGet = false;
        int layoutBondVisibility = 0;
        int layoutOneVisibility = 0;
        int layoutTwoVisibility = 0;

        // 0x7f covers every input bit. Bits from 0x80 up are added only inside this method, so
        // nothing below runs unless one of these seven is set.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                ObservableBoolean viewModelEnabled = null;
                if (viewModel != null) {
                    // read viewModel.contentVisible
                    viewModelEnabled = viewModel.contentVisible;
                }
                // Registers slot 0 on the current observable, so its later changes arrive as
                // onFieldChange(0, …). A null observable leaves the value false.
                updateRegistration(0, viewModelEnabled);
                if (viewModelEnabled != null) {
                    viewModelEnabledGet = viewModelEnabled.get();
                }

                if((dirtyFlags & 0x61L) != 0) {
                    if(viewModelEnabledGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                // read viewModel.contentVisible ? View.VISIBLE : View.GONE
                viewModelEnabledViewVISIBLEViewGONE = ((viewModelEnabledGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // retryVisible drives layoutRemove directly here. Its second use, in searchingShown,
            // is covered by a re-read further down when only loadingVisible changed.
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    // read viewModel.retryVisible
                    viewModelSearching = viewModel.retryVisible;
                }
                updateRegistration(1, viewModelSearching);
                if (viewModelSearching != null) {
                    viewModelSearchingGet = viewModelSearching.get();
                }

                if((dirtyFlags & 0x62L) != 0) {
                    if(viewModelSearchingGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                // read viewModel.retryVisible ? View.VISIBLE : View.GONE
                viewModelSearchingViewVISIBLEViewGONE = ((viewModelSearchingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x7e is every input bit except contentVisible. loadingVisible feeds
            // layoutOpenBluetooth and also gates the three combined conditions, so a change to
            // errorVisible, emptyVisible or retryVisible re-reads it too.
            if ((dirtyFlags & 0x7eL) != 0) {
                ObservableBoolean viewModelVisible = null;
                if (viewModel != null) {
                    // read viewModel.loadingVisible
                    viewModelVisible = viewModel.loadingVisible;
                }
                updateRegistration(4, viewModelVisible);
                if (viewModelVisible != null) {
                    viewModelVisibleGet = viewModelVisible.get();
                }

                if((dirtyFlags & 0x70L) != 0) {
                    if(viewModelVisibleGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // layoutOpenBluetooth gets a new value only when loadingVisible itself, the view
                // model or full invalidation is dirty.
                if((dirtyFlags & 0x70L) != 0) {
                        // read viewModel.loadingVisible ? View.VISIBLE : View.GONE
                        viewModelVisibleViewVISIBLEViewGONE = ((viewModelVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // read !viewModel.loadingVisible
                notViewModelVisible = !viewModelVisibleGet;
                // Records which side of !loadingVisible each combined condition took. The true
                // sides 0x100, 0x400000 and 0x1000000 decide below whether emptyVisible,
                // errorVisible and retryVisible must be read.
                if((dirtyFlags & 0x78L) != 0) {
                    if(notViewModelVisible) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x74L) != 0) {
                    if(notViewModelVisible) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                if((dirtyFlags & 0x72L) != 0) {
                    if(notViewModelVisible) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
            }
        }
        // viewModel.retryVisible is needed for !viewModel.loadingVisible && viewModel.retryVisible
        if ((dirtyFlags & 0x1000000L) != 0) {
            // Example: only loadingVisible flips from true to false, so the flags are 0x10. Mask
            // 0x62 is clear, so retryVisible was not read above. Mask 0x72 matches, the false side
            // sets 0x1000000, and this block reads and registers retryVisible so rlProgressB gets
            // a real value.
            if (viewModel != null) {
                viewModelSearching = viewModel.retryVisible;
            }
            updateRegistration(1, viewModelSearching);
            if (viewModelSearching != null) {
                viewModelSearchingGet = viewModelSearching.get();
            }
            if((dirtyFlags & 0x62L) != 0) {
                if(viewModelSearchingGet) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
        }
        // errorVisible is read and re-registered only when loadingVisible is false, because the &&
        // short-circuits. While loading is true, this pass leaves slot 2 as it was.
        if ((dirtyFlags & 0x400000L) != 0) {
            ObservableBoolean viewModelConnected = null;
            if (viewModel != null) {
                // read viewModel.errorVisible
                viewModelConnected = viewModel.errorVisible;
            }
            updateRegistration(2, viewModelConnected);
            if (viewModelConnected != null) {
                viewModelConnectedGet = viewModelConnected.get();
            }
        }
        // The same gating applies to emptyVisible through 0x100, registered in slot 3.
        if ((dirtyFlags & 0x100L) != 0) {
            ObservableBoolean viewModelBondable = null;
            if (viewModel != null) {
                // read viewModel.emptyVisible
                viewModelBondable = viewModel.emptyVisible;
            }
            updateRegistration(3, viewModelBondable);
            if (viewModelBondable != null) {
                viewModelBondableGet = viewModelBondable.get();
            }
        }
        // Example: loadingVisible false and emptyVisible true make bondableShown true and
        // layoutBond VISIBLE; loadingVisible true gives GONE whatever emptyVisible holds.
        if ((dirtyFlags & 0x78L) != 0) {
            // read !viewModel.loadingVisible && viewModel.emptyVisible
            boolean bondableShown = ((notViewModelVisible) ? (viewModelBondableGet) : (false));
            if((dirtyFlags & 0x78L) != 0) {
                if(bondableShown) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            layoutBondVisibility = ((bondableShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // connectedShown drives rlProgressA from errorVisible; mask 0x74 adds the errorVisible bit
        // 0x4 to the loadingVisible, view-model and invalidation bits.
        if ((dirtyFlags & 0x74L) != 0) {
            // read !viewModel.loadingVisible && viewModel.errorVisible
            boolean connectedShown = ((notViewModelVisible) ? (viewModelConnectedGet) : (false));
            if((dirtyFlags & 0x74L) != 0) {
                if(connectedShown) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            layoutOneVisibility = ((connectedShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // searchingShown drives rlProgressB from retryVisible, gated the same way under 0x72.
        if ((dirtyFlags & 0x72L) != 0) {
            // read !viewModel.loadingVisible && viewModel.retryVisible
            boolean searchingShown = ((notViewModelVisible) ? (viewModelSearchingGet) : (false));
            if((dirtyFlags & 0x72L) != 0) {
                if(searchingShown) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            layoutTwoVisibility = ((searchingShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Views are written only after every value is computed, each under the mask that computed
        // it, so a pass touches only views whose inputs changed.
        if ((dirtyFlags & 0x74L) != 0) {
            this.rlProgressA.setVisibility(layoutOneVisibility);
        }
        if ((dirtyFlags & 0x72L) != 0) {
            this.rlProgressB.setVisibility(layoutTwoVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // contentVisible decides both whether rootLayout3 takes clicks and whether dividerView
            // is shown.
            this.rootLayout3.setClickable(viewModelEnabledGet);
            this.dividerView.setVisibility(viewModelEnabledViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            this.layoutOpenBluetooth.setVisibility(viewModelVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x78L) != 0) {
            this.layoutBond.setVisibility(layoutBondVisibility);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // layoutRemove follows retryVisible alone, without the loadingVisible gate that
            // rlProgressB uses.
            this.layoutRemove.setVisibility(viewModelSearchingViewVISIBLEViewGONE);
        }
    }
    //endregion
}
