/*
 * Binds a layout with a graph, a list, a toolbar, two text views and an included panel to a view
 * model. Two observables are watched: a visible flag in slot 0, which shows or hides both text
 * views, and a title string in slot 1, which is shown in the empty-text view. The model's
 * visibility state holder is handed to the included panel's binding. Dirty bits are 1 for visible,
 * 2 for title, 4 for a new model and 8 for invalidate, and each view update runs only when a bit
 * of one of its inputs is set. The included binding is contained, so pending checks, invalidation
 * and execution all cascade into it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.RealTimeViewModel;
import com.dorrotra.maiganapp.viewmodel.VisibilityStateHolder;
import com.dorrotra.maiganapp.widget.DynamicGraphView;

public class RealTimeBinding extends GraphListBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        // There are ten binding slots. The included layout sits inside slot 2, and its binding is
        // stored in slot 6.
        includes = new ViewDataBinding.IncludedLayouts(10);
        includes.setIncludes(2, new String[]{"layout_scan_or_disconnect"}, new int[]{6}, new int[]{R.layout.layout_scan_or_disconnect});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.divider1, 5);
        viewsWithIds.put(R.id.graph, 7);
        viewsWithIds.put(R.id.tv_real_time_pw, 8);
        viewsWithIds.put(R.id.recyclerView_pw, 9);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    /**
     * This is the child binding of the included layout, registered through setContainedBinding.
     */
    private final ProgressPanelBinding scanLayout;
    private final LinearLayout linearRoot;
    private long dirtyFlags;

    public RealTimeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    private RealTimeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the visible flag and 1 for the title field.
        super(bindingComponent, root, 2
                , (View) bindings[5]
                , (TextView) bindings[4]
                , (DynamicGraphView) bindings[7]
                , (RecyclerView) bindings[9]
                , (Toolbar) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[8]);
        this.dirtyFlags = -1;
        this.titleText.setTag(null);
        this.linearRoot = (LinearLayout) bindings[0];
        this.linearRoot.setTag(null);
        this.constraintRoot = (ConstraintLayout) bindings[2];
        this.constraintRoot.setTag(null);
        // Assigned before invalidateAll below, which calls scanLayout.invalidateAll and would
        // otherwise hit null.
        this.scanLayout = (ProgressPanelBinding) bindings[6];
        setContainedBinding(scanLayout);
        this.toolbar.setTag(null);
        this.emptyText.setTag(null);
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
        // A pending child counts as pending for this binding too, so forcing pending bindings here
        // also flushes the panel.
        if (scanLayout.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8;
        }
        // The child is invalidated as well, so its next pass rebinds everything, not only the
        // holder passed down.
        scanLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVisibleField((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeTitleField((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 is the whole-object change from ObservableBoolean. It marks bit 1, which masks 13
     * and 15 pick up.
     */
    private boolean onChangeVisibleField(ObservableBoolean visibleField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: setting the title to "x" gives dirtyFlags 2. In executeBindings, 2&12 and 2&13 are
     * 0, so only the mask-14 branch runs: it re-reads the title and sets the text.
     */
    private boolean onChangeTitleField(ObservableField<String> titleField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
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
            setViewModel((RealTimeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 4 falls inside masks 12, 13 and 14, so a new model refreshes every view and the child's
     * holder.
     */
    public void setViewModel(RealTimeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 4;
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
        RealTimeViewModel viewModel = this.viewModel;
        String titleFieldGet = null;
        VisibilityStateHolder visibilityStateHolder = null;
        // Starts as 0, which is View.VISIBLE, but it is applied only under mask 13, which also
        // runs the branch that computes it.
        int viewModelVisibleVisible = 0;
        int dirtyFlagsP2 = (int) (dirtyFlags & 0xf);
        if (dirtyFlagsP2 != 0) {
            // Mask 12 covers only a new model or invalidate. The holder is read as a plain field,
            // not observed, so only those two refresh it.
            long dirtyFlagsP2A = dirtyFlags & 12;
            if (dirtyFlagsP2A != 0) {
                if (viewModel != null) {
                    visibilityStateHolder = viewModel.visibilityState;
                }
            }

            // Mask 13 adds bit 1, the visible flag's own change.
            long dirtyFlagsP2B = dirtyFlags & 13;
            if (dirtyFlagsP2B != 0) {
                ObservableBoolean visibleField = null;
                if (viewModel != null) {
                    visibleField = viewModel.visible;
                }
                updateRegistration(0, visibleField);

                boolean fieldGet = false;
                if (visibleField != null) {
                    fieldGet = visibleField.get();
                }
                if (dirtyFlagsP2B != 0) {
                    if (fieldGet) {
                        dirtyFlags |= 32;
                    } else {
                        dirtyFlags |= 16;
                    }
                }
                // True shows both texts; false uses GONE, so they take no layout space. A null
                // model or field reads as false and hides them.
                if (fieldGet) {
                    viewModelVisibleVisible = View.VISIBLE;
                } else {
                    viewModelVisibleVisible = View.GONE;
                }
            }

            // Mask 14 adds bit 2, the title's change. A null model or field leaves the text null.
            long dirtyFlagsP2C = dirtyFlags & 14;
            if (dirtyFlagsP2C != 0) {
                ObservableField<String> titleField = null;
                if (viewModel != null) {
                    titleField = viewModel.title;
                }
                updateRegistration(1, titleField);

                if (titleField != null) {
                    titleFieldGet = titleField.get();
                }
            }
        }
        if ((dirtyFlags & 13) != 0) {
            this.titleText.setVisibility(viewModelVisibleVisible);
            this.emptyText.setVisibility(viewModelVisibleVisible);
        }
        if ((dirtyFlags & 12) != 0) {
            this.scanLayout.setViewModel(visibilityStateHolder);
        }
        if ((dirtyFlags & 14) != 0) {
            // The binding adapter skips the update when the text content is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText, titleFieldGet);
        }
        // Runs the child's pending bindings in this same pass, after it has received the holder
        // above.
        ViewDataBinding.executeBindingsOn(this.scanLayout);
    }
}
