/*
 * Binds five ObservableBoolean flags of a VisibilityStateHolder to the visibility of six views.
 * Flag changes arrive through onFieldChange, each setting one bit in mDirtyFlags; setViewModel and
 * invalidateAll set their own bits and request a rebind. executeBindings takes and clears the bits
 * under the lock, re-reads only the flags whose bits are set, and switches views between VISIBLE
 * and GONE. While loadingVisible is true, three of the panels stay GONE whatever their own flag
 * says.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.VisibilityStateHolder;

public class BluetoothConnectBindingImpl extends ProgressPanelBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Maps layout ids to slots 7 to 15 of the bindings array; slots 0 to 6 are views that
        // mapBindings finds by their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bar, 7);
        sViewsWithIds.put(R.id.iv_bluetooth, 8);
        sViewsWithIds.put(R.id.btn_open_bluetooth, 9);
        sViewsWithIds.put(R.id.img, 10);
        sViewsWithIds.put(R.id.btn_bond, 11);
        sViewsWithIds.put(R.id.progressBar, 12);
        sViewsWithIds.put(R.id.progressBar2, 13);
        sViewsWithIds.put(R.id.tv_connect_title, 14);
        sViewsWithIds.put(com.xuexiang.xui.R.id.tv_title, 15);
    }
    /**
     * One bit per reason to rebind: 0x1 to 0x10 for local fields 0 to 4, 0x20 for a new view
     * model, 0x40 for invalidateAll. The start value -1 marks everything pending until the
     * constructor's invalidateAll replaces it with 0x40.
     */
    private long mDirtyFlags = -1L;
    /**
     * mboundView1 is slot 0 and is only tag-cleared; the other four get their visibility set in
     * executeBindings.
     */
    private final RelativeLayout mboundView1;
    private final RelativeLayout mboundView2;
    private final RelativeLayout mboundView3;
    private final View mboundView5;
    private final LinearLayout mboundView6;

    public BluetoothConnectBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 16 is the size of the bindings array, covering slots 0 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private BluetoothConnectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable local fields, ids 0 to 4 as dispatched in onFieldChange.
        // Each cast throws ClassCastException if the layout puts a different view type in that
        // slot.
        super(bindingComponent, root, 5
            , (LinearLayout) bindings[7]
            , (Button) bindings[11]
            , (Button) bindings[9]
            , (ImageView) bindings[10]
            , (ImageView) bindings[8]
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.rlProgressA.setTag(null);
        this.rlProgressB.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        // Ties the binding to the root view, then invalidateAll schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so the -1 start value is replaced. 0x40 on its own
                // matches every mask tested in executeBindings.
                mDirtyFlags = 0x40L;
        }
        // requestRebind schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left since the last executeBindings means a bind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the view model, and a value of another type fails the cast with
        // ClassCastException. Other ids return false to show that the variable does not belong to
        // this layout.
        if (1 == variableId) {
            setViewModel((VisibilityStateHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls in executeBindings: 0 contentVisible, 1
        // retryVisible, 2 errorVisible, 3 emptyVisible, 4 loadingVisible. A true result lets the
        // library request a rebind; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeBluetoothOn((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeBondState((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeScanning((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeConnected((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks bit 0x1, and any other field id returns false. The four handlers below
     * follow the same pattern for bits 0x2, 0x4, 0x8 and 0x10.
     */
    private boolean onChangeBluetoothOn(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBondState(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScanning(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConnected(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Stores the holder and sets 0x20, which every mask in executeBindings includes, so all flags
     * are re-read. It then notifies property 1 and schedules a rebind. A null holder is accepted:
     * executeBindings then treats every flag as false.
     */
    @Override
    public void setViewModel(VisibilityStateHolder ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a flag change during this pass sets a fresh bit
        // and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so a setViewModel call during the pass takes effect only on the
        // next pass.
        VisibilityStateHolder viewModel = mViewModel;
        ObservableBoolean bondState = null;
        boolean bondStateGet = false;
        boolean notLoading = false;
        int bluetoothOnVisibility = 0;
        int bondStateVisibility = 0;
        int loadingVisibility = 0;

        // 0x7f covers all seven low bits. Each inner block tests a mask of the bits that can
        // change its result, and 0x40 and 0x20 are in every mask.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                ObservableBoolean bluetoothOn = null;
                if (viewModel != null) {
                    bluetoothOn = viewModel.contentVisible;
                }
                // Subscribes this binding to the flag under local id 0 and replaces any earlier
                // subscription, so later changes come back through onFieldChange.
                updateRegistration(0, bluetoothOn);
                boolean bluetoothOnGet = false;
                if (bluetoothOn != null) {
                    bluetoothOnGet = bluetoothOn.get();
                }
                if ((dirtyFlags & 0x61L) != 0) {
                    // The high bits record which branch was taken, here 0x10000 for true and
                    // 0x8000 for false.
                    dirtyFlags |= bluetoothOnGet ? 0x10000L : 0x8000L;
                }
                bluetoothOnVisibility = bluetoothOnGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    bondState = viewModel.retryVisible;
                }
                updateRegistration(1, bondState);
                if (bondState != null) {
                    bondStateGet = bondState.get();
                }
                if ((dirtyFlags & 0x62L) != 0) {
                    dirtyFlags |= bondStateGet ? 0x40000L : 0x20000L;
                }
                bondStateVisibility = bondStateGet ? View.VISIBLE : View.GONE;
            }
            // loadingVisible is read whenever anything other than contentVisible is dirty, because
            // mboundView2 and the three gated panels depend on it.
            if ((dirtyFlags & 0x7eL) != 0) {
                ObservableBoolean loading = null;
                if (viewModel != null) {
                    loading = viewModel.loadingVisible;
                }
                updateRegistration(4, loading);
                boolean loadingGet = false;
                if (loading != null) {
                    loadingGet = loading.get();
                }
                if ((dirtyFlags & 0x70L) != 0) {
                    dirtyFlags |= loadingGet ? 0x400L : 0x200L;
                }
                // Example: with bit 0x10 set and loadingVisible false, the test is true and
                // mboundView2 becomes GONE; with loadingVisible true it becomes VISIBLE. The value
                // is only applied when a 0x70 bit is set.
                loadingVisibility = (dirtyFlags & 0x70L) != 0 && !loadingGet ? View.GONE : View.VISIBLE;
                notLoading = !loadingGet;
                // Branch bits tell the later blocks whether to read emptyVisible (0x100),
                // errorVisible (0x400000) and retryVisible (0x1000000). Each is set only when not
                // loading, so those flags are not read while loading.
                if ((dirtyFlags & 0x78L) != 0) {
                    dirtyFlags |= notLoading ? 0x100L : 0x80L;
                }
                if ((dirtyFlags & 0x74L) != 0) {
                    dirtyFlags |= notLoading ? 0x400000L : 0x200000L;
                }
                if ((dirtyFlags & 0x72L) != 0) {
                    dirtyFlags |= notLoading ? 0x1000000L : 0x800000L;
                }
            }
        }
        // retryVisible can be fetched here even when the block above skipped it, for example when
        // only 0x10 changed. The registration stays under local id 1.
        if ((dirtyFlags & 0x1000000L) != 0) {
            if (viewModel != null) {
                bondState = viewModel.retryVisible;
            }
            updateRegistration(1, bondState);
            if (bondState != null) {
                bondStateGet = bondState.get();
            }
            if ((dirtyFlags & 0x62L) != 0) {
                dirtyFlags |= bondStateGet ? 0x40000L : 0x20000L;
            }
        }
        boolean scanningGet = false;
        // errorVisible is read only when 0x400000 was set, that is when a 0x74 bit is dirty and
        // loading is off; otherwise scanningGet stays false.
        if ((dirtyFlags & 0x400000L) != 0) {
            ObservableBoolean scanning = null;
            if (viewModel != null) {
                scanning = viewModel.errorVisible;
            }
            updateRegistration(2, scanning);
            if (scanning != null) {
                scanningGet = scanning.get();
            }
        }
        boolean connectedGet = false;
        // emptyVisible is read only when 0x100 was set, that is when a 0x78 bit is dirty and
        // loading is off.
        if ((dirtyFlags & 0x100L) != 0) {
            ObservableBoolean connected = null;
            if (viewModel != null) {
                connected = viewModel.emptyVisible;
            }
            updateRegistration(3, connected);
            if (connected != null) {
                connectedGet = connected.get();
            }
        }
        // the connected, scanning and bond panels are only shown while not loading
        int connectedVisibility = 0;
        // Trace: loadingVisible false and emptyVisible true give notLoading true, connectedGet
        // true and mboundView3 VISIBLE. If loadingVisible then turns true, bit 0x10 matches 0x78,
        // connectedGet is forced false and mboundView3 goes GONE.
        if ((dirtyFlags & 0x78L) != 0) {
            if (!notLoading) {
                connectedGet = false;
            }
            if ((dirtyFlags & 0x78L) != 0) {
                dirtyFlags |= connectedGet ? 0x100000L : 0x80000L;
            }
            connectedVisibility = connectedGet ? View.VISIBLE : View.GONE;
        }
        int scanningVisibility = 0;
        if ((dirtyFlags & 0x74L) != 0) {
            if (!notLoading) {
                scanningGet = false;
            }
            if ((dirtyFlags & 0x74L) != 0) {
                dirtyFlags |= scanningGet ? 0x4000L : 0x2000L;
            }
            scanningVisibility = scanningGet ? View.VISIBLE : View.GONE;
        }
        int bondPanelVisibility = 0;
        // retryVisible drives two views: rlProgressB here, which also depends on not loading, and
        // mboundView6 below, which follows the flag alone.
        if ((dirtyFlags & 0x72L) != 0) {
            if (!notLoading) {
                bondStateGet = false;
            }
            if ((dirtyFlags & 0x72L) != 0) {
                dirtyFlags |= bondStateGet ? 0x1000L : 0x800L;
            }
            bondPanelVisibility = bondStateGet ? View.VISIBLE : View.GONE;
        }
        // Each view is written only when a bit of its own mask is set, so views whose inputs did
        // not change are left untouched.
        if ((dirtyFlags & 0x74L) != 0) {
            this.rlProgressA.setVisibility(scanningVisibility);
        }
        if ((dirtyFlags & 0x72L) != 0) {
            this.rlProgressB.setVisibility(bondPanelVisibility);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            this.mboundView2.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x78L) != 0) {
            this.mboundView3.setVisibility(connectedVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // mboundView5 follows contentVisible directly: true gives VISIBLE, and false or a null
            // holder gives GONE.
            this.mboundView5.setVisibility(bluetoothOnVisibility);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.mboundView6.setVisibility(bondStateVisibility);
        }
    }
}
