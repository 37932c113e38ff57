/*
 * Keeps a measurement screen in step with a MeasurePwViewModel and with a nested binding for the
 * included scan-or-disconnect layout. setViewModel, or setVariable with id 1, stores the model and
 * marks it dirty. executeBindings then reads five observables from the model (pending, sampling,
 * hintText, measuring, titleText), registers each under a local id from 0 to 4, and writes a
 * title, two visibilities, a text colour and two labels. A later change to a registered observable
 * reaches onFieldChange, which sets one dirty bit so the next pass redoes only the views that
 * depend on it. Each pass also hands visibilityStateHolder to the nested binding and runs it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.dorrotra.maiganapp.R;

public class MeasureGuideBinding extends MonitorPageBinding  {

    /**
     * Describes the one included layout whose binding is created during mapping.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        // 28 is the number of binding slots and matches the array length passed to mapBindings.
        sIncludes  = new IncludedLayouts(28);
        // The view in slot 2 holds the include tagged layout_scan_or_disconnect, and its binding
        // is stored in slot 9, where the constructor reads it as ProgressPanelBinding.
        sIncludes .setIncludes(
                2, new String[]{"layout_scan_or_disconnect"},
                new int[]{9}, new int[]{R.layout.layout_scan_or_disconnect});
        // Covers slot 8 and slots 10 to 27; slots 0 to 7 come from binding tags and slot 9 from
        // the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.collapsing_toolbar_layout, 8);
        sViewsWithIds.put(R.id.iv_kf, 10);
        sViewsWithIds.put(R.id.layout_to_wear_guide, 11);
        sViewsWithIds.put(R.id.relativeLayout, 12);
        sViewsWithIds.put(R.id.rl_sugar_select, 13);
        sViewsWithIds.put(R.id.btn_sugar_select, 14);
        sViewsWithIds.put(R.id.layout_desc, 15);
        sViewsWithIds.put(androidx.core.R.id.chronometer, 16);
        sViewsWithIds.put(R.id.tv_progress_stuck, 17);
        sViewsWithIds.put(R.id.graph, 18);
        sViewsWithIds.put(R.id.layout_guide, 19);
        sViewsWithIds.put(R.id.tv_correct_pw_title, 20);
        sViewsWithIds.put(R.id.iv_correct_pw1, 21);
        sViewsWithIds.put(R.id.dot1, 22);
        sViewsWithIds.put(R.id.tv_correct_pw1, 23);
        sViewsWithIds.put(R.id.dot2, 24);
        sViewsWithIds.put(R.id.tv_correct_pw2, 25);
        sViewsWithIds.put(R.id.divider, 26);
        sViewsWithIds.put(R.id.iv_correct_pw2, 27);
    }
    /**
     * Kept so that hasPendingBindings, invalidateAll and executeBindings can all reach the nested
     * binding.
     */
    @NonNull
    private final ProgressPanelBinding mScanOrDisconnectBinding;
    /**
     * Bit legend: 0x1 pending, 0x2 sampling, 0x4 hintText, 0x8 measuring, 0x10 titleText, 0x20
     * model replaced, 0x40 full invalidate. The initial -1 reads as pending until the
     * constructor's invalidateAll sets 0x40.
     */
    private long mDirtyFlags = -1L;

    public MeasureGuideBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 28, sIncludes, sViewsWithIds));
    }
    private MeasureGuideBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // 5 is the number of local observable ids the parent tracks, matching cases 0 to 4 in
        // onFieldChange.
        super(_bindingComponent, _root, 5
            , (android.view.View) _bindings[8]
            , (android.widget.TextView) _bindings[5]
            , (android.widget.TextView) _bindings[14]
            , (android.widget.Chronometer) _bindings[16]
            , (android.view.View) _bindings[26]
            , (com.dorrotra.maiganapp.widget.DotColorfulView) _bindings[22]
            , (com.dorrotra.maiganapp.widget.DotColorfulView) _bindings[24]
            , (com.hookedonplay.decoviewlib.DecoView) _bindings[4]
            , (com.dorrotra.maiganapp.widget.PulseWaveGraphView) _bindings[18]
            , (android.widget.ImageView) _bindings[3]
            , (android.widget.ImageView) _bindings[21]
            , (android.widget.ImageView) _bindings[27]
            , (android.widget.ImageView) _bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) _bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) _bindings[19]
            , (android.widget.LinearLayout) _bindings[11]
            , (android.widget.RelativeLayout) _bindings[12]
            , (android.widget.RelativeLayout) _bindings[13]
            , (android.widget.LinearLayout) _bindings[0]
            , (androidx.appcompat.widget.Toolbar) _bindings[1]
            , (android.widget.TextView) _bindings[23]
            , (android.widget.TextView) _bindings[25]
            , (android.widget.TextView) _bindings[20]
            , (android.widget.TextView) _bindings[6]
            , (android.widget.TextView) _bindings[17]
            , (android.widget.TextView) _bindings[7]
        );
        // These views carried binding tags so that mapBindings could find them; clearing the tags
        // frees them for other use.
        this.tvTitle.setTag(null);
        this.decoView.setTag(null);
        this.ivIcon1.setTag(null);
        // mboundView0 holds the view in slot 2, which is the parent of the include, not the root.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) _bindings[2];
        this.mboundView0.setTag(null);
        // Must be assigned before invalidateAll at the end of the constructor, which calls into
        // this binding.
        this.mScanOrDisconnectBinding = (ProgressPanelBinding) _bindings[9];
        // Marks the nested binding as contained in this one.
        setContainedBinding(this.mScanOrDisconnectBinding);
        this.layoutFooter.setTag(null);
        this.toolbar.setTag(null);
        this.tvValue4.setTag(null);
        this.tvValue6.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        // A pending nested binding also makes this binding report pending work.
        if (mScanOrDisconnectBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 lies inside every mask in executeBindings (0x60, 0x61, 0x62, 0x64, 0x68, 0x70
            // and 0x7f), so the next pass recomputes every view; for example, 0x40 & 0x64 = 0x40.
            mDirtyFlags = 0x40L;
        }
        // The nested binding is invalidated as well, so its views are also redone on the next
        // pass.
        mScanOrDisconnectBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int branchFieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings; an unknown id
        // returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelActive((androidx.databinding.ObservableBoolean) object, branchFieldId);
            case 1 :
                return onChangeViewModelToggle((androidx.databinding.ObservableBoolean) object, branchFieldId);
            case 2 :
                return onChangeViewModelText((androidx.databinding.ObservableField<java.lang.String>) object, branchFieldId);
            case 3 :
                return onChangeViewModelRunning((androidx.databinding.ObservableBoolean) object, branchFieldId);
            case 4 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, branchFieldId);
        }
        return false;
    }
    // field id 0 means any property of the observable changed
    private boolean onChangeViewModelActive(androidx.databinding.ObservableBoolean ViewModelActive, int fieldId) {
        // Returning true tells the caller that a rebind is needed; any other field id is ignored
        // and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2, which the sampling block tests through mask 0x62.
     */
    private boolean onChangeViewModelToggle(androidx.databinding.ObservableBoolean ViewModelToggle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4, which the hintText block tests through mask 0x64.
     */
    private boolean onChangeViewModelText(androidx.databinding.ObservableField<java.lang.String> ViewModelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x8, which the measuring block tests through mask 0x68.
     */
    private boolean onChangeViewModelRunning(androidx.databinding.ObservableBoolean ViewModelRunning, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x10, which the titleText block tests through mask 0x70.
     */
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 1 is the only variable id accepted; any other id returns false.
            if (1 == variableId) {
                setViewModel((com.dorrotra.maiganapp.viewmodel.MeasurePwViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dorrotra.maiganapp.viewmodel.MeasurePwViewModel ViewModel) {
        // mViewModel is declared in the parent class, and executeBindings reads it there.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every block mask, so a new model causes all five observables to be read
            // and registered again.
            mDirtyFlags |= 0x20L;
        }
        // Notifies listeners on this binding that property 1 changed.
        notifyPropertyChanged(1);
        // Schedules executeBindings instead of running it now, so several changes can be applied
        // in one pass.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock, so a change that arrives while views are
        // being written sets a bit in the fresh mDirtyFlags and gets a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are used when the model or an observable is null; each setter below uses
        // the same mask as the block that computes its value.
        int viewModelActiveColorPrimaryBlueColorGrey1000 = 0;
        int viewModelToggleViewVISIBLEViewGONE = 0;
        com.dorrotra.maiganapp.viewmodel.VisibilityStateHolder viewModelVisibilityState = null;
        java.lang.String viewModelRunningStringStopStringStart = null;
        java.lang.String viewModelTitleText = null;
        int viewModelToggleViewGONEViewVISIBLE = 0;
        java.lang.String viewModelHintText = null;
        // A local copy makes the whole pass use one model, even if setViewModel runs in the
        // meantime.
        com.dorrotra.maiganapp.viewmodel.MeasurePwViewModel viewModel = mViewModel;

        // 0x7f covers all seven bits, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x61 matches a change to pending, a model change, or a full invalidate.
            if ((dirtyFlags & 0x61L) != 0) {
                androidx.databinding.ObservableBoolean viewModelActive = null;
                boolean viewModelActiveGet = false;
                if (viewModel != null) {
                    // read viewModel.pending
                    viewModelActive = viewModel.pending;
                }
                // Registering under id 0 sends pending's changes to case 0 of onFieldChange;
                // passing null drops the earlier registration, so a model set to null is no longer
                // observed.
                updateRegistration(0, viewModelActive);
                if (viewModelActive != null) {
                    // read viewModel.pending.get()
                    viewModelActiveGet = viewModelActive.get();
                }
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewModelActiveGet) {
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                    }
                }
                // read viewModel.pending.get() ? @color/primaryBlue : @color/grey1000
                viewModelActiveColorPrimaryBlueColorGrey1000 = ViewDataBinding.getColorFromResource(tvValue4, ((viewModelActiveGet) ? (R.color.primaryBlue) : (R.color.grey1000)));
            }
            if ((dirtyFlags & 0x62L) != 0) {
                androidx.databinding.ObservableBoolean viewModelToggle = null;
                boolean viewModelToggleGet = false;
                if (viewModel != null) {
                    // read viewModel.sampling
                    viewModelToggle = viewModel.sampling;
                }
                // Registered under id 1, which is case 1 of onFieldChange.
                updateRegistration(1, viewModelToggle);
                if (viewModelToggle != null) {
                    // read viewModel.sampling.get()
                    viewModelToggleGet = viewModelToggle.get();
                }
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewModelToggleGet) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                    }
                }
                // read viewModel.sampling.get() ? View.VISIBLE : View.GONE
                viewModelToggleViewVISIBLEViewGONE = ((viewModelToggleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.sampling.get() ? View.GONE : View.VISIBLE
                viewModelToggleViewGONEViewVISIBLE = ((viewModelToggleGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x64L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelText = null;
                if (viewModel != null) {
                    // read viewModel.hintText
                    viewModelText = viewModel.hintText;
                }
                // Registered under id 2; a null hintText leaves viewModelHintText null, so
                // tvValue6 gets null text.
                updateRegistration(2, viewModelText);
                if (viewModelText != null) {
                    // read viewModel.hintText.get()
                    viewModelHintText = viewModelText.get();
                }
            }
            // visibilityStateHolder is read as a plain field and is not registered, so it is read
            // again only on bits 0x20 or 0x40.
            if ((dirtyFlags & 0x60L) != 0) {
                if (viewModel != null) {
                    // read viewModel.visibilityStateHolder
                    viewModelVisibilityState = viewModel.visibilityStateHolder;
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                androidx.databinding.ObservableBoolean viewModelRunning = null;
                boolean viewModelRunningGet = false;
                if (viewModel != null) {
                    // read viewModel.measuring
                    viewModelRunning = viewModel.measuring;
                }
                // Registered under id 3, which is case 3 of onFieldChange.
                updateRegistration(3, viewModelRunning);
                if (viewModelRunning != null) {
                    // read viewModel.measuring.get()
                    viewModelRunningGet = viewModelRunning.get();
                }
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModelRunningGet) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // read viewModel.measuring.get() ? @string/stop : @string/start
                viewModelRunningStringStopStringStart = tvTitle.getResources().getString((viewModelRunningGet) ? (R.string.stop) : (R.string.start));
            }
            if ((dirtyFlags & 0x70L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
                if (viewModel != null) {
                    // read viewModel.titleText
                    viewModelTitle = viewModel.titleText;
                }
                // Registered under id 4, which is case 4 of onFieldChange.
                updateRegistration(4, viewModelTitle);
                if (viewModelTitle != null) {
                    // read viewModel.titleText.get()
                    viewModelTitleText = viewModelTitle.get();
                }
            }
        }
        // Views are written only after all values are computed. A change to measuring alone (0x8)
        // passes mask 0x68 but fails 0x61, 0x62, 0x64 and 0x70, so only tvTitle is touched.
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, viewModelRunningStringStopStringStart);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.decoView.setVisibility(viewModelToggleViewGONEViewVISIBLE);
            this.ivIcon1.setVisibility(viewModelToggleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // The nested binding receives the holder, which may be null, on a model change or a
            // full invalidate.
            this.mScanOrDisconnectBinding.setViewModel(viewModelVisibilityState);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.tvValue4, viewModelTitleText);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.tvValue4.setTextColor(viewModelActiveColorPrimaryBlueColorGrey1000);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.tvValue6, viewModelHintText);
        }
        // Runs the nested binding's pending work in this same pass, so it shows the holder it was
        // just given.
        androidx.databinding.ViewDataBinding.executeBindingsOn(mScanOrDisconnectBinding);
    }
}
