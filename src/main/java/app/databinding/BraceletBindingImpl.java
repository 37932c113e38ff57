/*
 * Binds a bracelet-search screen. It maps the inflated views into the fields of TitleBarBinding3,
 * keeps an included progress-panel binding as a child, and pushes values from a
 * BraceletFindViewModel onto the title text view and the panel. A change can arrive through
 * setViewModel, through one of the two observed fields reporting via onFieldChange, or through
 * invalidateAll, and each of these only ORs a bit into mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the lock, reads only the view-model
 * values whose bits are set, writes them to the views, and then runs the child's pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.BraceletFindViewModel;
import com.dorrotra.maiganapp.viewmodel.VisibilityStateHolder;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class BraceletBindingImpl extends TitleBarBinding3 {

    /**
     * Describes the one include: slot 5 is filled by layout_scan_or_disconnect placed inside the
     * container at slot 2, and the table is sized for the same 10 slots that mapBindings fills.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(2, 
            new String[] {"layout_scan_or_disconnect"},
            new int[] {5},
            new int[] {R.layout.layout_scan_or_disconnect});
        // Maps view ids to slot indices in the bindings array. Slots 4 and 6 to 9 are found by id
        // here, while slots without an entry are reached through view tags or the include entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296460, 4);
        sViewsWithIds.put(com.xuexiang.xui.R.id.tv_title, 6);
        sViewsWithIds.put(R.id.iv_rotate, 7);
        sViewsWithIds.put(R.id.iv_bracelet, 8);
        sViewsWithIds.put(R.id.tv_desc, 9);
    }
    /**
     * Root layout (slot 0) and the container that holds the include (slot 2), kept privately
     * because the base class has no public field for them.
     */
    private final ConstraintLayout mboundView0;
    private final ConstraintLayout mboundView2;
    /**
     * Child binding for the included panel. setContainedBinding in the constructor ties it to this
     * binding, and invalidateAll, hasPendingBindings and executeBindings all forward to it.
     */
    private final ProgressPanelBinding mboundView5;

    /**
     * mapBindings walks the view tree once and fills a 10-slot array, which the private
     * constructor then hands out by index.
     */
    public BraceletBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 passed to super is the number of observed fields, matching local ids 0 and 1 in
     * onFieldChange and updateRegistration.
     */
    private BraceletBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (View) bindings[4]
            , (TextView) bindings[3]
            , (ImageView) bindings[8]
            , (ImageView) bindings[7]
            , (Toolbar) bindings[1]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            );
        // Binding tags are only needed to locate views during mapBindings, so they are cleared
        // once each view is held in a field.
        this.titleText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (ProgressPanelBinding) bindings[5];
        setContainedBinding(this.mboundView5);
        this.toolbar.setTag(null);
        setRootTag(root);
        // This sets the full-rebind bit, so the first executeBindings writes every value.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x8 lies inside every mask that executeBindings
                // tests (0xf, 0xd, 0xe, 0xc), so all three outputs are recomputed.
                mDirtyFlags = 0x8L;
        }
        // The child is invalidated too, so its own views are fully rebound in the same pass.
        mboundView5.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        // A change that is only inside the included panel still makes this binding report pending
        // work.
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable this layout accepts. Any other id returns false so the caller
        // can tell it was not applied.
        if (1 == variableId) {
            setViewModel((BraceletFindViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    public void setViewModel(BraceletFindViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is inside masks 0xd, 0xe and 0xc, so replacing the view model refreshes the
            // title text, the enabled state and the panel's holder together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the index given to updateRegistration: 0 for the title
        // ObservableField and 1 for the enabled ObservableBoolean. Returning true tells the base
        // class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleField((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeEnabledFlag((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleField(ObservableField<String> TitleField, int fieldId) {
        switch (fieldId) {
            // Only field id 0, a change of the observable's own value, marks the title bit.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeEnabledFlag(ObservableBoolean EnabledFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a change that lands mid-bind sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String titleFieldGet = null;
        ObservableField<String> TitleField = null;
        boolean enabledFlagGet = false;
        ObservableBoolean EnabledFlag = null;
        VisibilityStateHolder visibilityState = null;
        BraceletFindViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


                // Mask 0xd is title bit 0x1, view-model bit 0x4 or full bit 0x8. For example, a
                // title change alone (0x1) enters this block but neither the 0xe nor the 0xc
                // block.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (viewModel != null) {
                            TitleField = viewModel.findButtonText;
                        }
                    // This registration runs even when TitleField is null, which drops the
                    // listener on the previous view model's field so that field stops triggering
                    // rebinds.
                    updateRegistration(0, TitleField);


                    if (TitleField != null) {
                        titleFieldGet = TitleField.get();
                    }
                }
                // Mask 0xe is bit 0x2, 0x4 or 0x8. If the view model or the field is null,
                // enabledFlagGet stays false and the title view ends up disabled.
                if ((dirtyFlags & 0xeL) != 0) {
                        if (viewModel != null) {
                            EnabledFlag = viewModel.findEnabled;
                        }
                    updateRegistration(1, EnabledFlag);


                    if (EnabledFlag != null) {
                        enabledFlagGet = EnabledFlag.get();
                    }
                }
                // The visibility holder is a plain field with no registration, so it is re-read
                // only on bit 0x4 or 0x8 (mask 0xc).
                if ((dirtyFlags & 0xcL) != 0) {

                        if (viewModel != null) {
                            visibilityState = viewModel.visibilityStateHolder;
                        }
                }
        }
        // Views are written only for the groups whose bits were set, using the values gathered
        // above.
        if ((dirtyFlags & 0xeL) != 0) {
            this.titleText.setEnabled(enabledFlagGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleFieldGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView5.setViewModel(visibilityState);
        }
        // This runs after the child's view model is set, so the panel shows the new holder in the
        // same pass.
        executeBindingsOn(mboundView5);
    }
    // Dirty bits: 0x1 title field, 0x2 enabled flag, 0x4 view model, 0x8 full rebind.
    private long mDirtyFlags = 0xffffffffffffffffL;
}
