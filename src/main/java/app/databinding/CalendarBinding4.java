/*
 * Connects a calendar layout to a view model and drives two views from it: dateView shows an
 * observable string, and titleView is shown or hidden by an observable boolean. Setting the model
 * marks bit 0x4, and changes in the two observables mark bits 0x1 and 0x2 through onFieldChange.
 * executeBindings snapshots and clears the mask, re-reads only the fields whose bits ask for it,
 * moves its listeners to the current observables and then updates the views. The remaining views
 * are only handed to the superclass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.widget.calendarView.BeautyCalendarView;

public class CalendarBinding4 extends CalendarBinding3 {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(2131296460, 4);
        viewsWithIds.put(R.id.layout_week, 5);
        viewsWithIds.put(2131297359, 6);
        viewsWithIds.put(R.id.layout_date, 7);
        viewsWithIds.put(R.id.calendarView, 8);
        viewsWithIds.put(R.id.rv_list, 9);
    }
    // views
    private final ConstraintLayout mboundView0;

    public CalendarBinding4(DataBindingComponent bindingComponent, View root) {
        // Ten slots: 0 to 3 are found by layout tag and 4 to 9 by the ids in viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }
    private CalendarBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observable slots. Slot 0 holds the string field and slot 1 the
        // boolean flag, matching the cases in onFieldChange and the updateRegistration calls.
        super(bindingComponent, root, 2
            , (View) bindings[4]
            , (TextView) bindings[3]
            , (BeautyCalendarView) bindings[8]
            , (RelativeLayout) bindings[7]
            , (TextView) bindings[2]
            , (View) bindings[5]
            , (View) bindings[6]
            , (RecyclerView) bindings[9]
            , (Toolbar) bindings[1]
            );
        this.titleView.setTag(null);
        this.dateView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside both the 0xd and 0xe masks, so a full invalidate refreshes both
                // the text and the visibility.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.dorrotra.maiganapp.viewmodel.EcgCalendarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.dorrotra.maiganapp.viewmodel.EcgCalendarViewModel ViewModel) {
        // Bit 0x4 is also in both masks, so assigning a model, including null, makes the next pass
        // re-read both observables. notifyPropertyChanged(1) reports the variable change to
        // outside listeners before the rebind is scheduled.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. An unknown slot returns false,
        // and the framework then schedules no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDateText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelWeekVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDateText(androidx.databinding.ObservableField<java.lang.String> ViewModelDateText, int fieldId) {
        // fieldId 0 is the id an observable reports when its whole value is set; any other id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWeekVisible(androidx.databinding.ObservableBoolean ViewModelWeekVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock. A change that arrives during this pass
        // sets fresh bits and schedules another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            int viewModelWeekVisibleViewVISIBLEViewGONE= 0;
            androidx.databinding.ObservableField<java.lang.String> viewModelDateText = null;
            androidx.databinding.ObservableBoolean viewModelWeekVisible = null;
            java.lang.String viewModelDateTextGet = null;
            boolean viewModelWeekVisibleGet = false;
            // The model is read once into a local, so the whole pass works on one instance even if
            // setViewModel runs meanwhile.
            com.dorrotra.maiganapp.viewmodel.EcgCalendarViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd combines 0x1 (text changed), 0x4 (model changed) and 0x8 (invalidate).
                // Example: a model swap sets 0x4, and 0x4 & 0xd is nonzero, so the string is
                // re-read.
                if ((dirtyFlags & 0xdL) != 0) {

                        // With a null model the observable stays null, so the listener is dropped
                        // and the text becomes null.
                        if (viewModel != null) {
                            // read viewModel.dateText
                            viewModelDateText = viewModel.monthTitle;
                        }
                        // Moves slot 0's listener to the observable just read, or removes it when
                        // that is null, so later set calls reach onChangeViewModelDateText.
                        updateRegistration(0, viewModelDateText);


                        if (viewModelDateText != null) {
                            // read viewModel.dateText.get()
                            viewModelDateTextGet = viewModelDateText.get();
                        }
                }
                // 0xe combines 0x2, 0x4 and 0x8. When only the text changed (0x1), 0x1 & 0xe is 0
                // and the visibility is left alone.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.weekVisible
                            viewModelWeekVisible = viewModel.notToday;
                        }
                        updateRegistration(1, viewModelWeekVisible);


                        // A null model or flag leaves the boolean false, which maps to View.GONE
                        // below.
                        if (viewModelWeekVisible != null) {
                            // read viewModel.weekVisible.get()
                            viewModelWeekVisibleGet = viewModelWeekVisible.get();
                        }
                    if((dirtyFlags & 0xeL) != 0) {
                        if(viewModelWeekVisibleGet) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                        // read viewModel.weekVisible.get() ? View.VISIBLE : View.GONE
                        viewModelWeekVisibleViewVISIBLEViewGONE = ((viewModelWeekVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            // titleView becomes VISIBLE when the flag is true, and GONE, taking no layout space,
            // when it is false.
            this.titleView.setVisibility(viewModelWeekVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // TextViewBindingAdapter.setText skips the call when the new text equals the current
            // one, so an unchanged value does not reset the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, viewModelDateTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.dateText
        flag 1 (0x2L): viewModel.weekVisible
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidateAll
        flag 4 (0x10L): viewModel.weekVisible.get() == false
        flag 5 (0x20L): viewModel.weekVisible.get() == true
    flag mapping end*/
}
