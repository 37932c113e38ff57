/*
 * Connects a comment-entry layout to the data-binding framework: a toolbar, a constrained block
 * holding an edit field, a counter text and two linear layouts. No binding expressions read the
 * view model. The constructor resolves the views into an array for the superclass, clears the tags
 * used to find them, registers the root and triggers one rebind. The rebind only zeroes the dirty
 * mask.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.R;

public class CommentBinding extends EditBinding {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(2131296460, 3);
        viewsWithIds.put(2131296527, 4);
        viewsWithIds.put(R.id.layout_comment, 5);
        viewsWithIds.put(R.id.et, 6);
        viewsWithIds.put(R.id.tv_number, 7);
    }
    // views
    private final LinearLayout mboundView2;

    public CommentBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: 0 to 2 are found by layout tag and 3 to 7 by the ids in viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }
    private CommentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observable slots, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (View) bindings[3]
            , (TextView) bindings[4]
            , (EditText) bindings[6]
            , (ConstraintLayout) bindings[5]
            , (LinearLayout) bindings[0]
            , (Toolbar) bindings[1]
            , (TextView) bindings[7]
            );
        // Slot 2 is the one view this class keeps for itself. Its lookup tag is cleared like those
        // of the other tagged views, because the tag was only needed to find it.
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.bottomLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // invalidateAll runs last so the pending rebind sees every field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class uses, marking a pending full rebind.
                mDirtyFlags = 0x2L;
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
        // Only variable id 1 is recognised; any other id returns false.
        if (1 == variableId) {
            setViewModel((com.dorrotra.maiganapp.viewmodel.CommentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.dorrotra.maiganapp.viewmodel.CommentViewModel ViewModel) {
        // The model is stored only. No dirty bit is set and no rebind is scheduled, because no
        // view depends on it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, a rebind just clears the mask so hasPendingBindings
        // turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
