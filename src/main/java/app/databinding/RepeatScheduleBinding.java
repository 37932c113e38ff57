/*
 * Binds a RadioViewModel to a schedule layout of 31 mapped views and one included progress panel.
 * A bit set of dirty flags tells executeBindings which view updates to redo: 0x1
 * stateHolder.active, 0x2 title, 0x4 text, 0x8 view model replaced, 0x10 full invalidate. The
 * observable handlers reached through onFieldChange set the three narrow bits, while setViewModel
 * and invalidateAll set the broad ones and request a rebind. executeBindings takes and clears the
 * bits under the object lock, rereads only the values whose masks match and re-registers listeners
 * on them. It then writes the two label texts and the title visibility, and passes the state
 * holder to the included panel.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.RadioViewModel;
import com.dorrotra.maiganapp.viewmodel.VisibilityStateHolder;
import com.dorrotra.maiganapp.widget.FlowLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class RepeatScheduleBinding extends RadioGroupBinding{
    
    /**
     * Records that view index 5, the frame layout, holds one included layout_scan_or_disconnect,
     * whose binding lands at index 7 of the 31-entry array that the public constructor gets from
     * mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Id-to-slot table for slots 6 and 8 to 30; the private constructor casts every slot to a
     * fixed view type, so a slot changed here must match the type expected at that position.
     */
    private static final SparseIntArray viewsWithIds;
    
    /**
     * All bits are set at first; the constructor's invalidateAll then replaces this with 0x10,
     * which still refreshes everything on the first pass.
     */
    private long dirtyFlags = -1L;
    
    /**
     * Child binding for the included panel; it receives the view model's stateHolder and is
     * flushed at the end of executeBindings.
     */
    private final ProgressPanelBinding scanOrDisconnectBinding;
    private final ConstraintLayout rootLayout;
    private final FrameLayout frameLayout;

    static {
        includes = new ViewDataBinding.IncludedLayouts(31);
        includes.setIncludes(
            5, new String[] {"layout_scan_or_disconnect"},
            new int[] {7}, new int[] {R.layout.layout_scan_or_disconnect});
        
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rg_toolbar, 6);
        viewsWithIds.put(R.id.layout_start, 8);
        viewsWithIds.put(R.id.layout_stop, 9);
        viewsWithIds.put(R.id.rb_everyday, 10);
        viewsWithIds.put(R.id.rb_workday, 11);
        viewsWithIds.put(R.id.rb_weekend, 12);
        viewsWithIds.put(R.id.rb_everyWeek, 13);
        viewsWithIds.put(R.id.layout_week, 14);
        viewsWithIds.put(R.id.tv_sun, 15);
        viewsWithIds.put(R.id.tv_mon, 16);
        viewsWithIds.put(R.id.tv_tue, 17);
        viewsWithIds.put(R.id.tv_wed, 18);
        viewsWithIds.put(R.id.tv_thr, 19);
        viewsWithIds.put(R.id.tv_fri, 20);
        viewsWithIds.put(R.id.tv_sat, 21);
        viewsWithIds.put(R.id.layout_daily, 22);
        viewsWithIds.put(R.id.tv_title_daily, 23);
        viewsWithIds.put(R.id.rb_daily, 24);
        viewsWithIds.put(R.id.tv_content_daily, 25);
        viewsWithIds.put(R.id.divider1, 26);
        viewsWithIds.put(R.id.layout_continuous, 27);
        viewsWithIds.put(R.id.tv_title_continuous, 28);
        viewsWithIds.put(R.id.rb_continuous, 29);
        viewsWithIds.put(R.id.tv_content_continuous, 30);
    }
    
    // variable methods
    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only variable id 1, the view model, is accepted and any other id returns false; the cast
        // is unchecked, so a value of another type throws ClassCastException.
        boolean variableSet = true;
        if (1 == variableId) {
            
            setViewModel((RadioViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
    /**
     * Stores the model in the inherited field, then raises 0x8, which is in the title, active,
     * text and panel masks, so the next pass recomputes every bound view from the new model;
     * notifyPropertyChanged(1) reports that variable 1 changed.
     */
    public void setViewModel(RadioViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    
    // constructors
    public RepeatScheduleBinding(
            DataBindingComponent bindingComponent,
            View root) {
        
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, includes, viewsWithIds));
    }
    
    /**
     * The 3 reserves the observable slots that updateRegistration uses in executeBindings (0
     * active, 1 title, 2 text). Tags on the views that carry expressions are cleared, the panel is
     * registered as a contained binding, and invalidateAll queues the first full pass.
     */
    private RepeatScheduleBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(bindingComponent, root, 3, (View) bindings[6], (TextView) bindings[2], (View) bindings[26], (ConstraintLayout) bindings[27], (ConstraintLayout) bindings[22], (LinearLayout) bindings[8], (LinearLayout) bindings[9], (FlowLayout) bindings[14], (RadioButton) bindings[29], (RadioButton) bindings[24], (RadioButton) bindings[13], (RadioButton) bindings[10], (RadioButton) bindings[12], (RadioButton) bindings[11], (Toolbar) bindings[1], (TextView) bindings[30], (TextView) bindings[25], (TextView) bindings[20], (TextView) bindings[16], (TextView) bindings[21], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[15], (TextView) bindings[19], (TextView) bindings[28], (TextView) bindings[23], (TextView) bindings[17], (TextView) bindings[18]);
        
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0] ;
        this.rootLayout.setTag(null);
        this.frameLayout = (FrameLayout) bindings[5] ;
        this.frameLayout.setTag(null);
        this.scanOrDisconnectBinding = (ProgressPanelBinding) bindings[7] ;
        setContainedBinding(scanOrDisconnectBinding);
        this.toolbar.setTag(null);
        this.labelText6.setTag(null);
        this.labelText7.setTag(null);
        
        setRootTag(root);
        invalidateAll();
    }
    
    /**
     * Handles slot 1, viewModel.title; only fieldId 0, a change of the whole observable, sets bit
     * 0x2 and reports true, and any other field id is ignored.
     */
    private boolean onTitleFieldChanged(ObservableField<String> titleField, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 2L;
                }
                return true;
        }
        return false;
    }
    /**
     * Handles slot 2, viewModel.text; bit 0x4 is picked up only by the labelText6 mask 0x1c.
     */
    private boolean onSubtitleFieldChanged(ObservableField<String> subtitleField, int fieldId) {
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
     * Handles slot 0, stateHolder.active; bit 0x1 reaches only the visibility mask 0x19, so a flip
     * of this flag leaves both label texts alone.
     */
    private boolean onRepeatChanged(ObservableBoolean repeat, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags = 0;
        // Snapshot and clear use the same lock as the setters, so a change that lands while this
        // pass runs sets a fresh bit for a later pass instead of being lost.
        synchronized(this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        RadioViewModel viewModel = this.viewModel;
        int repeatViewVisible = 0;
        VisibilityStateHolder viewModelStateHolder = null;
        ObservableBoolean repeat = null;
        String labelText7ViewModelTitleFieldGet = null;
        String labelText6ViewModelSubtitleFieldGet = null;
        ObservableField<String> subtitleField = null;
        ObservableField<String> titleField = null;
        
        if ((flags & 0x1fL) != 0) {
            // Example: a title change gives flags 0x2; 0x2 & 0x1a is nonzero, so the title is
            // reread here, while 0x2 & 0x19 and 0x2 & 0x1c are zero, so visibility and labelText6
            // keep their values.
            if ((flags & 0x1aL) != 0) {
                    
                    if (viewModel != null) {
                        titleField = viewModel.title;
                    }
                    // Moves the slot 1 listener to the current title field; with no model the
                    // field stays null, the old listener is dropped, and labelText7 is given null.
                    updateRegistration(1, titleField);
                    labelText7ViewModelTitleFieldGet = titleField != null ? titleField.get() : null;
            }
            long repeatFlags = flags & 0x19L;
            // Runs when active changes, the model is replaced or everything is invalidated; a null
            // model or stateHolder leaves repeat null, which reads as false.
            if (repeatFlags != 0) {
                    
                    if (viewModel != null) {
                        viewModelStateHolder = viewModel.stateHolder;
                    }
                    if (viewModelStateHolder != null) {
                        repeat = viewModelStateHolder.active;
                    }
                    updateRegistration(0, repeat);
                    boolean repeatGet = repeat != null ? repeat.get() : false;
                    if (repeatFlags != 0) {
                        flags |= repeatGet ? 64L : 32L;
                    }
                    // 8 is View.GONE, so titleText is hidden while active is true and stays at 0,
                    // visible, otherwise.
                    if (repeatGet) {
                        repeatViewVisible = 8;
                    }
            }
            if ((flags & 0x1cL) != 0) {
                    
                    if (viewModel != null) {
                        // labelText6 is fed from the view model's text field, not from title.
                        subtitleField = viewModel.text;
                    }
                    updateRegistration(2, subtitleField);
                    labelText6ViewModelSubtitleFieldGet = subtitleField != null ? subtitleField.get() : null;
            }
        }
        
        // Each setter below runs only under its own mask, so views whose inputs did not change are
        // not touched.
        if ((flags & 0x19L) != 0) {
            titleText.setVisibility(repeatViewVisible);
        }
        // 0x18 is a subset of 0x19, so viewModelStateHolder has already been read above whenever
        // this runs; a missing model hands null to the panel.
        if ((flags & 0x18L) != 0) {
            scanOrDisconnectBinding.setViewModel(viewModelStateHolder);
        }
        if ((flags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(labelText6, labelText6ViewModelSubtitleFieldGet);
        }
        if ((flags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(labelText7, labelText7ViewModelTitleFieldGet);
        }
        // Flushes the panel right after its view model was set, so it reflects this pass at once.
        executeBindingsOn(scanOrDisconnectBinding);
    }
    /**
     * Reports pending work if this binding has dirty bits or the included panel has its own.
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
     * Assigns rather than ORs 0x10; because 0x10 is in every mask, the next pass redoes all
     * bindings no matter which bits were set before. The panel is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x10L;
        }
        scanOrDisconnectBinding.invalidateAll();
        requestRebind();
    }
    
    /**
     * localFieldId is the slot given to updateRegistration in executeBindings: 0 active, 1 title,
     * 2 text; an unknown slot reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onRepeatChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onTitleFieldChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onSubtitleFieldChanged((ObservableField<String>) object, fieldId);
        }
        return false;
        
    }

}
