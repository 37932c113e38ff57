/*
 * Holds the views of a result screen and accepts a CalibrationViewModel without binding its
 * values. The screen has a toolbar, a title and content text in a scrollable area, two panels and
 * three buttons. Setting the view model only stores it. The dirty bits exist so that the pass
 * scheduled by invalidateAll can clear them, after which hasPendingBindings reports false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.viewmodel.CalibrationViewModel;

public class ResultBinding extends ScrollButtonsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    /**
     * Starts at -1; the constructor's invalidateAll replaces it with 2.
     */
    private long dirtyFlags = -1L;

    public ResultBinding(DataBindingComponent component, View root) {
        this(
                component,
                root,
                mapBindings(component, root, 12, sIncludes, sViewsWithIds)
        );
    }


    private ResultBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // 0 observable slots, since nothing in the view model is observed.
        super(bindingComponent,
                root,
                0,
                ((Button) objects[11]),//重新测量按钮
                ((View) objects[2]),//分隔线
                ((Button) objects[10]),//撤销按钮
                ((Button) objects[7]),
                ((NestedScrollView) objects[5]),//可滑动的内容布局
                ((ConstraintLayout) objects[3]),
                ((ConstraintLayout) objects[8]),
                ((TextView) objects[9]),
                ((Toolbar) objects[1]),//toolbar
                ((TextView) objects[6]),//内容文字
                ((TextView) objects[4])//标题
        );
        this.rootLayout = ((LinearLayout) objects[0]);//根布局
        // The root and the toolbar were found by binding tag, so their tags are cleared here.
        this.rootLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(CalibrationViewModel viewModel) {
        // Only stores the reference; it sets no dirty bit and requests no rebind, because
        // executeBindings reads nothing from it.
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the bits is the whole pass, because no view depends on the view model.
            this.dirtyFlags = 0L;
            return;
        }


    }

    @Override
    public boolean hasPendingBindings() {
        // The read happens under the same lock that invalidateAll and executeBindings use, so it
        // sees their latest write.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 1 is the only variable id accepted; any other id returns false so callers can tell it
        // was ignored.
        if (1 == variableId) {
            setViewModel((CalibrationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so this never needs to schedule a rebind.
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.divider, 2);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.layout_content, 5);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.layout_new, 3);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.layout_old, 8);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.textView5, 9);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.tv_content, 6);
        sViewsWithIds.put(com.xuexiang.xui.R.id.tv_title, 4);
        sViewsWithIds.put(2131296527, 7);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.btn_again, 11);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.btn_revoke, 10);
    }
}
