/*
 * Plays a video in a full-featured player screen. createIntent passes the URL, and initData
 * configures the player controls and rotation handling, observes the view model's file and loading
 * state, then asks the view model to load the URL. Each delivered file is played as a local file
 * URI, and lifecycle callbacks pause, resume and release the player.
 */
package com.dorrotra.maiganapp.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.lifecycle.Observer;

import butterknife.Bind;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.activity.BaseActivity;
import com.dorrotra.maiganapp.viewmodel.VideoViewModel2;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.io.File;

public class VideoActivity extends BaseActivity<VideoViewModel2> {
    @Bind(R.id.progress_bar)
    ProgressBar progressBar;
    /**
     * 视频播放
     */
    @Bind(R.id.videoPlayer)
    StandardGSYVideoPlayer videoPlayer;

    private OrientationUtils orientationUtils;

    public static Intent createIntent(Context context, String url) {
        Intent intent = new Intent(context, VideoActivity.class);
        // initData reads the URL back under the same "URL" key.
        intent.putExtra("URL", url);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initWindow();

        String url = getIntent().getStringExtra("URL");

        videoPlayer.getTitleTextView().setVisibility(View.GONE);//隐藏标题栏
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);//显示返回键
        videoPlayer.getFullscreenButton().setVisibility(View.VISIBLE);//显示全屏按钮

        //设置旋转
        orientationUtils = new OrientationUtils(this, videoPlayer);
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orientationUtils.resolveByClick();
            }
        });
        //是否可以滑动界面改变进度，声音等
        videoPlayer.setIsTouchWiget(true);
        // 设置返回按键功能
        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        viewModel.videoFile.observe(this, new Observer<File>() {
            @Override
            public void onChanged(File file) {
                String videoUrl = Uri.fromFile(file).toString();

                videoPlayer.setUp(videoUrl, false, "");
                videoPlayer.startPlayLogic();
            }
        });
        viewModel.loading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean loading) {
                // A null value leaves the progress bar as it is.
                if (loading != null) {
                    progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
                }
            }
        });

        // Called only after both observers are registered, so values the view model sets reach the
        // player and progress bar.
        viewModel.loadVideo(url);
    }

    @Override
    protected void onDestroy() {
        if (orientationUtils != null) {
            // Detaches the orientation helper's listener before the activity goes away.
            orientationUtils.releaseListener();
        }
        // Releases through the player library's shared manager, which covers all its videos, not
        // just this screen's.
        com.shuyu.gsyvideoplayer.GSYVideoManager.releaseAllVideos();
        videoPlayer.setVideoAllCallBack(null);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Keeps playback in step with the activity: it pauses when the activity leaves the
        // foreground and resumes in onResume.
        videoPlayer.onVideoPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }
}
