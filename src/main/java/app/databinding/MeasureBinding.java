/*
 * Drives the measurement screen from a MeasurePwViewModel and forwards its visibilityStateHolder
 * to the included scan-or-disconnect panel binding. Seven observables are registered under local
 * field ids 0 to 6; a change sets its dirtyFlags bit and schedules a rebind. executeBindings then
 * re-reads and re-registers only the observables whose masks are hit and updates the start/stop
 * view titleText, decoView, iconA, valueD and valueF. hasPendingBindings, invalidateAll and
 * executeBindings each also act on the included binding, so the two stay in step.
 */
package app.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.hookedonplay.decoviewlib.DecoView;
import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.MeasurePwViewModel;
import com.dorrotra.maiganapp.viewmodel.VisibilityStateHolder;
import com.dorrotra.maiganapp.widget.DotColorfulView;
import com.dorrotra.maiganapp.widget.PulseWaveGraphView;

/**
 * Binds the measure screen layout to a MeasurePwViewModel. Each observable owns one bit of
 * dirtyFlags: pending 1, progressVisible 2, sampling 4, hintText 8, measuring 16, progressVisible
 * for the button 32, titleText 64.
 * Bit 128 marks a new view model and bit 256 a full invalidation. Every mask tested in
 * executeBindings includes 128 and 256, so either of those bits rebinds every view.
 */
public class MeasureBinding extends DashboardBinding4 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Binding of the included layout_scan_or_disconnect, placed at slot 9 by sIncludes.
     */
    @Nullable
    private final ProgressPanelBinding scanBinding;
    /**
     * Starts all set; the constructor's invalidateAll resets it to 256.
     */
    private long dirtyFlags = -1;

    public MeasureBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 slots: 8 and 10 to 26 come from the id table, 9 is the included binding, and 0 to 7
        // are found without the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    @SuppressLint("RestrictedApi")
    private MeasureBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of local field ids that onFieldChange dispatches on.
        super(bindingComponent, root, 7, (View) bindings[8], (TextView) bindings[5], (TextView) bindings[14], (View) bindings[25], (DotColorfulView) bindings[21], (DotColorfulView) bindings[23], (DecoView) bindings[4], (PulseWaveGraphView) bindings[17], (ImageView) bindings[3], (ImageView) bindings[20], (ImageView) bindings[26], (ImageView) bindings[10], (ConstraintLayout) bindings[15], (ConstraintLayout) bindings[18], (LinearLayout) bindings[11], (RelativeLayout) bindings[12], (RelativeLayout) bindings[13], (LinearLayout) bindings[0], (Toolbar) bindings[1], (TextView) bindings[22], (TextView) bindings[24], (TextView) bindings[19], (TextView) bindings[6], (TextView) bindings[16], (TextView) bindings[7]);
        this.titleText.setTag(null);
        this.decoView.setTag(null);
        this.iconA.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[2];
        this.rootLayout.setTag(null);
        this.scanBinding = (ProgressPanelBinding) bindings[9];
        // Registers the included binding as a child, so its rebind requests are routed through
        // this binding.
        this.setContainedBinding(this.scanBinding);
        this.footerPanel.setTag(null);
        this.toolbar.setTag(null);
        this.valueD.setTag(null);
        this.valueF.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the included panel also counts, since this binding's executeBindings is
        // what flushes it.
        if (this.scanBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 256L;
        }

        // The included panel is invalidated too, so a full refresh redraws both layouts.
        this.scanBinding.invalidateAll();

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids follow the updateRegistration calls: 0 pending, 1 and 5 two separate registrations
        // of progressVisible, 2 sampling, 3 hintText, 4 measuring, 6 titleText.
        switch (localFieldId) {
            case 0:
                return this.onChangeVisibleFlag((ObservableBoolean) object, fieldId);
            case 1:
                return this.onChangeEnabledFlag((ObservableBoolean) object, fieldId);
            case 2:
                return this.onChangeScanningFlag((ObservableBoolean) object, fieldId);
            case 3:
                return this.onChangeStatusText((ObservableField) object, fieldId);
            case 4:
                return this.onChangeConnectedFlag((ObservableBoolean) object, fieldId);
            case 5:
                return this.onChangeBusyFlag((ObservableBoolean) object, fieldId);
            case 6:
                return this.onChangeTitleText((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeVisibleFlag(ObservableBoolean flag, int fieldId) {
        // Field id 0 is the value-change notification of ObservableBoolean and ObservableField;
        // any other id returns false, so no rebind is scheduled. The other handlers follow the
        // same rule with their own bit.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Because progressVisible is registered under both id 1 and id 5, one change to it sets bit 2
     * here and bit 32 through onChangeBusyFlag, hitting both the valueD-visibility and the
     * titleText-enabled branches.
     */
    private boolean onChangeEnabledFlag(ObservableBoolean flag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeScanningFlag(ObservableBoolean flag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeStatusText(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeConnectedFlag(ObservableBoolean flag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeBusyFlag(ObservableBoolean flag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeTitleText(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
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
            this.setMeasureViewModel((MeasurePwViewModel) value);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setMeasureViewModel(@Nullable MeasurePwViewModel measureViewModel) {
        this.viewModel = measureViewModel;
        synchronized (this) {
            // Bit 128 is in every mask except 16384, so a new or null model rebinds each view and
            // moves all seven registrations to its fields.
            this.dirtyFlags |= 128L;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String tmpTitleText01 = null;
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock; the pass works on the local copy, so bits
        // it adds below steer only this pass and never reach the field.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int tmpTitleTextColor01 = 0;
        boolean tmpviewModelBusy0 = false;
        ObservableBoolean tmpviewModelConnected1 = null;
        int tmpRightPanelVISIBLEGONE3 = 0;
        ObservableBoolean tmpviewModelScanning3 = null;
        String tmpTitleTextViewModelConnected0OfTitleText = null;
        ObservableField<String> tmpviewModelStatusText5 = null;
        boolean tmpViewModelConnected3 = false;
        ObservableField<String> tmpviewModelTitleText6 = null;
        ObservableBoolean tmpviewModelEnabled2 = null;
        String tmpTitleTextViewModelTitleText0 = null;
        boolean tmpviewModelVisible0 = false;
        VisibilityStateHolder tmpviewModelVisibilityState2 = null;
        ObservableBoolean tmpviewModelBusy5 = null;
        int tmpTitleTextVISIBLEGONE1 = 0;
        int tmpRightPanelVISIBLEGONE2 = 0;
        boolean tmpViewModelEnabled7 = false;
        int tmpTitleTextVISIBLEGONE6 = 0;
        final MeasurePwViewModel measureViewModel = this.viewModel;
        ObservableBoolean tmpviewModelVisible = null;
        // 511 covers bits 1 to 256; without any of them the read block is skipped.
        if ((dirtyFlags & 511L) != 0L) {
            // pending decides valueD's colour: true gives primaryBlue, false grey1000, and a null
            // model or field counts as false.
            if ((dirtyFlags & 385L) != 0L) {
                if (measureViewModel != null) {
                    tmpviewModelVisible = measureViewModel.pending;
                }
                this.updateRegistration(0, tmpviewModelVisible);
                tmpviewModelVisible0 = tmpviewModelVisible != null && tmpviewModelVisible.get();
                if ((dirtyFlags & 385L) != 0) {
                    if (tmpviewModelVisible0) {
                        dirtyFlags |= 262144L;
                    } else {
                        dirtyFlags |= 131072L;
                    }
                }
                if (tmpviewModelVisible0) {
                    tmpTitleTextColor01 = getColorFromResource(this.valueD, R.color.primaryBlue);
                } else {
                    tmpTitleTextColor01 = getColorFromResource(this.valueD, R.color.grey1000);
                }
            }

            // progressVisible read for valueD's visibility. When true, bit 16384 goes into the
            // local copy so measuring is read below even if its own bit is clear; when false,
            // measuring no longer matters for valueD.
            if ((dirtyFlags & 402L) != 0L) {
                if (measureViewModel != null) {
                    tmpviewModelEnabled2 = measureViewModel.progressVisible;
                }

                this.updateRegistration(1, tmpviewModelEnabled2);
                tmpViewModelEnabled7 = tmpviewModelEnabled2 != null && tmpviewModelEnabled2.get();
                if ((dirtyFlags & 402L) != 0) {
                    if (tmpViewModelEnabled7) {
                        dirtyFlags |= 16384L;
                    } else {
                        dirtyFlags |= 8192L;
                    }
                }
            }

            // sampling swaps two views: true shows iconA and hides decoView, false does the
            // reverse.
            if ((dirtyFlags & 388L) != 0L) {
                if (measureViewModel != null) {
                    tmpviewModelScanning3 = measureViewModel.sampling;
                }

                this.updateRegistration(2, tmpviewModelScanning3);
                boolean tmpViewModelScanning2 = tmpviewModelScanning3 != null && tmpviewModelScanning3.get();
                if ((dirtyFlags & 388L) != 0) {
                    if (tmpViewModelScanning2) {
                        dirtyFlags |= 65536L;
                        dirtyFlags |= 4194304L;
                    } else {
                        dirtyFlags |= 32768L;
                        dirtyFlags |= 2097152L;
                    }
                }

                tmpTitleTextVISIBLEGONE6 = tmpViewModelScanning2 ? View.VISIBLE : View.GONE;
                tmpRightPanelVISIBLEGONE3 = tmpViewModelScanning2 ? View.GONE : View.VISIBLE;
            }

            // hintText becomes valueF's text; it stays null when the model or field is missing.
            if ((dirtyFlags & 392L) != 0L) {
                if (measureViewModel != null) {
                    tmpviewModelStatusText5 = measureViewModel.hintText;
                }

                this.updateRegistration(3, tmpviewModelStatusText5);
                if (tmpviewModelStatusText5 != null) {
                    tmpTitleTextViewModelTitleText0 = tmpviewModelStatusText5.get();
                }
            }

            // visibilityStateHolder is not observed, so it is handed on only when the model
            // changes or everything is invalidated.
            if ((dirtyFlags & 384L) != 0L && measureViewModel != null) {
                tmpviewModelVisibilityState2 = measureViewModel.visibilityStateHolder;
            }

            // With mask 400 clear, the measuring reference stays null until the 16384 branch below
            // reads it.
            if ((dirtyFlags & 400L) == 0L) {
                tmpviewModelConnected1 = null;
            } else {
                if (measureViewModel != null) {
                    tmpviewModelConnected1 = measureViewModel.measuring;
                }
                this.updateRegistration(4, tmpviewModelConnected1);
                tmpViewModelConnected3 = tmpviewModelConnected1 != null && tmpviewModelConnected1.get();
                if ((dirtyFlags & 400L) != 0) {
                    if (tmpViewModelConnected3) {
                        dirtyFlags |= 1024L;
                        dirtyFlags |= 4096L;
                    } else {
                        dirtyFlags |= 512L;
                        dirtyFlags |= 2048L;
                    }
                }

                // measuring true hides valueF and labels titleText with the stop string; false
                // shows valueF with the start string.
                tmpTitleTextVISIBLEGONE1 = tmpViewModelConnected3 ? View.GONE : View.VISIBLE;
                if (tmpViewModelConnected3) {
                    tmpTitleTextViewModelConnected0OfTitleText = this.titleText.getResources().getString(R.string.stop);
                } else {
                    tmpTitleTextViewModelConnected0OfTitleText = this.titleText.getResources().getString(R.string.start);
                }
            }

            // Second registration of progressVisible, under id 5, feeding titleText's enabled
            // state.
            if ((dirtyFlags & 416L) != 0L) {
                if (measureViewModel != null) {
                    tmpviewModelBusy5 = measureViewModel.progressVisible;
                }

                this.updateRegistration(5, tmpviewModelBusy5);
                tmpviewModelBusy0 = tmpviewModelBusy5 != null && tmpviewModelBusy5.get();
            }

            // The model's titleText becomes valueD's text, not the text of the titleText view.
            if ((dirtyFlags & 448L) != 0L) {
                if (measureViewModel != null) {
                    tmpviewModelTitleText6 = measureViewModel.titleText;
                }

                this.updateRegistration(6, tmpviewModelTitleText6);
                if (tmpviewModelTitleText6 != null) {
                    tmpTitleText01 = tmpviewModelTitleText6.get();
                }
            }
        }

        // Reached when progressVisible is true in this pass. Example: only bit 2 is dirty, so the
        // mask-400 branch was skipped; measuring is read and registered here under id 4 so
        // valueD's visibility can use it.
        if ((dirtyFlags & 16384L) != 0L) {
            if (measureViewModel != null) {
                tmpviewModelConnected1 = measureViewModel.measuring;
            }
            this.updateRegistration(4, tmpviewModelConnected1);
            if (tmpviewModelConnected1 != null) {
                tmpViewModelConnected3 = tmpviewModelConnected1.get();
            }
            if ((dirtyFlags & 400L) != 0) {
                if (tmpViewModelConnected3) {
                    dirtyFlags |= 1024L;
                    dirtyFlags |= 4096L;
                } else {
                    dirtyFlags |= 512L;
                    dirtyFlags |= 2048L;
                }
            }
        }

        // valueD is visible only when progressVisible and measuring are both true, because a false
        // progressVisible forces the measuring value to false before the choice. Example:
        // progressVisible true and measuring false gives GONE.
        if ((dirtyFlags & 402L) != 0L) {
            if (!tmpViewModelEnabled7) {
                tmpViewModelConnected3 = false;
            }

            if ((dirtyFlags & 402L) != 0) {
                if (tmpViewModelConnected3) {
                    dirtyFlags |= 1048576L;
                } else {
                    dirtyFlags |= 524288L;
                }
            }

            tmpRightPanelVISIBLEGONE2 = tmpViewModelConnected3 ? View.VISIBLE : View.GONE;
        }

        // titleText (start/stop) is enabled by progressVisible: the view model's busy is false while
        // idle and linked, which would shut the start button.
        if ((dirtyFlags & 416L) != 0L) {
            this.titleText.setEnabled(tmpviewModelBusy0);
        }

        if ((dirtyFlags & 400L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, tmpTitleTextViewModelConnected0OfTitleText);
            this.valueF.setVisibility(tmpTitleTextVISIBLEGONE1);
        }

        if ((dirtyFlags & 388L) != 0L) {
            this.decoView.setVisibility(tmpRightPanelVISIBLEGONE3);
            this.iconA.setVisibility(tmpTitleTextVISIBLEGONE6);
        }

        if ((dirtyFlags & 384L) != 0L) {
            // Passes the holder to the included panel's own variable; a null model passes null.
            this.scanBinding.setViewModel(tmpviewModelVisibilityState2);
        }

        if ((dirtyFlags & 448L) != 0L) {
            TextViewBindingAdapter.setText(this.valueD, tmpTitleText01);
        }

        if ((dirtyFlags & 385L) != 0L) {
            this.valueD.setTextColor(tmpTitleTextColor01);
        }

        if ((dirtyFlags & 402L) != 0L) {
            this.valueD.setVisibility(tmpRightPanelVISIBLEGONE2);
        }

        if ((dirtyFlags & 392L) != 0L) {
            TextViewBindingAdapter.setText(this.valueF, tmpTitleTextViewModelTitleText0);
        }

        // Runs the included panel's pending bindings after this binding's own, in the same pass.
        executeBindingsOn(this.scanBinding);
    }

    static {
        // The include sits inside the view at slot 2, rootLayout, and its binding fills slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(2, new String[]{"layout_scan_or_disconnect"}, new int[]{9}, new int[]{R.layout.layout_scan_or_disconnect});
        // Views below carry ids but no expressions; they are looked up by id and only handed to
        // the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_view, 8);
        sViewsWithIds.put(R.id.iv_kf, 10);
        sViewsWithIds.put(R.id.layout_to_wear_guide, 11);
        sViewsWithIds.put(R.id.relativeLayout, 12);
        sViewsWithIds.put(R.id.rl_sugar_select, 13);
        sViewsWithIds.put(R.id.btn_sugar_select, 14);
        sViewsWithIds.put(R.id.layout_desc, 15);
        sViewsWithIds.put(R.id.tv_progress_stuck, 16);
        sViewsWithIds.put(R.id.graph, 17);
        sViewsWithIds.put(R.id.layout_guide, 18);
        sViewsWithIds.put(R.id.tv_correct_pw_title, 19);
        sViewsWithIds.put(R.id.iv_correct_pw1, 20);
        sViewsWithIds.put(R.id.dot1, 21);
        sViewsWithIds.put(R.id.tv_correct_pw1, 22);
        sViewsWithIds.put(R.id.dot2, 23);
        sViewsWithIds.put(R.id.tv_correct_pw2, 24);
        sViewsWithIds.put(R.id.divider, 25);
        sViewsWithIds.put(R.id.iv_correct_pw2, 26);
    }
}
