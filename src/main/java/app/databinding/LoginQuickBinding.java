/*
 * Binds the quick-login layout to its views without binding any data. The static table maps
 * seventeen view ids to slots in the array that mapBindings fills, and the private constructor
 * passes those slots to the parent class in its parameter order. The remaining methods only track
 * whether a binding pass is due: invalidateAll sets a bit and executeBindings clears it, because
 * nothing is read or written. Construction goes through the public constructor, which maps the
 * view tree before the private one reads the array.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorrotra.maiganapp.R;

public class LoginQuickBinding extends HomeCardBinding  {

    /**
     * Null means mapBindings gets no include table, so no nested binding is created for this
     * layout.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps resource ids of untagged views to their slot in the bindings array; slot 0 is the root,
     * found by its binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starting at -1 sets every bit, so the binding reads as pending until the constructor's
     * invalidateAll replaces the value with 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider1, 1);
        sViewsWithIds.put(R.id.tv_second_title, 2);
        sViewsWithIds.put(R.id.constraintLayout4, 3);
        sViewsWithIds.put(com.xuexiang.xui.R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_title_tips, 5);
        sViewsWithIds.put(R.id.number_logo, 6);
        sViewsWithIds.put(R.id.tv_carrier_name, 7);
        sViewsWithIds.put(R.id.tv_change_phone, 8);
        sViewsWithIds.put(R.id.layout_bottom, 9);
        sViewsWithIds.put(R.id.divider3, 10);
        sViewsWithIds.put(R.id.tv_login_quick, 11);
        sViewsWithIds.put(R.id.iv_QQ, 12);
        sViewsWithIds.put(R.id.iv_wechat, 13);
        sViewsWithIds.put(R.id.iv_accounnt, 14);
        sViewsWithIds.put(R.id.tv_QQ, 15);
        sViewsWithIds.put(R.id.tv_wechat, 16);
        sViewsWithIds.put(R.id.tv_account, 17);
    }

    public LoginQuickBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        // 18 is the array length: slot 0 for the root plus slots 1 to 17 from the table.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 18, sIncludes, sViewsWithIds));
    }
    private LoginQuickBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // The 0 means no observable fields are tracked, and each cast must match the slot the view
        // was mapped to; for example, slot 3 is constraintLayout4 and slot 12 is iv_QQ.
        super(_bindingComponent, _root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) _bindings[3]
            , (android.view.View) _bindings[1]
            , (android.view.View) _bindings[10]
            , (android.widget.ImageView) _bindings[14]
            , (android.widget.ImageView) _bindings[12]
            , (android.widget.ImageView) _bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) _bindings[9]
            , (android.widget.ImageView) _bindings[6]
            , (android.widget.TextView) _bindings[17]
            , (android.widget.TextView) _bindings[7]
            , (android.widget.TextView) _bindings[8]
            , (android.widget.TextView) _bindings[11]
            , (android.widget.TextView) _bindings[15]
            , (android.widget.TextView) _bindings[2]
            , (android.widget.ImageView) _bindings[4]
            , (android.widget.TextView) _bindings[5]
            , (android.widget.TextView) _bindings[16]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) _bindings[0];
        // Clearing the tag mapBindings used to find the root leaves the view's tag free for other
        // use.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock guards mDirtyFlags, which invalidateAll and executeBindings also change under
        // the same monitor.
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning a single bit, instead of OR-ing one in, discards the initial -1.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int branchFieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {

        // Returns true for every id and keeps nothing, since executeBindings has no value to
        // apply.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag makes hasPendingBindings return false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
