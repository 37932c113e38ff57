/*
 * Shows the preparation screen with instruction rows and a guide video, then lets the user go on
 * to the method menu. When the view is created it plays GuideVideo.mp4 from the app's external
 * files directory if the saved flag and the file both show the video is cached; otherwise it asks
 * GuideViewModel to load the video details. A sticky GuideVideoEntity posted on the event bus
 * starts the download, and the isVideoReady callback then plays the file. The listener and bus
 * registrations made in onViewCreated are undone in onDestroyView.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Observable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.dorrotra.domain.entity.net.response.GuideVideoEntity;
import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.R;
import xyz.doikki.videocontroller.StandardVideoController;
import com.dorrotra.maiganapp.activity.LookForPulseMethodActivity;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.VodControlView;
import com.dorrotra.maiganapp.viewmodel.GuideViewModel;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xyz.doikki.videoplayer.controller.BaseVideoController;
import xyz.doikki.videoplayer.player.VideoView;

public class PulsePrepareFragment extends Fragment {

    public static PulsePrepareFragment newInstance() {
        return new PulsePrepareFragment();
    }

    private GuideViewModel viewModel;

    private Observable.OnPropertyChangedCallback videoReadyCallback;

    VideoView player;

    /**
     * Uses the same controller setup as the guide fragment, plus a cover image in the prepare
     * overlay's thumb; Glide.with(this) ties that load to this fragment's lifecycle. Exceptions
     * are printed, and playback is skipped.
     */
    private void playVideo(String videoPath) {
        try {
            BaseVideoController controller = new StandardVideoController(getContext());

            CompleteView completeView = new CompleteView(getContext());
            controller.addControlComponent(completeView);

            VodControlView vodControlView = new VodControlView(getContext());

            controller.addControlComponent(vodControlView);
            PrepareView prepareView = new PrepareView(getContext());
            prepareView.setClickStart();
            ImageView thumb = prepareView.findViewById(R.id.thumb);
            Glide.with(this).load(R.drawable.guidevideo_cover).into(thumb);
            controller.addControlComponent(prepareView);
            player.setVideoController(controller);
            player.setUrl(videoPath);
            player.start();
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    private void setLineText(View view, String text) {
        TextView tv = view.findViewById(R.id.tv);
        tv.setText(text);
    }

    @Override
    public void onPause() {
        super.onPause();
        // When the play state equals 1 the player is released as well; pause is called in either
        // case.
        if (player.getCurrentPlayState() == 1) {
            player.release();
        }
        player.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        player.resume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = ViewModelProviders.of(getActivity())
                .get(GuideViewModel.class);

        // Registered before loading, so a sticky GuideVideoEntity that was already posted is
        // delivered straight away on the main thread.
        EventBus.getDefault().register(this);

        viewModel.setSampleProgress(1);

        // Resolves to <app external files dir>/GuideVideo/GuideVideo.mp4, matching the directory
        // and file name passed to downloadVideo below.
        String videoPath = new File(getContext().getExternalFilesDir(null).getAbsolutePath(), "GuideVideo" + "/" + "GuideVideo" + ".mp4").getAbsolutePath();

        // Attached before the cache check so a ready signal raised during loading is not missed.
        // It plays on any change of isVideoReady without reading the value.
        viewModel.isVideoReady.addOnPropertyChangedCallback(videoReadyCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                playVideo(videoPath);
            }
        });

        // Play the cached video, or fetch it first
        if (SaveUtils.getDownlondVideo() && new File(videoPath).exists()) {
            // Needs both the saved flag and the file on disk; a set flag with a deleted file falls
            // through to loading again.
            playVideo(videoPath);
        } else {
            viewModel.loadGuideVideo(1);
        }

    }

    // Sticky event; removed once handled
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getGuideVideoEntity(GuideVideoEntity videoEntity) {
        // Downloads the URL into directory GuideVideo as GuideVideo.mp4 under tag guideVideo, then
        // removes the sticky event so a later registration does not repeat the download.
        viewModel.downloadVideo(videoEntity.getVideoUrl(), "GuideVideo", "GuideVideo" + ".mp4", "guideVideo");
        EventBus.getDefault().removeStickyEvent(videoEntity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_look_for_pulse_prepare, container, false);
        View type = view.findViewById(R.id.layout_line0);
        View tips = view.findViewById(R.id.layout_line1);
        player = view.findViewById(R.id.player);

        setLineText(type, getString(R.string.watchvideo_txt));
        setLineText(tips, getString(R.string.tips_txt));

        view.findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens the method menu and records step 6 in the shared ViewModel.
                startActivity(LookForPulseMethodActivity.createIntent(getActivity()));
                viewModel.setCurrentStep(6);
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The ViewModel outlives this view, so its listener is removed; the player is then
        // released and the bus registration from onViewCreated is undone.
        viewModel.isVideoReady.removeOnPropertyChangedCallback(videoReadyCallback);
        player.release();
        EventBus.getDefault().unregister(this);
    }
}
