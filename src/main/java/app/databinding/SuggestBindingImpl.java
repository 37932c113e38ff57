/*
 * Binds a suggestion form's layout to the SettingsFormBinding fields and keeps textView8 in sync
 * with the view model's title2 observable. Three dirty bits drive it: 0x1 when title2 reports a
 * change, 0x2 when a new view model is set, and 0x4 from invalidateAll. executeBindings takes and
 * clears the bits under the lock. It then re-registers a listener on the current title2 and writes
 * title2's value into textView8.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.R;

public class SuggestBindingImpl extends SettingsFormBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider1, 3);
        sViewsWithIds.put(com.xuexiang.xui.R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_checkbox_title, 5);
        sViewsWithIds.put(R.id.layout_checkbox0, 6);
        sViewsWithIds.put(R.id.cb0, 7);
        sViewsWithIds.put(R.id.tv0, 8);
        sViewsWithIds.put(R.id.layout_checkbox1, 9);
        sViewsWithIds.put(R.id.cb1, 10);
        sViewsWithIds.put(R.id.tv1, 11);
        sViewsWithIds.put(R.id.layout_checkbox2, 12);
        sViewsWithIds.put(R.id.cb2, 13);
        sViewsWithIds.put(R.id.tv2, 14);
        sViewsWithIds.put(R.id.layout_checkbox3, 15);
        sViewsWithIds.put(R.id.cb3, 16);
        sViewsWithIds.put(R.id.tv3, 17);
        sViewsWithIds.put(R.id.tv_edit_title, 18);
        sViewsWithIds.put(R.id.et_suggest, 19);
        sViewsWithIds.put(R.id.layout_pic, 20);
        sViewsWithIds.put(R.id.tv_pic_title, 21);
        sViewsWithIds.put(R.id.iv_pic, 22);
        sViewsWithIds.put(R.id.btn_submit, 23);
    }
    // views
    private final android.widget.LinearLayout rootLayout4;
    private long mDirtyFlags = -1L;

    public SuggestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private SuggestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observables this binding can watch. updateRegistration uses local
        // field 0, and onFieldChange dispatches that same id.
        super(bindingComponent, root, 1
                , (android.view.View) bindings[3]
                , (android.widget.Button) bindings[23]
                , (android.widget.CheckBox) bindings[7]
                , (android.widget.CheckBox) bindings[10]
                , (android.widget.CheckBox) bindings[13]
                , (android.widget.CheckBox) bindings[16]
                , (android.widget.EditText) bindings[19]
                , (android.widget.ImageView) bindings[22]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
                );
        // Slots 0 to 2 have no entry in the id table, so mapBindings found them by tag. Slot 0 is
        // kept in this class because the superclass takes no argument for it.
        this.rootLayout4 = (android.widget.LinearLayout) bindings[0];
        this.rootLayout4.setTag(null);
        this.toolbar.setTag(null);
        this.textView8.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. Because it lies inside the 0x7 mask in
                // executeBindings, it alone is enough to make the title be read again.
                mDirtyFlags = 0x4L;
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
        if (1 == variableId) {
            setViewModel((com.dorrotra.maiganapp.viewmodel.TitleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.dorrotra.maiganapp.viewmodel.TitleViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x2 marks a new view model, so the next pass reads title2 from it even if no
            // observable has reported a change.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onFieldDataChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true only after setting bit 0x1, which tells the caller a rebind is needed. Any
     * other field id leaves the flags alone.
     */
    private boolean onFieldDataChange(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle2, int fieldId) {
        // field id 0 stands for a change of the whole observable
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a change that arrives during this pass
            // sets a fresh bit. That change gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle21 = null;
        com.dorrotra.maiganapp.viewmodel.TitleViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle2 = null;
        // Every bit this class sets lies inside 0x7, so any pending reason runs this branch. For
        // example, after setViewModel the flags are 0x2, and 0x2 & 0x7 = 0x2.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.title2
                    viewModelTitle2 = viewModel.title2;
                }
                // Registers title2 as local field 0 and replaces the earlier registration, so the
                // old model's observable no longer reaches onFieldChange. A null model or null
                // title2 passes null, which drops the registration.
                updateRegistration(0, viewModelTitle2);


                if (viewModelTitle2 != null) {
                    // read viewModel.title2.get()
                    viewModelTitle21 = viewModelTitle2.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null title, whether from a missing model, a missing title2 or an unset value, is
            // handed to setText as it is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView8, viewModelTitle21);
        }
    }
}
