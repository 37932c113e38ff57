/*
 * Binds the views of a device-settings layout to a DeviceSettingsViewModel using Android data
 * binding. The constructor fills a 34-slot view array through mapBindings and the two static
 * tables, stores the views, then calls invalidateAll to schedule a first full pass. Eight
 * observables from the view model are registered under local ids 0–7, and when one changes,
 * onFieldChange routes it to a handler that ORs one bit into mDirtyFlags. executeBindings later
 * takes and clears those bits under the object's lock, re-reads only the affected observables,
 * writes text and visibility into the views, and then runs the included layout's binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class DeviceSettingsBindingImpl extends DashboardBinding3  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 34 is the number of slots mapBindings fills, one more than the highest index used here
        // (33). Slots 0–11 hold views the constructor clears and binds, slot 13 holds the included
        // layout, and slots 12 and 14–33 hold views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(34);
        // The included layout is placed inside the view at slot 2, which the constructor stores as
        // layoutMac. Its child binding object lands in slot 13 and is read back as
        // includedRemoveBinding.
        sIncludes.setIncludes(2, new String[] {"layout_scan_or_disconnect_with_remove_btn"}, new int[] {13}, new int[] {R.layout.layout_scan_or_disconnect_with_remove_btn});
        // Each view id here is mapped to a fixed slot so mapBindings can place views that carry no
        // expression. The constructor passes these slots to the superclass, so a slot number
        // changed here must change there too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 12);
        sViewsWithIds.put(com.xuexiang.xui.R.id.tv_title, 14);
        sViewsWithIds.put(R.id.layout_reminder, 15);
        sViewsWithIds.put(R.id.tv_title_reminder, 16);
        sViewsWithIds.put(R.id.iv_reminder, 17);
        sViewsWithIds.put(R.id.layout_display, 18);
        sViewsWithIds.put(R.id.tv_display_title, 19);
        sViewsWithIds.put(R.id.tv_display_desc, 20);
        sViewsWithIds.put(R.id.layout_display_time, 21);
        sViewsWithIds.put(R.id.tv_display_time, 22);
        sViewsWithIds.put(R.id.tv_display_time_desc, 23);
        sViewsWithIds.put(R.id.tv_find, 24);
        sViewsWithIds.put(R.id.layout_power, 25);
        sViewsWithIds.put(R.id.tv_power_title, 26);
        sViewsWithIds.put(R.id.layout_mac, 27);
        sViewsWithIds.put(R.id.tv_mac_title, 28);
        sViewsWithIds.put(R.id.layout_version, 29);
        sViewsWithIds.put(R.id.tv_version_title, 30);
        sViewsWithIds.put(R.id.tv_version_title_debug, 31);
        sViewsWithIds.put(R.id.layout_calibrate, 32);
        sViewsWithIds.put(R.id.btn_remove_pair, 33);
    }
    // views
    @NonNull
    private final android.widget.TextView tvDisplayValue;
    @NonNull
    private final android.widget.TextView tvPowerValue;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout layoutMac;
    /**
     * Child binding for the included layout. This class forwards invalidateAll, hasPendingBindings
     * and execution to it, and feeds it viewModel.visibilityState.
     */
    @Nullable
    private final BluetoothConnectBinding includedRemoveBinding;
    @NonNull
    private final android.widget.TextView tvVersionValue;
    @NonNull
    private final android.widget.TextView tvVersionDebug;
    @NonNull
    private final android.widget.TextView tvCalibrate;
    @NonNull
    private final android.widget.TextView tvMacValue;
    @NonNull
    private final android.widget.TextView tvFindValue;

    /**
     * Public entry point: mapBindings walks root once and returns the slot array that the private
     * constructor casts into typed fields.
     */
    public DeviceSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    private DeviceSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 tells the base class how many local observable ids exist; executeBindings registers
        // ids 0–7, so adding another observable needs this count raised.
        super(bindingComponent, root, 8
            , (android.view.View) bindings[12]
            , (android.widget.Button) bindings[33]
            , (android.widget.ImageView) bindings[17]
            , (android.view.View) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            );
        // Clearing the tags removes the markers mapBindings matched when it filled the slot array.
        this.layoutItem3.setTag(null);
        this.layoutItem8.setTag(null);
        this.tvDisplayValue = (android.widget.TextView) bindings[10];
        this.tvDisplayValue.setTag(null);
        this.tvPowerValue = (android.widget.TextView) bindings[11];
        this.tvPowerValue.setTag(null);
        this.layoutMac = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.layoutMac.setTag(null);
        // The child must be assigned before invalidateAll at the end of the constructor, which
        // calls includedRemoveBinding.invalidateAll() and would otherwise hit a null field.
        this.includedRemoveBinding = (app.databinding.BluetoothConnectBinding) bindings[13];
        setContainedBinding(this.includedRemoveBinding);
        this.tvVersionValue = (android.widget.TextView) bindings[3];
        this.tvVersionValue.setTag(null);
        this.tvVersionDebug = (android.widget.TextView) bindings[5];
        this.tvVersionDebug.setTag(null);
        this.tvCalibrate = (android.widget.TextView) bindings[6];
        this.tvCalibrate.setTag(null);
        this.tvMacValue = (android.widget.TextView) bindings[7];
        this.tvMacValue.setTag(null);
        this.tvFindValue = (android.widget.TextView) bindings[8];
        this.tvFindValue.setTag(null);
        this.layoutList.setTag(null);
        this.toolbar.setTag(null);
        // setRootTag links root to this binding. invalidateAll then replaces the all-ones starting
        // value of mDirtyFlags with 0x200 and requests the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked under the lock, and pending work in the child also counts, so a
        // rebind is reported if either side is dirty.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedRemoveBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are dropped. Nothing is lost,
                // because every mask in executeBindings contains 0x200 and so every branch runs.
                mDirtyFlags = 0x200L;
        }
        includedRemoveBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id an observable was registered under by updateRegistration in
        // executeBindings. Ids 0–7 each have one handler; any other id returns false without
        // scheduling work.
        switch (localFieldId) {
            case 0 :
                return onChangeDisplayVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeDisplayText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDisplayEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangePowerVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeMacText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeCalibrate((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeVersionDebug((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Observable fields report a value change with field id 0, so only that id sets the bit, and
     * returning true lets the base class schedule a rebind. Bit 0x8 falls under mask 0x308, which
     * sets tvMacValue's visibility.
     */
    private boolean onChangeDisplayEnabled(androidx.databinding.ObservableBoolean DisplayEnabledObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 falls under mask 0x310, which drives tvDisplayValue's visibility.
     */
    private boolean onChangePowerVisible(androidx.databinding.ObservableBoolean PowerVisibleObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 falls under mask 0x380, the only mask that writes tvCalibrate's text.
     */
    private boolean onChangeVersionDebug(androidx.databinding.ObservableField<String> VersionDebugObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 falls under mask 0x320, which writes tvVersionDebug's text.
     */
    private boolean onChangeMacText(androidx.databinding.ObservableField<String> MacTextObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 falls under mask 0x302, which writes tvVersionValue's text.
     */
    private boolean onChangeDisplayText(androidx.databinding.ObservableField<String> DisplayTextObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1 falls under mask 0x301, which sets layoutItem8's visibility.
     */
    private boolean onChangeDisplayVisible(androidx.databinding.ObservableBoolean DisplayVisibleObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 falls under mask 0x340, which sets layoutItem3's visibility.
     */
    private boolean onChangeCalibrate(androidx.databinding.ObservableBoolean CalibrateObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 falls under mask 0x304, which writes the same title string into both tvPowerValue
     * and tvFindValue.
     */
    private boolean onChangeTitle(androidx.databinding.ObservableField<String> TitleObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Generic setter keyed by variable id: only id 1, the view model, is accepted. Any other id
     * returns false so the caller knows this layout has no such variable, and a value of the wrong
     * type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (1 == variableId) {
                setViewModel((com.dorrotra.maiganapp.viewmodel.DeviceSettingsViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Null is accepted: every observable then reads as null, each updateRegistration call drops
     * its listener, and the views get GONE or null text. Bit 0x100 is in every mask, so the next
     * pass recomputes all bindings, and notifyPropertyChanged(1) tells property listeners that
     * variable 1 changed.
     */
    public void setViewModel(@Nullable com.dorrotra.maiganapp.viewmodel.DeviceSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Works in two phases: it first reads, for each dirty bit, the matching observable from the
     * view model and its current value, then writes only to the views whose masks are hit.
     * Example: if only displayText changed, dirtyFlags is 0x2, so only the 0x302 branch reads
     * viewModel.displayText.get() and only tvVersionValue is written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the bits in one locked step means a change that arrives while views
        // are being written sets a fresh bit and causes another pass, rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelDisplayEnabledBoolean = false;
        boolean viewModelPowerVisibleBoolean = false;
        androidx.databinding.ObservableBoolean viewModelPowerVisible = null;
        int viewModelDisplayVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelDisplayVisible = null;
        // mViewModel is read once, so the whole pass works from a single view model even if
        // setViewModel runs meanwhile.
        com.dorrotra.maiganapp.viewmodel.DeviceSettingsViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelDisplayText = null;
        int viewModelDisplayEnabledViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelDisplayEnabled = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        int viewModelPowerVisibleViewVISIBLEViewGONE = 0;
        java.lang.String viewModelDisplayTextGet = null;
        java.lang.String viewModelTitleGet = null;
        com.dorrotra.maiganapp.viewmodel.VisibilityStateHolder includedRemoveBindingViewModel = null;
        boolean viewModelDisplayVisibleBoolean = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelVersionDebug = null;
        java.lang.String viewModelVersionDebugGet = null;
        java.lang.String viewModelMacTextGet = null;
        androidx.databinding.ObservableBoolean viewModelCalibrate = null;
        boolean viewModelCalibrateBoolean = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelMacText = null;
        int viewModelCalibrateViewVISIBLEViewGONE = 0;

        // 0x3ff covers flags 0–9, the only bits set from outside this method. When none is set,
        // the read phase is skipped and the write guards below all fail too.
        if ((dirtyFlags & 0x3ffL) != 0) {
                    // This value only reaches layoutItem3 when mask 0x340 is hit, and in that same
                    // case the calibrate branch below overwrites it.
                    viewModelCalibrateViewVISIBLEViewGONE = 8;


            // Mask 0x301 is the displayVisible bit 0x1 plus 0x100 for a new view model and 0x200
            // for invalidateAll, so this branch runs on any of the three. The other branches
            // combine their own bit with 0x300 the same way.
            if ((dirtyFlags & 0x301L) != 0) {



                    // With a null view model the observable stays null and the boolean keeps its
                    // false default, so layoutItem8 ends up GONE.
                    if (viewModel != null) {
                        // read viewModel.displayVisible
                        viewModelDisplayVisible = viewModel.displayVisible;
                    }
                    // Registration is redone each time so that, after setViewModel, the new view
                    // model's observable holds the id-0 listener and the old one no longer does; a
                    // null argument just removes it.
                    updateRegistration(0, viewModelDisplayVisible);


                    if (viewModelDisplayVisible != null) {
                        // read viewModel.displayVisible.get()
                        viewModelDisplayVisibleBoolean = viewModelDisplayVisible.get();
                    }
                if((dirtyFlags & 0x301L) != 0) {
                    if(viewModelDisplayVisibleBoolean) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read viewModel.displayVisible ? View.VISIBLE : View.GONE
                    viewModelDisplayVisibleViewVISIBLEViewGONE = viewModelDisplayVisibleBoolean ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x302L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.displayText
                        viewModelDisplayText = viewModel.displayText;
                    }
                    updateRegistration(1, viewModelDisplayText);


                    if (viewModelDisplayText != null) {
                        // read viewModel.displayText.get()
                        viewModelDisplayTextGet = viewModelDisplayText.get();
                    }
            }
            // One observable feeds two views: tvPowerValue and tvFindValue both receive this
            // string below.
            if ((dirtyFlags & 0x304L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    updateRegistration(2, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            // displayEnabled controls tvMacValue: true gives VISIBLE, while false or a missing
            // observable gives GONE.
            if ((dirtyFlags & 0x308L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.displayEnabled
                        viewModelDisplayEnabled = viewModel.displayEnabled;
                    }
                    updateRegistration(3, viewModelDisplayEnabled);


                    if (viewModelDisplayEnabled != null) {
                        // read viewModel.displayEnabled.get()
                        viewModelDisplayEnabledBoolean = viewModelDisplayEnabled.get();
                    }
                if((dirtyFlags & 0x308L) != 0) {
                    if(viewModelDisplayEnabledBoolean) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.displayEnabled ? View.VISIBLE : View.GONE
                    viewModelDisplayEnabledViewVISIBLEViewGONE = viewModelDisplayEnabledBoolean ? View.VISIBLE : View.GONE;
            }
            // powerVisible controls tvDisplayValue's visibility in the write phase.
            if ((dirtyFlags & 0x310L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.powerVisible
                        viewModelPowerVisible = viewModel.powerVisible;
                    }
                    updateRegistration(4, viewModelPowerVisible);


                    if (viewModelPowerVisible != null) {
                        // read viewModel.powerVisible.get()
                        viewModelPowerVisibleBoolean = viewModelPowerVisible.get();
                    }
                if((dirtyFlags & 0x310L) != 0) {
                    if(viewModelPowerVisibleBoolean) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewModel.powerVisible ? View.VISIBLE : View.GONE
                    viewModelPowerVisibleViewVISIBLEViewGONE = viewModelPowerVisibleBoolean ? View.VISIBLE : View.GONE;
            }
            // macText becomes tvVersionDebug's text; a null view model or null field writes null.
            if ((dirtyFlags & 0x320L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.macText
                        viewModelMacText = viewModel.macText;
                    }
                    updateRegistration(5, viewModelMacText);


                    if (viewModelMacText != null) {
                        // read viewModel.macText.get()
                        viewModelMacTextGet = viewModelMacText.get();
                    }
            }
            // visibilityState is read as a plain field with no updateRegistration. It is therefore
            // refreshed only on a new view model or invalidateAll (0x100 | 0x200), never when the
            // view model reassigns it afterwards.
            if ((dirtyFlags & 0x300L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.visibilityState
                        includedRemoveBindingViewModel = viewModel.visibilityState;
                    }
            }
            // calibrate controls layoutItem3's visibility, replacing the default set at the top of
            // this block.
            if ((dirtyFlags & 0x340L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.calibrate
                        viewModelCalibrate = viewModel.calibrate;
                    }
                    updateRegistration(6, viewModelCalibrate);


                    if (viewModelCalibrate != null) {
                        // read viewModel.calibrate.get()
                        viewModelCalibrateBoolean = viewModelCalibrate.get();
                    }
                if((dirtyFlags & 0x340L) != 0) {
                    if(viewModelCalibrateBoolean) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read viewModel.calibrate ? View.VISIBLE : View.GONE
                    viewModelCalibrateViewVISIBLEViewGONE = viewModelCalibrateBoolean ? View.VISIBLE : View.GONE;
            }
            // versionDebug becomes tvCalibrate's text.
            if ((dirtyFlags & 0x380L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.versionDebug
                        viewModelVersionDebug = viewModel.versionDebug;
                    }
                    updateRegistration(7, viewModelVersionDebug);


                    if (viewModelVersionDebug != null) {
                        // read viewModel.versionDebug.get()
                        viewModelVersionDebugGet = viewModelVersionDebug.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x340L) != 0) {

                // Each write below uses the same mask as its read branch above, so a view is
                // touched only when its source was re-read in this pass.
                this.layoutItem3.setVisibility(viewModelCalibrateViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x301L) != 0) {

                this.layoutItem8.setVisibility(viewModelDisplayVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x310L) != 0) {

                this.tvDisplayValue.setVisibility(viewModelPowerVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x304L) != 0) {

                // TextViewBindingAdapter.setText leaves a view alone when the new text equals its
                // current text, so repeated passes do not reset these views.
                TextViewBindingAdapter.setText(this.tvPowerValue, viewModelTitleGet);
                TextViewBindingAdapter.setText(this.tvFindValue, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // The child receives visibilityState, possibly null, before its own pending work runs
            // at the end of this method.
            this.includedRemoveBinding.setViewModel(includedRemoveBindingViewModel);
        }
        if ((dirtyFlags & 0x302L) != 0) {

                TextViewBindingAdapter.setText(this.tvVersionValue, viewModelDisplayTextGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

                TextViewBindingAdapter.setText(this.tvVersionDebug, viewModelMacTextGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {

                TextViewBindingAdapter.setText(this.tvCalibrate, viewModelVersionDebugGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

                this.tvMacValue.setVisibility(viewModelDisplayEnabledViewVISIBLEViewGONE);
        }
        // Runs the child's pending bindings right after it got its view model above, so parent and
        // included layout update in the same pass.
        executeBindingsOn(includedRemoveBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.displayVisible
        flag 1 (0x2L): viewModel.displayText
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): viewModel.displayEnabled
        flag 4 (0x10L): viewModel.powerVisible
        flag 5 (0x20L): viewModel.macText
        flag 6 (0x40L): viewModel.calibrate
        flag 7 (0x80L): viewModel.versionDebug
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): invalidateAll
        flag 10 (0x400L): viewModel.displayEnabled ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.displayEnabled ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.powerVisible ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): viewModel.powerVisible ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): viewModel.calibrate ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): viewModel.calibrate ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): viewModel.displayVisible ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): viewModel.displayVisible ? View.VISIBLE : View.GONE
    flag mapping end*/
}
