/*
 * Binds the video page layout: mapBindings finds the root, the toolbar, a video player and a
 * loading bar, and the private constructor passes four of them to the parent class. A
 * VideoViewModel2 set through setVariable with id 1 or setViewModel is only stored, since
 * executeBindings writes nothing. The dirty flag records only whether a pass is due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorrotra.maiganapp.R;

public class VideoBinding extends VideoPageBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starting at -1 reads as pending until the constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.collapsing_toolbar_layout, 2);
        sViewsWithIds.put(R.id.videoPlayer, 3);
        sViewsWithIds.put(R.id.pb_loading, 4);
    }

    public VideoBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        // 5 slots: slots 0 and 1 are found by binding tags and slots 2 to 4 come from the table.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 5, sIncludes, sViewsWithIds));
    }
    private VideoBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // The player at slot 3 is cast to StandardGSYVideoPlayer, so the layout's videoPlayer view
        // must be of that type.
        super(_bindingComponent, _root, 0
            , (android.view.View) _bindings[2]
            , (android.widget.ProgressBar) _bindings[4]
            , (androidx.appcompat.widget.Toolbar) _bindings[1]
            , (com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer) _bindings[3]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) _bindings[0];
        // Clears the binding tags on the root and the toolbar after mapping.
        this.mboundView0.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(_root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the initial -1 with one bit, so hasPendingBindings stays true until
            // executeBindings clears it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int branchFieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only id 1 is accepted; any other id returns false.
            if (1 == variableId) {
                setViewModel((com.dorrotra.maiganapp.viewmodel.VideoViewModel2) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dorrotra.maiganapp.viewmodel.VideoViewModel2 ViewModel) {
        // Stores the model only; no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
