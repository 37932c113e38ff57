/*
 * Binds five observable text fields of the view model to the layout's text views and redraws only
 * the views whose field changed. The constructor maps 37 views into slots with mapBindings, hands
 * them to the superclass, and marks everything dirty. setViewModel and the per-field handlers set
 * dirty bits under the instance lock and request a rebind. executeBindings then takes and clears
 * those bits in one step, re-reads and re-registers only the affected fields, and pushes their
 * strings into the views with setText.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Shows five ObservableField<String> texts from the view model. Local fields 0 to 4 are value8
 * (minText), value10 (avgText), value5 (dateText), value2 (maxText) and value1 (unitText). Their dirty bits are 0x1, 0x2, 0x4, 0x8 and 0x10. 0x20 means
 * the view model was replaced and 0x40 means everything must be rebound. 0x7f covers all of them.
 */
public class HomeDashboardBinding extends ReportChartBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is the view's slot in the bindings array. Slots 0 to 8 have no entry here:
        // they are the root, toolbar and text views whose tags are cleared in the constructor.
        // Every slot must stay below the count of 37 given to mapBindings.
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.top, 9);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.anchor, 10);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.view, 11);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.layout_date, 12);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.btn_last, 13);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.btn_next, 14);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.btn_list, 15);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.layout_mode, 16);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.btn_day, 17);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.btn_month, 18);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.cardView, 19);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.layout_type, 20);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.btn_hemodynamic, 21);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.btn_bg, 22);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.layout_bp, 23);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.radarView, 24);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.iv_radar_guide, 25);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.layout_glucose, 26);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.tv_bg_time, 27);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.tv_bg_value, 28);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.tv_unit_glucose, 29);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.iv_mark_glucose, 30);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.tv_unauthorize, 31);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.tv_desc, 32);
        sViewsWithIds.put(com.xuexiang.xui.R.id.triangle, 33);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.layout_graph, 34);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.line_chart, 35);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.iv_measure, 36);
    }

    // Dirty Flag Value for mDirtyFlags;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public HomeDashboardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 is the array size, so slot 36 is the highest index the constructor may read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private HomeDashboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 must equal the number of local field ids used by updateRegistration and handled in
        // onFieldChange, which are 0 to 4. The casts must follow the superclass constructor's
        // parameter order. A slot paired with the wrong type fails with a ClassCastException at
        // inflation time.
        super(bindingComponent, root, 5
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[19]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[20]
            , (com.dorrotra.maiganapp.widget.IndicatorLineChartView) bindings[35]
            , (com.dorrotra.maiganapp.widget.RadarGraphView) bindings[24]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[29]
            , (android.view.View) bindings[11]
            );
        // The nine views cleared here are the ones bound by slot rather than listed in
        // sViewsWithIds. Their tags are reset to null once mapping is done.
        this.rlFooter.setTag(null);
        this.toolbar.setTag(null);
        this.tvValue1.setTag(null);
        this.tvValue2.setTag(null);
        this.tvValue5.setTag(null);
        this.tvValue7.setTag(null);
        this.tvValue8.setTag(null);
        this.tvValue9.setTag(null);
        this.tvValue10.setTag(null);
        // invalidateAll comes last so that the first executeBindings runs with every field
        // reference already assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x40 is in every section mask (0x61 to 0x70),
                // so the next pass re-reads all five fields. For example, 0x40 & 0x61 = 0x40,
                // which is non-zero. It also replaces the all-ones start value, so no unknown bits
                // stay set.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is set, meaning a change is recorded but executeBindings has
        // not yet consumed it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than 1 returns false and leaves this binding unchanged.
        boolean variableSet = true;
            // 1 is the variable id of the view model
            if (1 == variableId) {
                setViewModel((com.dorrotra.maiganapp.viewmodel.PulseWaveViewModel2) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Bit 0x20 is in every section mask, so replacing the view model re-reads all five fields and
     * moves each listener to the new model's field. A null view model makes every bound view
     * receive null text.
     */
    public void setViewModel(@Nullable com.dorrotra.maiganapp.viewmodel.PulseWaveViewModel2 ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // notifyPropertyChanged reports variable 1 to this binding's own observers. requestRebind
        // then schedules executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that executeBindings gave to updateRegistration for that field.
        // Returning true marks the change as needing a rebind. Ids outside 0 to 4 return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelValue8Text((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelValue10Text((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelValue5Text((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelValue2Text((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelValue1Text((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 is BR._all in the handlers below
    private boolean onChangeViewModelValue8Text(androidx.databinding.ObservableField<java.lang.String> ViewModelValue8Text, int fieldId) {
        // Only fieldId 0 sets the bit. Any other fieldId returns false and records nothing. Each
        // handler ORs in just its own bit, so changes to different fields made before one pass
        // accumulate.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValue10Text(androidx.databinding.ObservableField<java.lang.String> ViewModelValue10Text, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValue5Text(androidx.databinding.ObservableField<java.lang.String> ViewModelValue5Text, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValue2Text(androidx.databinding.ObservableField<java.lang.String> ViewModelValue2Text, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValue1Text(androidx.databinding.ObservableField<java.lang.String> ViewModelValue1Text, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a field change that arrives during
        // this pass sets fresh bits and schedules another pass. Without this, the change would be
        // lost or cleared.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, so every section of this pass uses the same
        // model even if setViewModel runs concurrently.
        com.dorrotra.maiganapp.viewmodel.PulseWaveViewModel2 viewModel = mViewModel;
        java.lang.String viewModelValue2TextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelValue8Text = null;
        java.lang.String viewModelValue10TextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelValue1Text = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelValue5Text = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelValue2Text = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelValue10Text = null;
        java.lang.String viewModelValue8TextGet = null;
        java.lang.String viewModelValue5TextGet = null;
        java.lang.String viewModelValue1TextGet = null;

        // 0x7f is the union of every bit. When it is zero, the pass reads and registers nothing,
        // and the view-update blocks below are skipped as well.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is 0x40 | 0x20 | 0x1, so minText is re-read when its field changed, the view
            // model was replaced, or all was invalidated. For example, if dirtyFlags is 0x8, then
            // 0x8 & 0x61 = 0, so this section is skipped and only the 0x68 section runs.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.minText
                        viewModelValue8Text = viewModel.minText;
                    }
                    // This call runs even when the field is null. The listener for local id 0 then
                    // moves off any earlier field object, so an old model's field no longer
                    // triggers this binding.
                    updateRegistration(0, viewModelValue8Text);


                    // A missing field leaves the text null, so the view is cleared instead of
                    // keeping stale text.
                    if (viewModelValue8Text != null) {
                        // read viewModel.minText.get()
                        viewModelValue8TextGet = viewModelValue8Text.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.avgText
                        viewModelValue10Text = viewModel.avgText;
                    }
                    updateRegistration(1, viewModelValue10Text);


                    if (viewModelValue10Text != null) {
                        // read viewModel.avgText.get()
                        viewModelValue10TextGet = viewModelValue10Text.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dateText
                        viewModelValue5Text = viewModel.dateText;
                    }
                    updateRegistration(2, viewModelValue5Text);


                    if (viewModelValue5Text != null) {
                        // read viewModel.dateText.get()
                        viewModelValue5TextGet = viewModelValue5Text.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.maxText
                        viewModelValue2Text = viewModel.maxText;
                    }
                    updateRegistration(3, viewModelValue2Text);


                    if (viewModelValue2Text != null) {
                        // read viewModel.maxText.get()
                        viewModelValue2TextGet = viewModelValue2Text.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.unitText
                        viewModelValue1Text = viewModel.unitText;
                    }
                    updateRegistration(4, viewModelValue1Text);


                    if (viewModelValue1Text != null) {
                        // read viewModel.unitText.get()
                        viewModelValue1TextGet = viewModelValue1Text.get();
                    }
            }
        }
        // One field, unitText (value1), feeds three views: tvValue1, tvValue7 and tvValue9. Each view is
        // set only when its own mask matches. A null view model or field passes null to setText.
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue1, viewModelValue1TextGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue7, viewModelValue1TextGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue9, viewModelValue1TextGet);
        }
        // These view blocks repeat the section masks above, so a view is set only when its string
        // was just recomputed. Trace with dirtyFlags 0x4: only the 0x64 block passes, so only
        // tvValue5 is updated.
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue2, viewModelValue2TextGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue5, viewModelValue5TextGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue8, viewModelValue8TextGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue10, viewModelValue10TextGet);
        }
    }
}
