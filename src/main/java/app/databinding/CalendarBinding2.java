/*
 * Keeps three views in step with a PwDayViewModel. textView7 shows only while today is true,
 * imageView turns INVISIBLE while otherUser is true, and tvContent shows monthTitle. Setting the
 * view model, or a change to one of its three observables, ORs a bit into mDirtyFlags under the
 * lock and requests a rebind. executeBindings takes and clears those bits, re-reads and
 * re-registers only the observables they name, then writes the matching views. The bits are 0x1
 * today, 0x2 otherUser, 0x4 monthTitle, 0x8 view model and 0x10 full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.R;

public class CalendarBinding2 extends CalendarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5 to 11 are views with ids but no expressions; slots 0 to 4 are the bound views
        // whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.anchor, 5);
        sViewsWithIds.put(R.id.layout_week, 6);
        sViewsWithIds.put(R.id.btn_graph, 7);
        sViewsWithIds.put(R.id.layout_date, 8);
        sViewsWithIds.put(R.id.layout_refresh_list, 9);
        sViewsWithIds.put(R.id.calendarView, 10);
        sViewsWithIds.put(R.id.rv_list, 11);
    }

    //region variables
    private long mDirtyFlags = -1L;
    //endregion

    //region constructor
    public CalendarBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots, 0 to 11, hold both the bound views and the id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CalendarBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots, one for each case in onFieldChange.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.dorrotra.maiganapp.widget.calendarView.BeautyCalendarView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
        );
        // Clears the tag of each bound view now that the bindings array has located it.
        this.textView7.setTag(null);
        this.imageView.setTag(null);
        this.tvContent.setTag(null);
        this.tvMoxibustionPlanDetailNone.setTag(null);
        this.tvOne.setTag(null);
        setRootTag(root);
        // Replaces the -1 start value with the full-invalidation bit and schedules the first
        // complete pass.
        invalidateAll();
    }

    //endregion

    //region public methods
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit left set, including the -1 start value before invalidateAll, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in every mask executeBindings uses (0x19, 0x1a, 0x1c), so it alone
                // refreshes all three views.
                mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is handled; any other id returns false and leaves the binding unchanged.
        if (1 == variableId) {
            setViewModel((com.dorrotra.maiganapp.viewmodel.PwDayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dorrotra.maiganapp.viewmodel.PwDayViewModel ViewModel) {
        // With a null view model every observable is skipped, so textView7 becomes GONE, imageView
        // VISIBLE, and tvContent gets a null text.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in all three masks, so each observable is re-read and its slot re-registered
            // on the new view model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    //endregion

    //region Property Changed Invalidate
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Slots follow updateRegistration: 0 today, 1 otherUser, 2 monthTitle. An unknown slot
        // reports no change.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelFirstFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            }
            case 1: {
                return onChangeViewModelSecondFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            }
            case 2: {
                // The cast is unchecked; slot 2 is registered only with monthTitle, an
                // ObservableField<String>.
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelFirstFlag(ObservableBoolean ViewModelFirstFlag, int fieldId) {
        // Only fieldId 0, the whole-value change, marks the bit dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSecondFlag(ObservableBoolean ViewModelSecondFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    //endregion

    //region Execute Bindings
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a change during this pass sets a bit that
            // stays for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorrotra.maiganapp.viewmodel.PwDayViewModel viewModel = this.mViewModel;
        boolean viewModelFirstFlag = false;
        boolean viewModelSecondFlag = false;
        int viewModelFirstFlagViewVISIBLEViewGONE = 0;
        int viewModelSecondFlagViewINVISIBLEViewVISIBLE = 0;
        java.lang.String viewModelTitle = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is today, the view model or full invalidation.
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableBoolean viewModelFirstFlagObservable = null;
                // The observable read here is viewModel.today, registered in slot 0 so its later
                // set() calls reach onChangeViewModelFirstFlag.
                if (viewModel != null) {
                    // read viewModel.firstFlag
                    viewModelFirstFlagObservable = viewModel.today;
                }
                updateRegistration(0, viewModelFirstFlagObservable);
                if (viewModelFirstFlagObservable != null) {
                    viewModelFirstFlag = viewModelFirstFlagObservable.get();
                }

                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelFirstFlag) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // Example: today true gives View.VISIBLE for textView7, and false gives View.GONE.
                if((dirtyFlags & 0x19L) != 0) {
                        // read viewModel.firstFlag ? View.VISIBLE : View.GONE
                        viewModelFirstFlagViewVISIBLEViewGONE = ((viewModelFirstFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableBoolean viewModelSecondFlagObservable = null;
                // Reads viewModel.otherUser for slot 1, under mask 0x1a.
                if (viewModel != null) {
                    // read viewModel.secondFlag
                    viewModelSecondFlagObservable = viewModel.otherUser;
                }
                updateRegistration(1, viewModelSecondFlagObservable);
                if (viewModelSecondFlagObservable != null) {
                    viewModelSecondFlag = viewModelSecondFlagObservable.get();
                }

                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelSecondFlag) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // The mapping is inverted: otherUser true hides imageView with INVISIBLE, which
                // keeps its space in the layout, and false shows it.
                if((dirtyFlags & 0x1aL) != 0) {
                        // read viewModel.secondFlag ? View.INVISIBLE : View.VISIBLE
                        viewModelSecondFlagViewINVISIBLEViewVISIBLE = ((viewModelSecondFlag) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                }
            }
            // monthTitle goes in slot 2; a null view model or an unset field leaves the title
            // null.
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableField<String> viewModelTitleObservable = null;
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitleObservable = viewModel.monthTitle;
                }
                updateRegistration(2, viewModelTitleObservable);
                if (viewModelTitleObservable != null) {
                    viewModelTitle = viewModelTitleObservable.get();
                }
            }
        }
        // Each view is written only when its own mask is dirty, so a monthTitle change alone
        // touches only tvContent.
        if ((dirtyFlags & 0x1aL) != 0) {
            this.imageView.setVisibility(viewModelSecondFlagViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.textView7.setVisibility(viewModelFirstFlagViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // TextViewBindingAdapter.setText compares against the current text before setting it,
            // so an unchanged title does not reset tvContent.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, viewModelTitle);
        }
    }
    //endregion
}
