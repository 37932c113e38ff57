/*
 * Binds a MeasurePwViewModel2 to a measurement screen of 22 mapped views and one included progress
 * panel, using the dirty bits listed on the class. Six observables are watched through
 * registration slots 0 to 5, and their handlers each set one narrow bit; setViewModel and
 * invalidateAll set the broad bits 0x40 and 0x80. executeBindings snapshots the bits, rereads only
 * the values whose masks match and derives several visibilities from pairs of observables.
 * Intermediate choices are recorded as extra local bits that later blocks test. It then writes the
 * views and flushes the panel.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.hookedonplay.decoviewlib.DecoView;
import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.MeasurePwViewModel2;
import com.dorrotra.maiganapp.viewmodel.VisibilityStateHolder;
import com.dorrotra.maiganapp.widget.DotColorfulView;
import com.dorrotra.maiganapp.widget.PulseWaveGraphView;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding for the scan/measure screen, driven by a MeasurePwViewModel2. Dirty bits: 0x1 isStateShown,
 * 0x2 isActionEnabled, 0x4 stateText, 0x8 isPrepareReady, 0x10 measuring, 0x20 titleText, 0x40 view
 * model replaced, 0x80 full invalidate. Higher bits are set only in the local copy inside executeBindings.
 */
public class ScanMeasureBinding extends DashboardBinding2 {
    
    /**
     * View index 1, the constraint layout, holds the included layout_scan_or_disconnect; its
     * binding occupies slot 8 of the 22-entry array from mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Id-to-slot table for slots 9 to 21; the constructor's casts must agree with these slots and
     * types.
     */
    private static final SparseIntArray viewsWithIds;
    
    /**
     * All bits are set at first; the constructor's invalidateAll replaces this with 0x80.
     */
    private long dirtyFlags = -1L;
    
    /**
     * Child binding that receives visibilityStateHolder and is flushed at the end of
     * executeBindings.
     */
    private final ProgressPanelBinding scanOrDisconnectBinding;
    private final ConstraintLayout rootLayout;

    static {
        includes = new ViewDataBinding.IncludedLayouts(22);
        includes.setIncludes(
            1, new String[] {"layout_scan_or_disconnect"},
            new int[] {8}, new int[] {R.layout.layout_scan_or_disconnect});
        
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.layout_to_wear_guide, 9);
        viewsWithIds.put(R.id.relativeLayout, 10);
        viewsWithIds.put(R.id.layout_desc, 11);
        viewsWithIds.put(R.id.graph, 12);
        viewsWithIds.put(R.id.layout_guide, 13);
        viewsWithIds.put(R.id.tv_correct_pw_title, 14);
        viewsWithIds.put(R.id.iv_correct_pw1, 15);
        viewsWithIds.put(R.id.dot1, 16);
        viewsWithIds.put(R.id.tv_correct_pw1, 17);
        viewsWithIds.put(R.id.dot2, 18);
        viewsWithIds.put(R.id.tv_correct_pw2, 19);
        viewsWithIds.put(R.id.divider, 20);
        viewsWithIds.put(R.id.iv_correct_pw2, 21);
    }
    
    // variable methods
    @Override
    public boolean setVariable(int variableId, Object value) {
        // Accepts only variable id 1; any other id returns false, and the unchecked cast throws
        // ClassCastException for a value of the wrong type.
        boolean variableSet = true;
        if (1 == variableId) {
            
            setViewModel((MeasurePwViewModel2) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
    /**
     * Bit 0x40 is in every mask of executeBindings, so a new model triggers a full recompute,
     * including a new state holder for the panel.
     */
    public void setViewModel(MeasurePwViewModel2 viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    
    // constructors
    public ScanMeasureBinding(
            DataBindingComponent bindingComponent,
            View root) {
        
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, includes, viewsWithIds));
    }
    
    /**
     * The 6 reserves the observable slots used by updateRegistration. Tags on the views that carry
     * expressions are cleared, the panel is attached as a contained binding, and invalidateAll
     * queues the first full pass.
     */
    private ScanMeasureBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(bindingComponent, root, 6, (TextView) bindings[4], (View) bindings[20], (DotColorfulView) bindings[16], (DotColorfulView) bindings[18], (DecoView) bindings[3], (PulseWaveGraphView) bindings[12], (ImageView) bindings[2], (ImageView) bindings[15], (ImageView) bindings[21], (ConstraintLayout) bindings[11], (ConstraintLayout) bindings[13], (LinearLayout) bindings[9], (RelativeLayout) bindings[10], (LinearLayout) bindings[0], (TextView) bindings[17], (TextView) bindings[19], (TextView) bindings[14], (TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[6]);
        
        this.valueText.setTag(null);
        this.decoView.setTag(null);
        this.iconView1.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1] ;
        this.rootLayout.setTag(null);
        this.scanOrDisconnectBinding = (ProgressPanelBinding) bindings[8] ;
        setContainedBinding(scanOrDisconnectBinding);
        this.bottomLayout.setTag(null);
        this.labelText4.setTag(null);
        this.labelText5.setTag(null);
        this.labelText6.setTag(null);
        
        setRootTag(root);
        invalidateAll();
    }
    
    /**
     * The handler names do not match the fields they watch; this one serves slot 1,
     * isActionEnabled, and sets 0x2 only for fieldId 0.
     */
    private boolean onSwitchChanged(ObservableBoolean switch_, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 2L;
                }
                return true;
        }
        return false;
    }
    private boolean onTrainingChanged(ObservableBoolean training, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }
    /**
     * Serves slot 2, stateText, whose bit 0x4 drives labelText6's text.
     */
    private boolean onTitleChanged(ObservableField<String> title, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 4L;
                }
                return true;
        }
        return false;
    }
    /**
     * Serves slot 5, titleText, whose bit 0x20 drives labelText4's text.
     */
    private boolean onSubtitleChanged(ObservableField<String> subtitle, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }
    /**
     * Serves slot 0, isStateShown; its bit 0x1 feeds both labelText6 visibility and the readiness
     * labels.
     */
    private boolean onConnectedChanged(ObservableBoolean connected, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }
    /**
     * Serves slot 3, isPrepareReady; bit 0x8 is only in mask 0xc9, because readiness matters only
     * together with isStateShown.
     */
    private boolean onReadyChanged(ObservableBoolean ready, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 8L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags = 0;
        // Snapshot and clear under the lock the handlers use, so a change during this pass leaves
        // a bit for the next one.
        synchronized(this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        MeasurePwViewModel2 viewModel = this.viewModel;
        // gone holds View.GONE (8); other branches write the literal 8 for the same state.
        int gone = 8;
        // Stays true while measuring, so the icon is shown during a measurement whatever
        // isActionEnabled says.
        boolean iconVisible = true;
        int labelText6ViewVisible;
        boolean notConnected;
        ObservableBoolean switch_;
        boolean switchGet;
        String viewModelTitleText;
        VisibilityStateHolder viewModelStateHolder;
        boolean trainingGet;
        String valueTextSwitchValueTextGetRes;
        String viewModelSubtitleText;
        int decoViewVisible;
        
        // each group of dirty-flag bits selects which bindings are re-evaluated
        if ((flags & 0xffL) != 0) {
            // 0xc9 covers isStateShown, isPrepareReady, the model and invalidate: the readiness
            // labels depend on isStateShown, so it is reread even when only isPrepareReady
            // changed.
            if ((flags & 0xc9L) != 0) {
                ObservableBoolean connected = null;
                if (viewModel != null) {
                    connected = viewModel.isStateShown;
                }
                updateRegistration(0, connected);
                boolean connectedGet = connected != null ? connected.get() : false;
                if ((flags & 0xc1L) != 0) {
                    flags |= connectedGet ? 33554432L : 16777216L;
                }
                // labelText6 is GONE while isStateShown is false and visible while it is true.
                labelText6ViewVisible = (flags & 0xc1L) != 0 && !connectedGet ? 8 : 0;
                notConnected = !connectedGet;
                // Local bits 0x800 and 0x8000 mark the not-shown case; they gate the
                // isPrepareReady read further down and the notReady value.
                if ((flags & 0xc9L) != 0) {
                    if (notConnected) {
                        flags = flags | 0x800L | 0x8000L;
                    } else {
                        flags = flags | 0x400L | 0x4000L;
                    }
                }
            } else {
                notConnected = false;
                labelText6ViewVisible = 0;
            }
            long switchFlags = flags & 0xc2L;
            // Runs for isActionEnabled, a new model or invalidate; a missing model or field reads
            // as false.
            if (switchFlags != 0) {
                switch_ = null;
                if (viewModel != null) {
                    switch_ = viewModel.isActionEnabled;
                }
                updateRegistration(1, switch_);
                switchGet = switch_ != null ? switch_.get() : false;
                boolean switchOff = !switchGet;
                if (switchFlags != 0) {
                    flags |= switchOff ? 524288L : 262144L;
                }
                // decoView is hidden while the action is enabled and visible while it is not.
                if (!switchOff) {
                    decoViewVisible = 8;
                } else {
                    decoViewVisible = 0;
                }
            } else {
                switch_ = null;
                switchGet = false;
                decoViewVisible = 0;
            }
            if ((flags & 0xc4L) != 0) {
                ObservableField<String> text = null;
                if (viewModel != null) {
                    text = viewModel.stateText;
                }
                updateRegistration(2, text);
                viewModelTitleText = text != null ? text.get() : null;
            } else {
                viewModelTitleText = null;
            }
            // Read only on model replacement or invalidate; the panel gets null when there is no
            // model.
            viewModelStateHolder = (flags & 0xc0L) != 0 && viewModel != null ? viewModel.visibilityStateHolder : null;
            // 0xd2 includes bit 0x2 as well as 0x10, because the icon visibility computed later
            // mixes measuring with isActionEnabled.
            long trainingFlags = flags & 0xd2L;
            if (trainingFlags != 0) {
                ObservableBoolean training = null;
                if (viewModel != null) {
                    training = viewModel.measuring;
                }
                updateRegistration(4, training);
                trainingGet = training != null ? training.get() : false;
                // Local bit 0x100 marks the not-measuring case and makes the pass reread
                // isActionEnabled below.
                if (trainingFlags != 0) {
                    if (trainingGet) {
                        flags |= 0x200L;
                    } else {
                        flags |= 0x100L;
                    }
                }
                if ((flags & 0xd0L) != 0) {
                    flags |= trainingGet ? 8192L : 4096L;
                }
                // The button label comes from resources through valueText: the stop string while
                // measuring, the start string otherwise. It is only recomputed under 0xd0, so a
                // change of isActionEnabled alone leaves the label as it is.
                valueTextSwitchValueTextGetRes = (flags & 0xd0L) != 0
                        ? trainingGet ? valueText.getResources().getString(R.string.stop)
                        : valueText.getResources().getString(R.string.start) : null;
            } else {
                valueTextSwitchValueTextGetRes = null;
                trainingGet = false;
            }
            if ((flags & 0xe0L) != 0) {
                ObservableField<String> subtitle = null;
                if (viewModel != null) {
                    subtitle = viewModel.titleText;
                }
                updateRegistration(5, subtitle);
                viewModelSubtitleText = subtitle != null ? subtitle.get() : null;
            } else {
                viewModelSubtitleText = null;
            }
        } else {
            // Nothing dirty: these defaults are never applied, because every apply mask below lies
            // within 0xff.
            notConnected = false;
            labelText6ViewVisible = 0;
            switch_ = null;
            valueTextSwitchValueTextGetRes = null;
            viewModelSubtitleText = null;
            trainingGet = false;
            decoViewVisible = 0;
            viewModelTitleText = null;
            viewModelStateHolder = null;
            switchGet = false;
        }
        // Covers the case where the switch block did not run. Example: only measuring changes, so
        // flags is 0x10 and 0x10 & 0xc2 is zero, leaving switchGet at its false default. Measuring
        // is now false, which sets 0x100, and the real isActionEnabled is read here for the icon.
        if ((flags & 0x100L) != 0) {
            if (viewModel != null) {
                switch_ = viewModel.isActionEnabled;
            }
            updateRegistration(1, switch_);
            if (switch_ != null) {
                switchGet = switch_.get();
            }
        }
        boolean readyGet;
        boolean notReady;
        // isPrepareReady is read and registered only when isStateShown was found false in this
        // pass; otherwise readyGet and notReady stay false.
        if ((flags & 0x8800L) != 0) {
            ObservableBoolean ready = null;
            if (viewModel != null) {
                ready = viewModel.isPrepareReady;
            }
            updateRegistration(3, ready);
            readyGet = ready != null ? ready.get() : false;
            if ((flags & 0x8000L) != 0) {
                notReady = !readyGet;
            } else {
                notReady = false;
            }
        } else {
            readyGet = false;
            notReady = false;
        }
        // The icon is visible while measuring; when not measuring it follows isActionEnabled.
        // Example: measuring false and isActionEnabled false give iconVisible false and visibility
        // 8.
        long iconFlags = flags & 0xd2L;
        int iconView1ViewVisible;
        if (iconFlags != 0) {
            if (!trainingGet) {
                iconVisible = switchGet;
            }
            if (iconFlags != 0) {
                flags |= iconVisible ? 8388608L : 4194304L;
            }
            if (!iconVisible) {
                iconView1ViewVisible = 8;
            } else {
                iconView1ViewVisible = 0;
            }
        } else {
            iconView1ViewVisible = 0;
        }
        long labelFlags = flags & 0xc9L;
        int labelText5ViewModelReadyVisible;
        int labelText4ViewModelDisconnectVisible;
        // While isStateShown is true, both readiness labels are forced to GONE. While it is false,
        // labelText5 shows when ready and labelText4 shows when not ready, so exactly one of them
        // is visible.
        if (labelFlags != 0) {
            if (!notConnected) {
                readyGet = false;
            }
            if (!notConnected) {
                notReady = false;
            }
            if (labelFlags != 0) {
                flags |= readyGet ? 2097152L : 1048576L;
            }
            if ((flags & 0xc9L) != 0) {
                flags |= notReady ? 131072L : 65536L;
            }
            labelText5ViewModelReadyVisible = readyGet ? 0 : 8;
            labelText4ViewModelDisconnectVisible = notReady ? 0 : gone;
        } else {
            labelText5ViewModelReadyVisible = 0;
            labelText4ViewModelDisconnectVisible = 0;
        }
        
        // Writes run only under the mask that produced their value, so views with unchanged inputs
        // are left as they are.
        if ((flags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(valueText, valueTextSwitchValueTextGetRes);
        }
        if ((flags & 0xc2L) != 0) {
            decoView.setVisibility(decoViewVisible);
        }
        if ((flags & 0xd2L) != 0) {
            iconView1.setVisibility(iconView1ViewVisible);
        }
        // The panel gets its state holder before executeBindingsOn flushes it at the end of the
        // pass.
        if ((flags & 0xc0L) != 0) {
            scanOrDisconnectBinding.setViewModel(viewModelStateHolder);
        }
        if ((flags & 0xe0L) != 0) {
            TextViewBindingAdapter.setText(labelText4, viewModelSubtitleText);
        }
        // Both readiness labels share mask 0xc9, the same mask as the block that computed them.
        if ((flags & 0xc9L) != 0) {
            labelText4.setVisibility(labelText4ViewModelDisconnectVisible);
            labelText5.setVisibility(labelText5ViewModelReadyVisible);
        }
        if ((flags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(labelText6, viewModelTitleText);
        }
        if ((flags & 0xc1L) != 0) {
            labelText6.setVisibility(labelText6ViewVisible);
        }
        executeBindingsOn(scanOrDisconnectBinding);
    }
    /**
     * Reports pending work if this binding has dirty bits or the panel has its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0) {
                return true;
            }
        }
        if(scanOrDisconnectBinding.hasPendingBindings())
            return true;
        return false;
    }

    /**
     * 0x80 is in every mask, so replacing the bits with it forces a full pass; the panel is
     * invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x80L;
        }
        scanOrDisconnectBinding.invalidateAll();
        requestRebind();
    }
    
    /**
     * Slots match the updateRegistration calls: 0 isStateShown, 1 isActionEnabled, 2 stateText, 3
     * isPrepareReady, 4 measuring, 5 titleText; an unknown slot reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onConnectedChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onSwitchChanged((ObservableBoolean) object, fieldId);
            case 2 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 3 :
                return onReadyChanged((ObservableBoolean) object, fieldId);
            case 4 :
                return onTrainingChanged((ObservableBoolean) object, fieldId);
            case 5 :
                return onSubtitleChanged((ObservableField<String>) object, fieldId);
        }
        return false;
        
    }

}
