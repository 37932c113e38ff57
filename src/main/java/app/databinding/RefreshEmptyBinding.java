/*
 * Binds a MedicationRemindViewModel to a list screen. Three text views show date, time and weekday
 * strings, and two observable flags, empty and loading, decide whether the refresh layout and
 * layoutEmpty are shown. Observable changes arrive through onFieldChange as bits 0x1 to 0x10,
 * setViewModel adds 0x20, and invalidateAll sets 0x40; executeBindings consumes them all.
 * Visibility is worked out in stages: empty is read first, and loading is read only when the list
 * is not empty. These stages use extra bits above 0x40 that live only in the local copy of the
 * mask.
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
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.MedicationRemindViewModel;

public class RefreshEmptyBinding extends HealthBindingBase  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bottom, 7);
        sViewsWithIds.put(R.id.iv_set, 8);
        sViewsWithIds.put(R.id.recyclerview, 9);
        sViewsWithIds.put(R.id.layout_refresh_empty, 10);
        sViewsWithIds.put(R.id.layout_empty, 11);
        sViewsWithIds.put(R.id.imageView3, 12);
        sViewsWithIds.put(R.id.textView2, 13);
    }
    // views
    @NonNull
    private final LinearLayout layoutEmpty;

    public RefreshEmptyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is dateText (bit 0x1), slot 1 loading (0x2), slot 2 timeText (0x4), slot 3
        // weekdayText (0x8), and slot 4 empty (0x10).
        switch (localFieldId) {
            case 0 :
                return onChangeFieldText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeFlagEnabled((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeFieldSubtitle((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeFieldCount((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeFlagRefreshing((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFieldText(ObservableField<String> FieldText, int fieldId) {
        // Only fieldId 0, a change to the whole observable, marks the bit. Any other id returns
        // false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlagEnabled(ObservableBoolean FlagEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFieldSubtitle(ObservableField<String> FieldSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFieldCount(ObservableField<String> FieldCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlagRefreshing(ObservableBoolean FlagRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 is in every mask below, so this single bit makes every field be read and every
            // view be written.
            dirtyFlags = 0x40L;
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
        // Only variable id 1 is accepted; any other id returns false.
        if (1 == variableId) {
            setViewModel((MedicationRemindViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable MedicationRemindViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x20 is in every mask below, so swapping the model, even to null, re-reads and
            // re-registers every observable.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set during this pass start another pass
            // instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MedicationRemindViewModel viewModel = this.viewModel;
        java.lang.String viewModelDateTextGet = null;
        java.lang.String viewModelTimeTextGet = null;
        java.lang.String viewModelWeekdayTextGet = null;
        boolean viewModelEmptyGet = false;
        boolean notEmpty = false;
        boolean showContent = false;
        int layoutRefreshVisibility = 0;
        int layoutEmptyVisibility = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelDateText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTimeText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelWeekdayText = null;
        androidx.databinding.ObservableBoolean viewModelEmpty = null;
        androidx.databinding.ObservableBoolean viewModelLoading = null;

        // 0x7f covers every stored bit, 0x1 through 0x40.
        if (((dirtyFlags & 0x7fL) != 0)) {
            // 0x61 is full refresh 0x40, model 0x20, or dateText 0x1. The time and weekday blocks
            // follow the same pattern with 0x4 and 0x8.
            if (((dirtyFlags & 0x61L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.dateText
                    viewModelDateText = viewModel.dateText;
                }
                updateRegistration(0, viewModelDateText);

                if (viewModelDateText != null) {
                    // read viewModel.dateText.get()
                    viewModelDateTextGet = viewModelDateText.get();
                }
            }
            if (((dirtyFlags & 0x64L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.timeText
                    viewModelTimeText = viewModel.timeText;
                }
                updateRegistration(2, viewModelTimeText);

                if (viewModelTimeText != null) {
                    // read viewModel.timeText.get()
                    viewModelTimeTextGet = viewModelTimeText.get();
                }
            }
            if (((dirtyFlags & 0x68L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.weekdayText
                    viewModelWeekdayText = viewModel.weekdayText;
                }
                updateRegistration(3, viewModelWeekdayText);

                if (viewModelWeekdayText != null) {
                    // read viewModel.weekdayText.get()
                    viewModelWeekdayTextGet = viewModelWeekdayText.get();
                }
            }
            // 0x72 is full refresh, model, empty 0x10, or loading 0x2. Loading is in this mask
            // because the layoutEmpty visibility needs the empty value even when only loading
            // changed.
            if (((dirtyFlags & 0x72L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.empty
                    viewModelEmpty = viewModel.empty;
                }
                updateRegistration(4, viewModelEmpty);

                if (viewModelEmpty != null) {
                    // read viewModel.empty.get()
                    viewModelEmptyGet = viewModelEmpty.get();
                }
                // 0x70 leaves out the loading bit, so this branch records the empty value only
                // when empty itself, the model, or a full refresh is dirty.
                if((dirtyFlags & 0x70L) != 0) {
                    if(viewModelEmptyGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                // read !viewModel.empty.get()
                notEmpty = !viewModelEmptyGet;
                // 0x100 marks "not empty" and is the gate for reading loading below; 0x80 marks
                // the opposite.
                if((dirtyFlags & 0x72L) != 0) {
                    if(notEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // read viewModel.empty.get() ? View.GONE : View.VISIBLE
                layoutRefreshVisibility = ((dirtyFlags & 0x70L) != 0 && viewModelEmptyGet) ? View.GONE : View.VISIBLE;
            }
        }
        // Loading is read, and slot 1 re-registered, only when the list is not empty. On an empty
        // pass, slot 1 keeps whatever observable it was last registered to.
        if (((dirtyFlags & 0x100L) != 0)) {
            if (viewModel != null) {
                // read viewModel.loading
                viewModelLoading = viewModel.loading;
            }
            updateRegistration(1, viewModelLoading);

            // read !viewModel.loading.get()
            showContent = !(viewModelLoading != null ? viewModelLoading.get() : false);
        }
        long dirtyFlagsLayoutEmpty = dirtyFlags & 0x72L;
        if (dirtyFlagsLayoutEmpty != 0) {
            // the content is only shown when the list is neither empty nor loading
            if (!notEmpty) {
                showContent = false;
            }
            if(dirtyFlagsLayoutEmpty != 0) {
                if(showContent) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

            // Worked cases: empty false and loading false give VISIBLE; empty false and loading
            // true give INVISIBLE; empty true gives INVISIBLE whatever loading is. INVISIBLE,
            // unlike GONE, keeps the view's space in the layout.
            layoutEmptyVisibility = showContent ? View.VISIBLE : View.INVISIBLE;
        }
        // refreshLayout is written only when empty, the model, or a full refresh is dirty. A
        // loading-only change leaves it as it was.
        if ((dirtyFlags & 0x70L) != 0) {
            this.refreshLayout.setVisibility(layoutRefreshVisibility);
        }
        if ((dirtyFlags & 0x72L) != 0) {
            // layoutEmpty is written whenever empty or loading may have changed, matching the mask
            // that computed its visibility.
            this.layoutEmpty.setVisibility(layoutEmptyVisibility);
        }
        // Each text view is written under the same mask as its read, so a time change does not
        // reset the date or weekday text.
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.valueView1, viewModelDateTextGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.valueView2, viewModelTimeTextGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.valueView3, viewModelWeekdayTextGet);
        }
    }

    private RefreshEmptyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots. Slots 0 to 6 are views found by tag, whose tags
        // are cleared below, and slots 7 to 13 come from sViewsWithIds.
        super(bindingComponent, root, 5, (View) bindings[7], (ImageView) bindings[12], (ImageView) bindings[8],
                (ConstraintLayout) bindings[11], (SwipeRefreshLayout) bindings[6], (SwipeRefreshLayout) bindings[10],
                (RecyclerView) bindings[9], (LinearLayout) bindings[0], (TextView) bindings[13], (Toolbar) bindings[1],
                (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5]);
        this.refreshLayout.setTag(null);
        this.layoutEmpty = (LinearLayout) bindings[2];
        this.layoutEmpty.setTag(null);
        this.listLayout.setTag(null);
        this.toolbar.setTag(null);
        this.valueView1.setTag(null);
        this.valueView2.setTag(null);
        this.valueView3.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with the full-refresh bit 0x40 and schedules the first
        // pass.
        invalidateAll();
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
