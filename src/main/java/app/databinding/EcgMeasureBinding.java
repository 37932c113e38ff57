/*
 * Binds the ECG measuring screen to an EcgViewModel. Five observable fields (running, statusText,
 * started, showValueThree and valueTwoText) drive the visibility and text of a button, a DecoView,
 * an icon and several text views. The view model's scanState is handed to an included layout
 * binding. Each observable reports through onFieldChange into its own dirtyFlags bit, and
 * setViewModel and invalidateAll set two more bits. executeBindings masks those bits so that each
 * view is recomputed only when one of its inputs changed, then runs the included binding after
 * giving it its view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class EcgMeasureBinding extends EcgGraphBinding {
    // Included layouts

    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    static {
        // Seventeen slots in all; the included layout sits inside the view in slot 2, and its
        // binding object is stored in slot 10.
        INCLUDES = new ViewDataBinding.IncludedLayouts(17);
        INCLUDES.setIncludes(2, new String[] {"layout_scan_or_disconnect"}, new int[] {10}, new int[] {com.dorrotra.maiganapp.R.layout.layout_scan_or_disconnect});
    }

    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    static {
        VIEW_ID_MAP.put(com.dorrotra.maiganapp.R.id.actionBtn, 9);
        VIEW_ID_MAP.put(com.dorrotra.maiganapp.R.id.btn_history, 11);
        VIEW_ID_MAP.put(com.dorrotra.maiganapp.R.id.layout_to_wear_guide, 12);
        VIEW_ID_MAP.put(com.dorrotra.maiganapp.R.id.layout_btn, 13);
        VIEW_ID_MAP.put(com.dorrotra.maiganapp.R.id.layout_desc, 14);
        VIEW_ID_MAP.put(com.dorrotra.maiganapp.R.id.graphView, 15);
        VIEW_ID_MAP.put(com.dorrotra.maiganapp.R.id.layout_tips, 16);
    }


    /**
     * Bits 0x1 running, 0x2 statusText, 0x4 started, 0x8 showValueThree and 0x10 valueTwoText
     * follow the five observable slots in order. 0x20 marks a new view model and 0x40 a full
     * invalidation. Higher bits appear only in the local copy inside executeBindings.
     */
    private long dirtyFlags = -1;

    private final ConstraintLayout rootLayout;

    private final ProgressPanelBinding layoutScanOrDisconnect;

    public EcgMeasureBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, INCLUDES, VIEW_ID_MAP));
    }

    private EcgMeasureBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 5 is the number of observable slots, one per case in onFieldChange. Slot 0 goes to
        // the superclass as a LinearLayout, while rootLayout below holds the ConstraintLayout from
        // slot 2.
        super(bindingComponent, root, 5, (android.view.View) bindings[9], (android.widget.RelativeLayout) bindings[11]
                , (android.widget.Button) bindings[5], (com.hookedonplay.decoviewlib.DecoView) bindings[4]
                , (com.dorrotra.maiganapp.widget.EcgDrawingGraphView) bindings[15], (android.widget.ImageView) bindings[3]
                , (android.widget.RelativeLayout) bindings[13], (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[16], (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[0], (androidx.appcompat.widget.Toolbar) bindings[1]
                , (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
        );
        this.btn.setTag(null);
        this.decoView.setTag(null);
        this.img.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[2];
        this.rootLayout.setTag(null);
        this.layoutScanOrDisconnect = (ProgressPanelBinding) bindings[10];
        // Marks this binding as the container of the included one, so the included binding's
        // rebind requests are routed through this binding.
        setContainedBinding(layoutScanOrDisconnect);
        this.tvLabelTwo.setTag(null);
        this.tvOne.setTag(null);
        this.tvThree.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTwo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x40L;
        }
        // The included binding is invalidated as well, so a full refresh redraws its views too.
        layoutScanOrDisconnect.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because this binding's
        // executeBindings is what runs it.
        if (layoutScanOrDisconnect.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onPrimaryBooleanChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onStatusTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onSecondaryBooleanChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3:
                return onBooleanFieldChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4:
                return onLabelTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below keeps the same rule: only a whole-object notice (BR._all), which
     * ObservableBoolean and ObservableField send on set, sets that handler's bit and returns true.
     */
    private boolean onPrimaryBooleanChanged(androidx.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onStatusTextChanged(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondaryBooleanChanged(androidx.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onBooleanFieldChanged(androidx.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onLabelTextChanged(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 1 is the only variable. Any other id returns false and is not stored.
        if (1 == variableId) {
            setViewModel((com.dorrotra.maiganapp.viewmodel.EcgViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@androidx.annotation.Nullable com.dorrotra.maiganapp.viewmodel.EcgViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        // Id 1 matches setVariable and tells observers of this binding that its view model
        // changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        com.dorrotra.maiganapp.viewmodel.EcgViewModel viewModel = this.mViewModel;
        java.lang.String valueTwoText = null;
        ObservableBoolean viewModelRunning = null;
        com.dorrotra.maiganapp.viewmodel.VisibilityStateHolder scanState;
        java.lang.String statusText;
        boolean started;
        java.lang.String actionText;
        int valueThreeVisibility;
        int valueTwoVisibility;
        int actionButtonVisibility;
        int idleVisibility;
        boolean running;

        // Each mask pairs an output with its own input bits plus 0x20 and 0x40. For example, 0x61
        // means running, a new view model or invalidateAll; 0x64 means started plus the same two.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    viewModelRunning = viewModel.running;
                } else {
                    viewModelRunning = null;
                }
                updateRegistration(0, viewModelRunning);
                if (viewModelRunning != null) {
                    running = viewModelRunning.get();
                } else {
                    running = false;
                }
                if ((dirtyFlags & 0x61L) != 0) {
                    if (running) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                // The button shows only while running, and the DecoView and tvThree show only
                // while not running, so exactly one of the two groups is visible.
                actionButtonVisibility = running ? View.VISIBLE : View.GONE;
                boolean notRunning = !running;
                if ((dirtyFlags & 0x61L) != 0) {
                    dirtyFlags |= notRunning ? 0x100L : 0x80L;
                }
                idleVisibility = notRunning ? View.VISIBLE : View.GONE;
            } else {
                viewModelRunning = null;
                running = false;
                actionButtonVisibility = 0;
                idleVisibility = 0;
            }

            // scanState is a plain field, not observed. It is re-read only when the view model is
            // replaced or everything is invalidated (0x60).
            scanState = (dirtyFlags & 0x60L) != 0 && viewModel != null ? viewModel.scanState : null;

            if ((dirtyFlags & 0x62L) != 0) {
                ObservableField<String> viewModelStatusText;
                if (viewModel != null) {
                    viewModelStatusText = viewModel.statusText;
                } else {
                    viewModelStatusText = null;
                }
                // Slot 1 listens to statusText; a null field unregisters the earlier one.
                updateRegistration(1, viewModelStatusText);
                if (viewModelStatusText != null) {
                    statusText = viewModelStatusText.get();
                } else {
                    statusText = null;
                }
            } else {
                statusText = null;
            }

            // This block also runs when only running changed (0x1 is in 0x65), because the icon
            // needs started too. The button text, however, is fetched only for 0x64.
            if ((dirtyFlags & 0x65L) != 0) {
                ObservableBoolean viewModelStarted;
                if (viewModel != null) {
                    viewModelStarted = viewModel.started;
                } else {
                    viewModelStarted = null;
                }
                updateRegistration(2, viewModelStarted);
                if (viewModelStarted != null) {
                    started = viewModelStarted.get();
                } else {
                    started = false;
                }
                if ((dirtyFlags & 0x64L) != 0) {
                    dirtyFlags |= started ? 0x10000L : 0x8000L;
                }
                if ((dirtyFlags & 0x65L) != 0) {
                    if (started) {
                        // 0x80000 marks started as false; the icon step below tests this bit to
                        // decide whether running must be re-read.
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                // The button shows the stop string while started and the start string otherwise.
                // With no view model, started is false, so start is shown.
                actionText = (dirtyFlags & 0x64L) != 0
                        ? btn.getResources()
                        .getString(started ? com.dorrotra.maiganapp.R.string.stop : com.dorrotra.maiganapp.R.string.start)
                        : null;
            } else {
                actionText = null;
                started = false;
            }

            if ((dirtyFlags & 0x68L) != 0) {
                ObservableBoolean viewModelShowValueThree;
                if (viewModel != null) {
                    viewModelShowValueThree = viewModel.showValueThree;
                } else {
                    viewModelShowValueThree = null;
                }
                updateRegistration(3, viewModelShowValueThree);
                boolean showValueThree;
                if (viewModelShowValueThree != null) {
                    showValueThree = viewModelShowValueThree.get();
                } else {
                    showValueThree = false;
                }
                if ((dirtyFlags & 0x68L) != 0) {
                    dirtyFlags |= showValueThree ? 0x4000L : 0x2000L;
                }
                boolean hideValueThree = !showValueThree;
                // Below, tvTwo takes valueThreeVisibility and tvTitle takes valueTwoVisibility, so
                // exactly one of them shows. showValueThree true shows tvTwo; false shows tvTitle.
                valueThreeVisibility = showValueThree ? View.VISIBLE : View.GONE;
                if ((dirtyFlags & 0x68L) != 0) {
                    dirtyFlags |= hideValueThree ? 0x40000L : 0x20000L;
                }
                valueTwoVisibility = hideValueThree ? View.VISIBLE : View.GONE;
            } else {
                valueThreeVisibility = 0;
                valueTwoVisibility = 0;
            }

            if ((dirtyFlags & 0x70L) != 0) {
                ObservableField<String> viewModelValueTwoText;
                if (viewModel != null) {
                    viewModelValueTwoText = viewModel.valueTwoText;
                } else {
                    viewModelValueTwoText = null;
                }
                // Slot 4 listens to valueTwoText. When the field or the view model is null,
                // valueTwoText stays null and tvTitle is emptied.
                updateRegistration(4, viewModelValueTwoText);
                if (viewModelValueTwoText != null) {
                    valueTwoText = viewModelValueTwoText.get();
                }
            }
        } else {
            // With no dirty bits, none of the steps below writes a view, so these defaults never
            // reach the screen.
            valueTwoText = null;
            scanState = null;
            statusText = null;
            actionText = null;
            running = false;
            started = false;
            actionButtonVisibility = 0;
            valueThreeVisibility = 0;
            valueTwoVisibility = 0;
            idleVisibility = 0;
        }

        int iconVisibility;
        // running is read here as well when started is false, for the icon below
        if ((dirtyFlags & 0x80000L) != 0) {
            // When only started changed (0x4), the running block above was skipped and running is
            // false here. If started is now false, running is fetched again so the icon does not
            // hide while running is still true.
            if (viewModel != null) {
                viewModelRunning = viewModel.running;
            }
            iconVisibility = 0;
            updateRegistration(0, viewModelRunning);
            if (viewModelRunning != null) {
                running = viewModelRunning.get();
            }
            if ((dirtyFlags & 0x61L) != 0) {
                dirtyFlags |= running ? 0x1000L : 0x800L;
            }
        } else {
            iconVisibility = 0;
        }
        if ((dirtyFlags & 0x65L) != 0) {
            // the icon is shown while started or running
            if (started) {
                // Forcing running to true when started makes the next line compute started OR
                // running. For example, started false and running true gives VISIBLE, and both
                // false gives GONE.
                running = true;
            }
            if ((dirtyFlags & 0x65L) != 0) {
                dirtyFlags |= running ? 0x400L : 0x200L;
            }
            iconVisibility = running ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x61L) != 0) {
            this.btn.setVisibility(actionButtonVisibility);
            this.decoView.setVisibility(idleVisibility);
            this.tvThree.setVisibility(idleVisibility);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.btn, actionText);
        }
        if ((dirtyFlags & 0x65L) != 0) {
            this.img.setVisibility(iconVisibility);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // The included binding gets scanState only when the view model is replaced or
            // everything is invalidated.
            this.layoutScanOrDisconnect.setViewModel(scanState);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.tvThree, statusText);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, valueTwoText);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.tvTitle.setVisibility(valueTwoVisibility);
            this.tvTwo.setVisibility(valueThreeVisibility);
        }
        // Runs the included binding's pending work after its view model was set above, so it binds
        // with the current scanState.
        executeBindingsOn(this.layoutScanOrDisconnect);
    }

}
