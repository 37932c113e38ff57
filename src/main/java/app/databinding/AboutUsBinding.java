package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xuexiang.xui.R;

/**
 * Shows the view model's text in tvTitle. Dirty bits: 0x1 means the text field changed, 0x2 means
 * the view model was replaced, and 0x4 means everything must be rebound. The mask 0x7 covers all
 * three.
 */
public class AboutUsBinding extends ProfileHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The value is the view's slot in the bindings array. Slots 0 to 2 (root, toolbar,
        // tvTitle) have no entry here. All slots must stay below the count of 12 given to
        // mapBindings.
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.top, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.iv_logo, 5);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.btn_upgrade_version, 6);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.user_protocol_txt, 7);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.register_privacy_txt, 8);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.ICP_txt, 9);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.copyright_txt, 10);
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.firm_txt, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // Dirty Flag Value for mDirtyFlags;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AboutUsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AboutUsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed fields. Local field 0 is viewModel.versionText, and it must
        // match the case in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x4 is enough because executeBindings tests 0x7.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // 1 is the variable id of the view model
            if (1 == variableId) {
                setViewModel((com.dorrotra.maiganapp.viewmodel.AppVersionViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable com.dorrotra.maiganapp.viewmodel.AppVersionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 makes the next bind re-read viewModel.versionText. notifyPropertyChanged uses the
            // same id 1 that setVariable accepts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelText(androidx.databinding.ObservableField<java.lang.String> ViewModelText, int fieldId) {
        // 0 is BR._all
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
        // Flags are copied and cleared under the lock. A change that arrives during the bind sets
        // a new bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorrotra.maiganapp.viewmodel.AppVersionViewModel viewModel = mViewModel;
        java.lang.String viewModelTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelText = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.versionText
                    viewModelText = viewModel.versionText;
                }
                // Registration runs on every pass, even with null, so it follows a replaced view
                // model's text field.
                updateRegistration(0, viewModelText);


                if (viewModelText != null) {
                    // read viewModel.versionText.get()
                    viewModelTextGet = viewModelText.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null view model or field leaves the value null, and null is passed to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTextGet);
        }
    }
}
