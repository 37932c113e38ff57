/*
 * Binds a layout with a title, two dividers, a description and a list to a view model whose
 * observable refreshing flag decides whether the title is enabled. A dirty bitmask records pending
 * work: bit 1 for a flag change, bit 2 for a new view model and bit 4 for a full invalidate.
 * Setters and change callbacks set bits and ask for a rebind. executeBindings later takes and
 * clears the mask, moves the flag listener to the current model and pushes the value to the view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.PersonalInfoViewModel;

public class BpListBinding extends RecyclerPanelBinding {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        // Maps view ids to slots in the six-entry bindings array. Slots 0 (root) and 1 (title) are
        // found by their binding tags instead, and the constructor clears those tags.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.divider2, 2);
        viewsWithIds.put(R.id.divider3, 3);
        viewsWithIds.put(R.id.tv_desc, 4);
        viewsWithIds.put(R.id.recyclerView_bp, 5);
    }

    private final LinearLayout rootLayout;
    private long dirtyFlags;

    public BpListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private BpListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (TextView) bindings[1]
                , (View) bindings[2]
                , (View) bindings[3]
                , (RecyclerView) bindings[5]
                , (TextView) bindings[4]);
        // A value of -1 marks every bit dirty until invalidateAll below narrows it to 4.
        this.dirtyFlags = -1;
        this.titleText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 instead of or-ing it is enough, because mask 7 in executeBindings treats
            // any set bit as a full refresh.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeRefreshingField((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 is the whole-object change that ObservableBoolean reports on set. Returning true
     * makes the base class schedule a rebind. Example: setting refreshing to true gives dirtyFlags
     * 1, and executeBindings then enables the title.
     */
    private boolean onChangeRefreshingField(ObservableBoolean refreshingField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the only one accepted. Any other id returns false, so the caller knows
        // this layout lacks that variable.
        if (1 == variableId) {
            setViewModel((PersonalInfoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 2 and notifies property 1, so observers of this binding hear of the new model.
     */
    public void setViewModel(PersonalInfoViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The mask is copied and cleared under the lock. A change that arrives mid-bind then sets
        // fresh bits for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PersonalInfoViewModel viewModel = this.viewModel;
        boolean refreshingFieldGet = false;
        int dirtyFlagsP2 = (int) (dirtyFlags & 7);
        if (dirtyFlagsP2 != 0) {
            ObservableBoolean refreshingField = null;
            if (viewModel != null) {
                refreshingField = viewModel.refreshing;
            }
            // Moves the slot 0 listener to the current model's flag. With a null model it only
            // unregisters, and the title falls back to disabled.
            updateRegistration(0, refreshingField);

            if (refreshingField != null) {
                refreshingFieldGet = refreshingField.get();
            }
        }
        if ((dirtyFlags & 7) != 0) {
            this.titleText.setEnabled(refreshingFieldGet);
        }
    }
}
