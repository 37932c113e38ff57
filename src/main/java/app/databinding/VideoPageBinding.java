/*
 * Base binding for a video page. It stores a ProgressBar, toolbar and StandardGSYVideoPlayer from
 * a subclass and keeps a protected VideoViewModel2 slot that this class never assigns.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.viewmodel.VideoViewModel2;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public abstract class VideoPageBinding extends ViewDataBinding {
    public final View root;
    public final ProgressBar progressBar;
    public final Toolbar toolbar;
    public final StandardGSYVideoPlayer videoPlayer;
    protected VideoViewModel2 mViewModel;

    protected VideoPageBinding(Object _bindingComponent, View _root, int _localFieldCount, View root, ProgressBar progressBar, Toolbar toolbar, StandardGSYVideoPlayer videoPlayer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.videoPlayer = videoPlayer;
    }
}
