/*
 * Binds a firmware upgrade layout. The public constructor has the data binding library walk the
 * inflated view tree into a 19-slot array, and the private constructor casts each slot and hands
 * it to the superclass in that class's parameter order. A view model can be attached through
 * setVariable or setViewModel, but no binding step reads it, so executeBindings only clears the
 * dirty flags. Those flags go from all bits set at creation, to 0x2 after invalidateAll, to 0
 * after executeBindings, and hasPendingBindings reports whether that last step is still due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.FirmwareUpgradeViewModel;

public class FirmwareUpgradeBindingImpl extends FirmwareUpgradeBinding  {

    private static final IncludedLayouts sIncludes;
    /**
     * Maps each view ID to its slot in the bindings array. Slot 0 is the root and is not listed,
     * so the IDs fill slots 1 through 18.
     */
    private static final SparseIntArray sViewsWithIds;
    static  {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sdv_header, 1);
        sViewsWithIds.put(R.id.iv_phone, 2);
        sViewsWithIds.put(R.id.iv_progress, 3);
        sViewsWithIds.put(R.id.tv_progress, 4);
        sViewsWithIds.put(R.id.iv_bracelet, 5);
        sViewsWithIds.put(R.id.layout_arrow0, 6);
        sViewsWithIds.put(R.id.iv_arrow0, 7);
        sViewsWithIds.put(R.id.iv_arrow1, 8);
        sViewsWithIds.put(R.id.iv_arrow2, 9);
        sViewsWithIds.put(R.id.layout_arrow1, 10);
        sViewsWithIds.put(R.id.iv_arrow3, 11);
        sViewsWithIds.put(R.id.iv_arrow4, 12);
        sViewsWithIds.put(R.id.iv_arrow5, 13);
        sViewsWithIds.put(com.xuexiang.xui.R.id.tv_title, 14);
        sViewsWithIds.put(R.id.textView, 15);
        sViewsWithIds.put(R.id.layout_log, 16);
        sViewsWithIds.put(R.id.tv_log_title, 17);
        sViewsWithIds.put(R.id.tv_log, 18);
    }

    // views
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, so a rebind is reported as pending even before the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FirmwareUpgradeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count of 19 covers slots 0 through 18; a smaller count would leave no room for the
        // highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FirmwareUpgradeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter list, not slot order. For example, slot 7
        // (iv_arrow0) is passed first, and slot 1 (sdv_header) thirteenth.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the view lookup read on the root; setRootTag then stores this binding on
        // the root view so the library can find it from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, so every field is assigned before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 1 is accepted; any other id changes nothing and returns false, telling the
        // caller the variable does not belong to this binding.
        boolean variableSet = true;
        // variable id 1 is the view model
        if (1 == variableId) {
            setViewModel((com.dorrotra.maiganapp.viewmodel.FirmwareUpgradeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(FirmwareUpgradeViewModel ViewModel) {
        // Only stores the reference; it sets no dirty bit and requests no rebind.
        this.viewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call reserves 0 observable local fields, and returning false means no change
        // ever marks this binding dirty.
        return false;
    }

}
