/*
 * Binds a screen layout to the HomeBinding4 fields. A static table gives each view id a slot from
 * 2 to 32; the public constructor then has mapBindings fill a 33-slot array from the inflated
 * root. The private constructor casts every slot to the superclass's parameter types. setVariable
 * and setViewModel store a view model, but executeBindings has no expressions to apply and only
 * resets the dirty flags. Setting the model therefore changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.R;

public class MineBindingImpl extends HomeBinding4  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers are indexes into the bindings array. Slots 0 and 1 have no id entry and are
     * found by tag. Two ids come from a library's R class rather than the app's, so renaming them
     * there breaks this table.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.iv_setting, 2);
        sViewsWithIds.put(R.id.layout_refresh, 3);
        sViewsWithIds.put(R.id.layout_person, 4);
        sViewsWithIds.put(R.id.iv_avatar, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.iv_wechat, 7);
        sViewsWithIds.put(R.id.tv_wechat, 8);
        sViewsWithIds.put(R.id.iv_qq, 9);
        sViewsWithIds.put(R.id.tv_qq, 10);
        sViewsWithIds.put(R.id.layout_un_bind, 11);
        sViewsWithIds.put(R.id.iv_bind, 12);
        sViewsWithIds.put(R.id.tv_bind, 13);
        sViewsWithIds.put(R.id.layout_bind, 14);
        sViewsWithIds.put(com.xuexiang.xui.R.id.iv_icon, 15);
        sViewsWithIds.put(com.xuexiang.xui.R.id.tv_title, 16);
        sViewsWithIds.put(R.id.iv_arrow, 17);
        sViewsWithIds.put(R.id.tv_sync_time, 18);
        sViewsWithIds.put(R.id.recyclerView_data, 19);
        sViewsWithIds.put(R.id.recyclerView_tool, 20);
        sViewsWithIds.put(R.id.recyclerView_service, 21);
        sViewsWithIds.put(R.id.recyclerView_bought_service, 22);
        sViewsWithIds.put(R.id.layout_questionnaire, 23);
        sViewsWithIds.put(R.id.iv_questionnaire, 24);
        sViewsWithIds.put(R.id.layout_bg_request, 25);
        sViewsWithIds.put(R.id.iv_bg_request, 26);
        sViewsWithIds.put(R.id.layout_bg_join, 27);
        sViewsWithIds.put(R.id.iv_bg_join, 28);
        sViewsWithIds.put(R.id.layout_service, 29);
        sViewsWithIds.put(R.id.service_view_pager, 30);
        sViewsWithIds.put(R.id.view_empty, 31);
        sViewsWithIds.put(R.id.layout_dots, 32);
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll then narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1L;

    public MineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 33 is one more than the highest slot, 32, so every index that the table and the private
        // constructor use is in range. Raising a slot in the table means raising this count too.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private MineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the type of the view at that slot, or construction throws
        // ClassCastException. Argument order follows the HomeBinding4 constructor, not slot order;
        // for example, the first argument is slot 17 and the second is slot 5.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[17]
                , (com.xuexiang.xui.widget.imageview.RadiusImageView) bindings[5]
                , (com.xuexiang.xui.widget.imageview.RadiusImageView) bindings[28]
                , (com.xuexiang.xui.widget.imageview.RadiusImageView) bindings[26]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[9]
                , (com.xuexiang.xui.widget.imageview.RadiusImageView) bindings[24]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[32]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (androidx.recyclerview.widget.RecyclerView) bindings[22]
                , (androidx.recyclerview.widget.RecyclerView) bindings[19]
                , (androidx.recyclerview.widget.RecyclerView) bindings[21]
                , (androidx.recyclerview.widget.RecyclerView) bindings[20]
                , (android.widget.LinearLayout) bindings[0]
                , (androidx.core.view.BetterViewPager) bindings[30]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[8]
                , (android.view.View) bindings[31]
                );
        // Clears this view's tag now that mapBindings has finished reading it.
        this.layout2.setTag(null);
        setRootTag(root);
        // Must run last, after every view and tag is set. It schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class ever sets. Any nonzero value keeps
                // hasPendingBindings true until executeBindings resets it.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable this binding takes. Other ids return false and skip the cast,
        // while a value of the wrong type with id 1 throws ClassCastException.
        if (1 == variableId) {
            setViewModel((com.dorrotra.maiganapp.viewmodel.MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the model; it sets no dirty bit and requests no rebind.
     */
    public void setViewModel(com.dorrotra.maiganapp.viewmodel.MineViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zeroing the flags is all this pass does, which ends the pending state reported by
        // hasPendingBindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
