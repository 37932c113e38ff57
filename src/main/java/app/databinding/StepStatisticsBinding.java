/*
 * Binds a StepDetailViewModel to a step statistics screen, where the only bound value is the date
 * text shown in labelView2. Slot 0 watches the model's dateText observable. Its changes set bit
 * 0x1, setViewModel sets 0x2 and invalidateAll sets 0x4. Any of these bits makes executeBindings
 * read the text, move the slot-0 listener to the current observable, and write the label. The
 * remaining views are only located and handed to the base class; nothing here writes to them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.BarChart;
import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.StepDetailViewModel;
import com.xuexiang.xui.widget.layout.XUILinearLayout;

public class StepStatisticsBinding extends ChartBindingBase  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Ids fill slots 3 to 29 of the binding array. Slots 0 to 2 are found by tag, so they do not
     * appear in this map.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bottom, 3);
        sViewsWithIds.put(R.id.btn_day, 4);
        sViewsWithIds.put(R.id.btn_week, 5);
        sViewsWithIds.put(R.id.btn_month, 6);
        sViewsWithIds.put(R.id.btn_year, 7);
        sViewsWithIds.put(R.id.layout_date, 8);
        sViewsWithIds.put(R.id.btn_last, 9);
        sViewsWithIds.put(R.id.btn_next, 10);
        sViewsWithIds.put(R.id.layout_refresh, 11);
        sViewsWithIds.put(R.id.xlayout_stepcount, 12);
        sViewsWithIds.put(R.id.tv_step, 13);
        sViewsWithIds.put(R.id.tv_stepvalue, 14);
        sViewsWithIds.put(R.id.xlayout_kilo_cal, 15);
        sViewsWithIds.put(R.id.tv_kilo_cal, 16);
        sViewsWithIds.put(R.id.tv_calvalue, 17);
        sViewsWithIds.put(R.id.sport_chart, 18);
        sViewsWithIds.put(R.id.layout_guide, 19);
        sViewsWithIds.put(R.id.sport_xuilayout_time, 20);
        sViewsWithIds.put(R.id.sport_img_time, 21);
        sViewsWithIds.put(R.id.sport_tv_up_title, 22);
        sViewsWithIds.put(R.id.sport_tv_timevalue, 23);
        sViewsWithIds.put(R.id.tv_time, 24);
        sViewsWithIds.put(R.id.sport_view, 25);
        sViewsWithIds.put(R.id.sport_img_distance, 26);
        sViewsWithIds.put(R.id.sport_tv_down_title, 27);
        sViewsWithIds.put(R.id.sport_tv_disablevalue, 28);
        sViewsWithIds.put(R.id.tv_disable, 29);
    }
    // views
    @NonNull
    private final LinearLayout mainLayout;

    public StepStatisticsBinding(DataBindingComponent bindingComponent, View root) {
        // 30 is the length of the array that mapBindings fills: one more than the highest slot,
        // 29.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, so any other slot id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeFieldDate((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFieldDate(ObservableField<String> FieldDate, int fieldId) {
        // fieldId 0 means the whole dateText observable changed. Any other property id is ignored
        // and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 alone is enough, since the read and write masks below are both 0x7.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is pending. There are no included bindings to ask.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted; any other id returns false so the caller knows the
        // variable was not taken.
        if (1 == variableId) {
            setViewModel((StepDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable StepDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Marks the model bit so the next pass re-reads dateText from the new model.
            // notifyPropertyChanged then informs the binding's property listeners, and
            // requestRebind schedules the pass.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // The local snapshot and zeroed field under the lock mean a date change arriving
            // during this pass sets 0x1 again and starts another pass.
            this.dirtyFlags = 0;
        }
        java.lang.String fieldDateGet = null;
        StepDetailViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelDateText = null;

        // 0x7 covers all three bits. With a single bound field, the mask needs no finer split.
        if (((dirtyFlags & 0x7L) != 0)) {
            if (viewModel != null) {
                // read viewModel.dateText
                viewModelDateText = viewModel.dateText;
            }
            // Moves the slot-0 listener to the current dateText observable. With a null model this
            // registers null, and fieldDateGet stays null.
            updateRegistration(0, viewModelDateText);

            if (viewModelDateText != null) {
                // read viewModel.dateText.get()
                fieldDateGet = viewModelDateText.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Uses the same 0x7 gate as the read, so the label is written on every pass that has
            // any bit set. A null model sends null as the new text.
            TextViewBindingAdapter.setText(this.labelView2, fieldDateGet);
        }
    }

    private StepStatisticsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots. Each array slot is cast to the view type the
        // base class expects at that position.
        super(bindingComponent, root, 1, (View) bindings[3], (TextView) bindings[4], (ImageView) bindings[9],
                (TextView) bindings[6], (ImageView) bindings[10], (TextView) bindings[5], (TextView) bindings[7],
                (LinearLayout) bindings[8], (ConstraintLayout) bindings[19], (SwipeRefreshLayout) bindings[11],
                (BarChart) bindings[18], (ImageView) bindings[26], (ImageView) bindings[21], (TextView) bindings[28],
                (TextView) bindings[27], (TextView) bindings[23], (TextView) bindings[22], (View) bindings[25],
                (XUILinearLayout) bindings[20], (Toolbar) bindings[1], (TextView) bindings[17],
                (TextView) bindings[2], (TextView) bindings[29], (TextView) bindings[16], (TextView) bindings[13],
                (TextView) bindings[14], (TextView) bindings[24], (XUILinearLayout) bindings[15],
                (XUILinearLayout) bindings[12]);
        this.mainLayout = (LinearLayout) bindings[0];
        this.mainLayout.setTag(null);
        this.toolbar.setTag(null);
        // Clears the layout tags that located the root, the toolbar and labelView2. setRootTag
        // then attaches this binding to the root.
        this.labelView2.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with the full-refresh bit 0x4 and schedules the first
        // pass.
        invalidateAll();
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
