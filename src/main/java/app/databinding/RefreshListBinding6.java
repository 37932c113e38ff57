/*
 * Binds a list layout with two swipe-refresh containers to a view model's observable refreshing
 * flag, so that one container is visible and the other gone. Dirty bits are 1 for a flag change, 2
 * for a new model and 4 for invalidate; callbacks and setters set them and request a rebind.
 * executeBindings takes and clears the bits under the lock, re-registers the flag in observable
 * slot 0 and applies both visibilities together. For example, refreshing true gives secondRefresh
 * VISIBLE and listRefresh GONE, while false or no model gives the reverse.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.FriendDealRequestViewModel;

public class RefreshListBinding6 extends ListRefreshBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Only the divider and the list are found by id. Slots 0 to 3 are found by their binding
        // tags.
        viewsWithIds.put(R.id.divider1, 4);
        viewsWithIds.put(R.id.recycler_view, 5);
    }

    private long dirtyFlags;

    public RefreshListBinding6(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private RefreshListBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, also serves as linearContent, so this class keeps no separate root
        // field.
        super(bindingComponent, root, 1
                , (View) bindings[4]
                , (SwipeRefreshLayout) bindings[2]
                , (SwipeRefreshLayout) bindings[3]
                , (RecyclerView) bindings[5]
                , (LinearLayout) bindings[0]
                , (Toolbar) bindings[1]);
        this.dirtyFlags = -1;

        // Tags on slots 0 to 3 served only the mapBindings lookup and are cleared now that the
        // views are held in fields.
        this.listRefresh.setTag(null);
        this.secondRefresh.setTag(null);
        this.linearContent.setTag(null);
        this.toolbar.setTag(null);

        // Stores this binding on the root view so it can later be looked up from that view.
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
            // The invalidate bit alone falls inside mask 7, so the next pass recomputes both
            // visibilities.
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
     * fieldId 0 is the whole-object change on set. Returning true makes the base class schedule a
     * rebind after bit 1 is set.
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
        // Variable id 1 is the only one accepted; any other id returns false.
        if (1 == variableId) {
            setViewModel((FriendDealRequestViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 2 marks a new model. notifyPropertyChanged(1) tells observers of this binding that
     * variable 1 changed.
     */
    public void setViewModel(FriendDealRequestViewModel viewModel) {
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
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FriendDealRequestViewModel viewModel = this.viewModel;
        // Both start as 0 (VISIBLE) but are applied only under mask 7, the same mask that computes
        // them.
        int secondRefreshVisibleGone = 0;
        int listRefreshVisibleGone = 0;
        int dirtyFlagsP2 = (int) (dirtyFlags & 7);
        if (dirtyFlagsP2 != 0) {
            ObservableBoolean refreshingField = null;
            if (viewModel != null) {
                refreshingField = viewModel.refreshing;
            }
            // Moves the slot 0 listener to the current model's flag, or only unregisters when the
            // model is null.
            updateRegistration(0, refreshingField);

            boolean fieldGet = false;
            if (refreshingField != null) {
                fieldGet = refreshingField.get();
            }
            long dirtyFlagsP1 = dirtyFlags;
            if (dirtyFlagsP2 != 0) {
                if (fieldGet) {
                    dirtyFlagsP1 |= 16;
                    dirtyFlagsP1 |= 64;
                } else {
                    dirtyFlagsP1 |= 8;
                    dirtyFlagsP1 |= 32;
                }
            }
            dirtyFlags = dirtyFlagsP1;

            // The two values are always opposite, so the containers swap instead of both showing.
            if (fieldGet) {
                secondRefreshVisibleGone = View.VISIBLE;
            } else {
                secondRefreshVisibleGone = View.GONE;
            }

            if (fieldGet) {
                listRefreshVisibleGone = View.GONE;
            } else {
                listRefreshVisibleGone = View.VISIBLE;
            }
        }
        if ((dirtyFlags & 7) != 0) {
            this.listRefresh.setVisibility(listRefreshVisibleGone);
            this.secondRefresh.setVisibility(secondRefreshVisibleGone);
        }
    }
}
