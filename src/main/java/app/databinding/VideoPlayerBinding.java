/*
 * Holds a header, a toolbar and a video player view as public final fields, plus a view model
 * slot. The constructor forwards the root and the observable slot count to ViewDataBinding and
 * stores the views in parameter order.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.viewmodel.VideoViewModel2;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public abstract class VideoPlayerBinding extends ViewDataBinding {

    public final View headerView;
    public final Toolbar toolbar;
    public final StandardGSYVideoPlayer videoPlayer;
    /**
     * This field starts as null; it is protected and not final, so a subclass can assign it later.
     */
    protected VideoViewModel2 viewModel;

    protected VideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View headerView
            , Toolbar toolbar
            , StandardGSYVideoPlayer videoPlayer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.toolbar = toolbar;
        this.videoPlayer = videoPlayer;
    }
}
