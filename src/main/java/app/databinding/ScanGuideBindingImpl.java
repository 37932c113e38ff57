/*
 * Binds a ScanGuide layout to a LookForPulseViewModel. The constructor fills 17 view slots via
 * mapBindings, stores the views and calls invalidateAll for a first full pass. Five observables of
 * the view model are registered under local ids 0–4, and a change to any of them makes
 * onFieldChange OR one bit into mDirtyFlags. executeBindings takes and clears those bits under the
 * lock, re-reads only what is dirty, updates tvTitle, decoView, ivIcon, banner, layoutVideo and
 * tvFooter, and then passes a holder to the included layout and runs its binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ScanGuideBindingImpl extends ScanGuideBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 17 slots, one past the highest index 16. Slots 0–7 are views the constructor binds or
        // clears, slot 8 holds the included binding, and slots 9–16 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // The include sits inside the view at slot 1, stored as rootLayout, and its binding object
        // is kept in slot 8.
        sIncludes.setIncludes(1, new String[] {"layout_scan_or_disconnect"}, new int[] {8}, new int[] {R.layout.layout_scan_or_disconnect});
        // Views with an id but no expression each get a fixed slot here. The constructor hands
        // those slots to the superclass, so both places must agree.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_start, 9);
        sViewsWithIds.put(R.id.relativeLayout, 10);
        sViewsWithIds.put(R.id.graph, 11);
        sViewsWithIds.put(R.id.adapting_layout, 12);
        sViewsWithIds.put(R.id.adapting_img, 13);
        sViewsWithIds.put(R.id.layout_guide, 14);
        sViewsWithIds.put(R.id.look_player, 15);
        sViewsWithIds.put(R.id.loook_finetuning_txt, 16);
    }
    // views
    @Nullable
    private final ProgressPanelBinding includedScanOrDisconnect;
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Public entry point: mapBindings walks root once and returns the slot array the private
     * constructor casts into typed fields.
     */
    public ScanGuideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ScanGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of local observable ids; executeBindings registers ids 0–4, so another
        // observable would need this raised.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (com.hookedonplay.decoviewlib.DecoView) bindings[3]
            , (com.dorrotra.maiganapp.widget.PulseWaveGraphView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.youth.banner.Banner) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (xyz.doikki.videoplayer.player.VideoView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            );
        this.tvTitle.setTag(null);
        this.decoView.setTag(null);
        this.ivIcon.setTag(null);
        this.banner.setTag(null);
        this.layoutVideo.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        // Assigned before invalidateAll at the end of the constructor, which calls
        // includedScanOrDisconnect.invalidateAll() on this field.
        this.includedScanOrDisconnect = (app.databinding.ProgressPanelBinding) bindings[8];
        setContainedBinding(this.includedScanOrDisconnect);
        this.layoutFooter.setTag(null);
        this.tvFooter.setTag(null);
        // setRootTag links root to this binding. invalidateAll then replaces the all-ones starting
        // value of mDirtyFlags with 0x40.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any dirty bit or the included binding still has
        // its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedScanOrDisconnect.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns only bit 0x40. Every mask in executeBindings contains it, so this one
                // bit makes the next pass recompute every view.
                mDirtyFlags = 0x40L;
        }
        includedScanOrDisconnect.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match the updateRegistration calls in executeBindings: 0 is viewModel.measuring, 1
        // loading, 2 buttonEnabled, 3 titleText and 4 readyFlag. An unknown id returns false and
        // schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeScanning((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeConnected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeButtonEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeTitleText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeRemoveVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Observable fields signal a value change with field id 0, so only that id sets the bit and
     * returns true, which lets the base class request a rebind. Bit 0x1 falls under mask 0x61,
     * which writes tvTitle's start/stop label.
     */
    private boolean onChangeScanning(androidx.databinding.ObservableBoolean ScanningObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 falls under mask 0x62, which sets decoView and ivIcon to opposite visibilities.
     */
    private boolean onChangeConnected(androidx.databinding.ObservableBoolean ConnectedObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 falls under mask 0x64, which sets whether tvTitle is enabled.
     */
    private boolean onChangeButtonEnabled(androidx.databinding.ObservableBoolean ButtonEnabledObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 falls under mask 0x68, which writes tvFooter's text.
     */
    private boolean onChangeTitleText(androidx.databinding.ObservableField<String> TitleTextObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 falls under mask 0x70, which shows either banner or layoutVideo.
     */
    private boolean onChangeRemoveVisible(androidx.databinding.ObservableBoolean RemoveVisibleObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only variable id 1, the view model, is accepted. Other ids return false, and a value of
     * another type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (1 == variableId) {
                setViewModel((com.dorrotra.maiganapp.viewmodel.LookForPulseViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Null is accepted, leaving every observable unregistered and the views at their false or null
     * defaults. Bit 0x20 is in every mask, so the next pass recomputes all views, and
     * notifyPropertyChanged(1) tells property listeners that variable 1 changed.
     */
    public void setViewModel(@Nullable com.dorrotra.maiganapp.viewmodel.LookForPulseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Reads first, writes second: each dirty branch fetches an observable and its value, then only
     * views whose masks are hit are written. Example: readyFlag turns true, so onFieldChange sets
     * 0x10 and the 0x70 branch reads true. The banner then becomes VISIBLE and layoutVideo GONE,
     * while every other view is left alone.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the bits in one locked step lets a change that arrives during the
        // writes set a fresh bit for another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelButtonEnabledBoolean = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitleText = null;
        boolean viewModelRemoveVisibleBoolean = false;
        com.dorrotra.maiganapp.viewmodel.LookForPulseViewModel viewModel = mViewModel;
        boolean viewModelScanningBoolean = false;
        java.lang.String viewModelTitleTextGet = null;
        androidx.databinding.ObservableBoolean viewModelConnected = null;
        androidx.databinding.ObservableBoolean viewModelScanning = null;
        androidx.databinding.ObservableBoolean viewModelRemoveVisible = null;
        int viewModelRemoveVisibleViewGONEViewVISIBLE = 0;
        int viewModelConnectedViewVISIBLEViewGONE = 0;
        boolean viewModelConnectedBoolean = false;
        java.lang.String viewModelScanningStringStopStringStart = null;
        int viewModelRemoveVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelButtonEnabled = null;
        com.dorrotra.maiganapp.viewmodel.VisibilityStateHolder includedScanOrDisconnectViewModel = null;
        int viewModelConnectedViewGONEViewVISIBLE = 0;

        // 0x7f covers flags 0–6, the only bits set from outside this method; with none of them
        // set, both phases do nothing.
        if ((dirtyFlags & 0x7fL) != 0) {


            // visibilityStateHolder is read as a plain field and never registered. It refreshes only on
            // a new view model or invalidateAll (0x20 | 0x40 = 0x60).
            if ((dirtyFlags & 0x60L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.visibilityStateHolder
                        includedScanOrDisconnectViewModel = viewModel.visibilityStateHolder;
                    }
            }
            // With a null view model the boolean stays false and the label is the start string;
            // both strings are looked up through tvTitle's resources.
            if ((dirtyFlags & 0x61L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.measuring
                        viewModelScanning = viewModel.measuring;
                    }
                    // Re-registering each pass moves the id-0 listener to the current view model's
                    // observable; a null argument just removes it.
                    updateRegistration(0, viewModelScanning);


                    if (viewModelScanning != null) {
                        // read viewModel.measuring.get()
                        viewModelScanningBoolean = viewModelScanning.get();
                    }
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewModelScanningBoolean) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.measuring ? @string/stop : @string/start
                    viewModelScanningStringStopStringStart = viewModelScanningBoolean ? tvTitle.getResources().getString(R.string.stop) : tvTitle.getResources().getString(R.string.start);
            }
            // loading yields two opposite values: true shows ivIcon and hides decoView, and false
            // does the reverse. A null view model counts as false.
            if ((dirtyFlags & 0x62L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelConnected = viewModel.loading;
                    }
                    updateRegistration(1, viewModelConnected);


                    if (viewModelConnected != null) {
                        // read viewModel.loading.get()
                        viewModelConnectedBoolean = viewModelConnected.get();
                    }
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewModelConnectedBoolean) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read viewModel.loading ? View.VISIBLE : View.GONE
                    viewModelConnectedViewVISIBLEViewGONE = viewModelConnectedBoolean ? View.VISIBLE : View.GONE;
                    // read viewModel.loading ? View.GONE : View.VISIBLE
                    viewModelConnectedViewGONEViewVISIBLE = viewModelConnectedBoolean ? View.GONE : View.VISIBLE;
            }
            // A missing view model or field leaves this false, which disables tvTitle in the write
            // phase.
            if ((dirtyFlags & 0x64L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.buttonEnabled
                        viewModelButtonEnabled = viewModel.buttonEnabled;
                    }
                    updateRegistration(2, viewModelButtonEnabled);


                    if (viewModelButtonEnabled != null) {
                        // read viewModel.buttonEnabled.get()
                        viewModelButtonEnabledBoolean = viewModelButtonEnabled.get();
                    }
            }
            // titleText becomes tvFooter's text, or null when no view model is set.
            if ((dirtyFlags & 0x68L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.titleText
                        viewModelTitleText = viewModel.titleText;
                    }
                    updateRegistration(3, viewModelTitleText);


                    if (viewModelTitleText != null) {
                        // read viewModel.titleText.get()
                        viewModelTitleTextGet = viewModelTitleText.get();
                    }
            }
            // readyFlag true shows banner and hides layoutVideo; false or no view model does the
            // reverse.
            if ((dirtyFlags & 0x70L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.readyFlag
                        viewModelRemoveVisible = viewModel.readyFlag;
                    }
                    updateRegistration(4, viewModelRemoveVisible);


                    if (viewModelRemoveVisible != null) {
                        // read viewModel.readyFlag.get()
                        viewModelRemoveVisibleBoolean = viewModelRemoveVisible.get();
                    }
                if((dirtyFlags & 0x70L) != 0) {
                    if(viewModelRemoveVisibleBoolean) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read viewModel.readyFlag ? View.GONE : View.VISIBLE
                    viewModelRemoveVisibleViewGONEViewVISIBLE = viewModelRemoveVisibleBoolean ? View.GONE : View.VISIBLE;
                    // read viewModel.readyFlag ? View.VISIBLE : View.GONE
                    viewModelRemoveVisibleViewVISIBLEViewGONE = viewModelRemoveVisibleBoolean ? View.VISIBLE : View.GONE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x62L) != 0) {

                // Each write uses the same mask as its read branch, so a view is touched only when
                // its source was re-read in this pass.
                this.decoView.setVisibility(viewModelConnectedViewGONEViewVISIBLE);
                this.ivIcon.setVisibility(viewModelConnectedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x61L) != 0) {

                TextViewBindingAdapter.setText(this.tvTitle, viewModelScanningStringStopStringStart);
        }
        if ((dirtyFlags & 0x64L) != 0) {

                // The text and enabled state of tvTitle sit under different masks, so a
                // buttonEnabled change enables or disables the view without rewriting its label.
                this.tvTitle.setEnabled(viewModelButtonEnabledBoolean);
        }
        if ((dirtyFlags & 0x70L) != 0) {

                this.banner.setVisibility(viewModelRemoveVisibleViewVISIBLEViewGONE);
                this.layoutVideo.setVisibility(viewModelRemoveVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // The child gets the holder, null when there is no view model, before its own pending
            // work runs below.
            this.includedScanOrDisconnect.setViewModel(includedScanOrDisconnectViewModel);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            TextViewBindingAdapter.setText(this.tvFooter, viewModelTitleTextGet);
        }
        // Runs the child's pending bindings after it got its holder, so parent and included layout
        // update in the same pass.
        executeBindingsOn(includedScanOrDisconnect);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.measuring
        flag 1 (0x2L): viewModel.loading
        flag 2 (0x4L): viewModel.buttonEnabled
        flag 3 (0x8L): viewModel.titleText
        flag 4 (0x10L): viewModel.readyFlag
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): invalidateAll
        flag 7 (0x80L): viewModel.measuring ? @string/stop : @string/start
        flag 8 (0x100L): viewModel.measuring ? @string/stop : @string/start
        flag 9 (0x200L): viewModel.readyFlag ? View.GONE : View.VISIBLE
        flag 10 (0x400L): viewModel.readyFlag ? View.GONE : View.VISIBLE
        flag 11 (0x800L): viewModel.loading ? View.GONE : View.VISIBLE
        flag 12 (0x1000L): viewModel.loading ? View.GONE : View.VISIBLE
        flag 13 (0x2000L): viewModel.readyFlag ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): viewModel.readyFlag ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): viewModel.loading ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): viewModel.loading ? View.VISIBLE : View.GONE
    flag mapping end*/
}
