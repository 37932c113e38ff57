/*
 * Holds a toolbar, a divider and a video player view under a linear root, and accepts a
 * VideoViewModel2 without binding any value from it. The constructor resolves the views. The pass
 * it schedules with invalidateAll only clears the dirty bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.viewmodel.VideoViewModel2;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class VideoPlayerBinding2 extends VideoPlayerBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    /**
     * Starts at -1; the constructor's invalidateAll replaces it with 2.
     */
    private long dirtyFlags = -1L;

    public VideoPlayerBinding2(DataBindingComponent component, View root) {
        // 4 view slots, indexes 0 to 3; slots 0 and 1 are found by binding tag and slots 2 and 3
        // through sViewsWithIds.
        this(component, root, mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    private VideoPlayerBinding2(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // 0 observable slots, since no view-model field is watched.
        super(bindingComponent,
                root,
                0,
                (View) objects[2],// 分隔线
                (Toolbar) objects[1],// 标题栏
                (StandardGSYVideoPlayer) objects[3]// 视频控件
        );
        this.rootLayout = ((LinearLayout) objects[0]);// 主要的线性布局
        this.rootLayout.setTag(null);
        // The root and the toolbar were located by binding tag, which is cleared here.
        this.toolbar.setTag(null);

        // 与布局绑定
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(VideoViewModel2 viewModel) {
        // Only stores the reference; it sets no dirty bit and requests no rebind, because a pass
        // reads nothing from it.
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        // 没有要绑定的值，直接返回
        synchronized (this) {
            this.dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True until the pass scheduled by invalidateAll has cleared bit 2.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 1 is the only accepted variable id; other ids return false.
        switch (variableId) {
            case 1:
                setViewModel((VideoViewModel2) variable);
                break;
            default:
                variableSet = false;
                break;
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
        // No observable is registered, so false is returned and no rebind follows.
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.divider, 2);// 分隔线
        sViewsWithIds.put(com.dorrotra.maiganapp.R.id.videoPlayer, 3);// 视频控件
    }
}
