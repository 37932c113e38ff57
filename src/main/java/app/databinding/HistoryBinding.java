/*
 * Binds a screen with a toolbar, two pull-to-refresh containers, a list and two buttons to a
 * MedicationPlanViewModel2, and swaps between the containers as the view model's empty flag
 * changes. setViewModel sets bit 2, a change to the empty flag sets bit 1 and invalidateAll sets
 * bit 4. Each of these requests a rebind. executeBindings clears the bits under the lock, reads
 * the flag and applies both visibilities together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorrotra.maiganapp.viewmodel.MedicationPlanViewModel2;

public class HistoryBinding extends RelativeRefreshBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout rootLayout;
    /**
     * Starts at -1 with every bit set until the constructor's invalidateAll replaces it with 4.
     */
    private long dirtyFlags = -1L;

    public HistoryBinding(DataBindingComponent bindingComponent, View root) {
        // 8 view slots, indexes 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private HistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 watches the empty flag.
        super(
                bindingComponent,
                root,
                1,
                ((View) bindings[7]),
                ((View) bindings[4]),
                ((RelativeLayout) bindings[5]),
                ((SwipeRefreshLayout) bindings[2]),
                ((SwipeRefreshLayout) bindings[3]),
                ((RecyclerView) bindings[6]),
                ((Toolbar) bindings[1])
        );
        // Both refresh containers, the root and the toolbar are found by binding tag, so those
        // tags are cleared here.
        this.refreshLayout.setTag(null);
        this.secondRefreshLayout.setTag(null);
        this.rootLayout = ((RelativeLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(MedicationPlanViewModel2 viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy and clear under the lock so a change during the pass schedules another one
            // instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        MedicationPlanViewModel2 viewModel = this.viewModel;
        int layoutVisibility = 0;
        int secondLayoutVisibility = 0;
        boolean empty = false;
        if ((dirtyFlags & 7L) != 0) {//7
            ObservableBoolean empty2 = viewModel != null ? viewModel.empty : null;
            // Registering again on every pass makes slot 0 follow the current view model's flag;
            // with no view model this is null and empty stays false.
            updateRegistration(0, empty2);
            empty = empty2 != null ? empty2.get() : false;//是否是空的 默认 false

            // These bits record the branch taken in the local copy only.
            if ((dirtyFlags & 7L) != 0L) {//7
                if (empty) {
                    dirtyFlags = dirtyFlags | 0x10L;
                    dirtyFlags = dirtyFlags | 0x40L;
                } else {
                    dirtyFlags = dirtyFlags | 0x8L;
                    dirtyFlags = dirtyFlags | 0x20L;
                }
            }

            // 空白时显示第二个下拉刷新，否则显示第一个
            layoutVisibility = ((empty ? 0L : 0x8L) != 0) ? 0 : 8;
            // Traced: empty true gives layoutVisibility 8 and secondLayoutVisibility 0 (View.GONE
            // and View.VISIBLE), so refreshLayout hides and secondRefreshLayout shows; empty false
            // gives 0 and 8.
            secondLayoutVisibility = empty ? 0 : 8;
        }

        if ((dirtyFlags & 0x7L) != 0) {//7
            // Both are set in the same pass with opposite values, so after each pass exactly one
            // container is visible.
            this.refreshLayout.setVisibility(layoutVisibility);
            this.secondRefreshLayout.setVisibility(secondLayoutVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 1:
                setViewModel((MedicationPlanViewModel2) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone is enough, since the mask 0x7 in executeBindings includes it.
            this.dirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other slot is ignored.
        switch (localFieldId) {
            case 0://viewModel 的空白状态
                return this.onChangeViewModelField0((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelField0(ObservableBoolean ViewModelEmpty, int fieldId) {
        // ObservableBoolean signals value changes with BR._all; other ids return false and
        // schedule nothing.
        if (fieldId == com.dorrotra.maiganapp.BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    static {
        // Slots 4 to 7 are found by view id; slots 0 to 3 are found by binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.divider, 4);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.btn_history, 5);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.recyclerView, 6);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.btn_add, 7);
    }
}
