/*
 * Walks the user through a six-step positioning guide for one of three methods, showing a video or
 * image, instruction text and a progress bar at each step. An activity-scoped PulseGuideViewModel
 * drives it. A pulseProgress value of 2, 3 or 4 selects the method into videoType and pushes the
 * current step into pulseCount, and the pulseCount observer dispatches to the matching show*Step
 * method. The back and next buttons move the step field and write it back to pulseCount, so every
 * screen change goes through that observer. For two-line steps 4 to 6, a video that is not on disk
 * is fetched, a posted GuideVideoEntity starts its download, and the downloaded flag triggers
 * playback.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Observable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.dorrotra.domain.entity.net.response.GuideVideoEntity;
import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.R;
import xyz.doikki.videocontroller.StandardVideoController;
import com.dorrotra.maiganapp.activity.LookForPulsePWActivity;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.VodControlView;
import com.dorrotra.maiganapp.viewmodel.PulseGuideViewModel;

import java.io.File;

import appinfo.AppInfo;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xyz.doikki.videoplayer.controller.BaseVideoController;
import xyz.doikki.videoplayer.player.VideoView;

public class PulseGuideFragment extends Fragment {
    public static PulseGuideFragment newInstance() {
        return new PulseGuideFragment();
    }

    private PulseGuideViewModel viewModel;

    /**
     * Kept so onDestroyView can remove exactly this listener from the ViewModel's downloaded
     * field, which outlives the view.
     */
    private Observable.OnPropertyChangedCallback downloadedCallback;

    private static final android.os.Handler handler = new android.os.Handler();



    private ZzHorizontalProgressBar progressBar;
    private TextView detailText;
    private TextView titleText;
    private ImageView imageView;
    private Button backButton;
    private Button nextButton;

    /**
     * Used by every step handler and by the pause, resume and destroy hooks; it is bound in
     * onCreateView, so those hooks rely on the view having been created.
     */
    VideoView player;
    /**
     * Current step, 1 to 6, shared by the buttons, the show*Step dispatch and getGuideVideoEntity.
     * The buttons keep it in range: back at 1 leaves the guide and next at 6 opens the next
     * activity, and neither changes the step in those cases.
     */
    private int step = 1;
    /**
     * Method chosen through pulseProgress: 2 is feel the pulse, 3 is carpal, 4 is two-line. It
     * stays 0 until one of these arrives, and while it is 0 the pulseCount observer draws nothing.
     */
    private int videoType;

    /**
     * Target file of the pending two-line video. showTwoLineStep sets it before fetching, so the
     * downloaded callback later plays the file for the step that asked for it.
     */
    String videoPath;

    GuideVideoEntity guideVideo;

    /**
     * Builds a fresh controller with completion, playback-control and prepare overlays on every
     * call, then points the player at the given path or URI and starts it. Any exception is
     * printed and swallowed, so a bad path leaves the player idle without stopping the guide.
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

            controller.addControlComponent(prepareView);
            player.setVideoController(controller);
            player.setUrl(videoPath);
            player.start();
        } catch (Exception e) {
            e.printStackTrace();

        }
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


    /**
     * Builds the file name from the directory prefix and the step, e.g. "TwoLineVideo" and 5 give
     * "TwoLineVideo5.mp4", the same name showTwoLineStep checks for. It then hands the name to the
     * ViewModel together with the cache tag.
     */
    public void downloadVideo(String URL, String path, int step, String tag) {

        String fileName = path + step + ".mp4";

        viewModel.downloadGuideVideo(URL, path, fileName, tag);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so this fragment shares pulseProgress, pulseCount and the state
        // calls with the method menu fragment.
        viewModel = ViewModelProviders.of(getActivity())
                .get(PulseGuideViewModel.class);
        // Registering delivers any pending sticky GuideVideoEntity at once on the main thread.
        // videoType may still be 0 at that point, and then the event is only removed.
        EventBus.getDefault().register(this);

        guideVideo = new GuideVideoEntity();


        // Plays only when the flag reads true, so a reset to false does not start playback. It
        // plays whatever videoPath showTwoLineStep set last.
        viewModel.downloaded.addOnPropertyChangedCallback(downloadedCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (viewModel.downloaded.get()) {
                    playVideo(videoPath);
                }

            }
        });

        // Tied to the view lifecycle, so this observer detaches by itself when the view is
        // destroyed and, unlike the downloaded callback, needs no manual removal.
        viewModel.pulseCount.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer i) {
                // Dispatch reads the current videoType, so pulseProgress must set it before the
                // count is pushed; any other type leaves the screen unchanged.
                switch (videoType) {
                    case 2:
                        showFeelPulseStep(i);
                        break;
                    case 3:
                        showCarpalStep(i);
                        break;

                    case 4:
                        showTwoLineStep(i);
                        break;

                }

            }
        });

        // Choosing a method sets videoType and the title, then re-pushes the current step so the
        // pulseCount observer draws it. Because LiveData replays its latest value to a new
        // observer, a method chosen before this view existed is applied as soon as observation
        // starts. Values other than 2, 3 and 4, such as the 1 the menu sets, are ignored.
        viewModel.pulseProgress.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer i) {
                switch (i) {
                    case 2:
                        videoType = 2;
                        titleText.setText(R.string.feel_the_pulse_positioning_title);
                        viewModel.setPulseCount(step);
                        break;

                    case 3:
                        videoType = 3;
                        titleText.setText(R.string.carpal_positioning_title);
                        viewModel.setPulseCount(step);
                        break;


                    case 4:
                        videoType = 4;
                        titleText.setText(R.string.two_line_positioning_title);
                        viewModel.setPulseCount(step);
                        break;

                }

            }
        });


    }

    /**
     * Rounds to the nearest whole percent. Step 1 of 6 gives 16.67, so 17, and step 4 gives 66.67,
     * so 67. A zero denominator throws an exception and no division takes place.
     */
    public int calculatePercent(int numerator, int denominator) {
        if (denominator == 0) {
            throw new IllegalArgumentException("Denominator cannot be zero");
        }
        return (int) Math.round((double) numerator / denominator * 100);
    }


    // Steps play bundled raw videos, addressed by resource id
    public void showCarpalStep(int step) {
        // Each case hides the image, shows the player, sets the text and progress, and releases
        // the previous clip before playVideo attaches a new controller and URI. Button labels are
        // set only where they change: step 1 sets the exit label, step 2 replaces it, step 6 swaps
        // in the final next label, and step 5 restores the ordinary next label when coming back
        // from 6. Steps 3 and 4 keep the labels they inherit. A step outside 1 to 6 changes
        // nothing.
        switch (step) {
            case 1:
                imageView.setVisibility(View.GONE);
                player.setVisibility(View.VISIBLE);
                backButton.setText(R.string.btn_exit);
                nextButton.setText(R.string.next_step);
                detailText.setText(R.string.carpal_setps_one);
                progressBar.setProgress(calculatePercent(step, 6));
                progressBar.setScrollBarFadeDuration(1000);
                player.release();
                playVideo("android.resource://" + AppInfo.getPackageName() + "/2131689474");
                break;
            case 2:
                imageView.setVisibility(View.GONE);
                player.setVisibility(View.VISIBLE);

                backButton.setText(R.string.back_txt);
                nextButton.setText(R.string.next_step);
                detailText.setText(R.string.carpal_setps_two);
                progressBar.setProgress(calculatePercent(step, 6));
                progressBar.setScrollBarFadeDuration(1000);
                player.release();
                playVideo("android.resource://" + AppInfo.getPackageName() + "/2131689475");
                break;
            case 3:
                imageView.setVisibility(View.GONE);
                player.setVisibility(View.VISIBLE);
                detailText.setText(R.string.carpal_setps_free);
                progressBar.setProgress(calculatePercent(step, 6));
                progressBar.setScrollBarFadeDuration(1000);
                player.release();
                playVideo("android.resource://" + AppInfo.getPackageName() + "/2131689476");
                break;
            case 4:
                imageView.setVisibility(View.GONE);
                player.setVisibility(View.VISIBLE);
                detailText.setText(R.string.carpal_setps_four);
                progressBar.setProgress(calculatePercent(step, 6));
                progressBar.setScrollBarFadeDuration(1000);
                player.release();
                playVideo("android.resource://" + AppInfo.getPackageName() + "/2131689482");
                break;

            case 5:
                imageView.setVisibility(View.GONE);
                player.setVisibility(View.VISIBLE);
                detailText.setText(R.string.two_line_setps_five);
                progressBar.setProgress(calculatePercent(step, 6));
                progressBar.setScrollBarFadeDuration(1000);
                nextButton.setText(R.string.next_step);
                player.release();
                playVideo("android.resource://" + AppInfo.getPackageName() + "/2131689472");
                break;
            case 6:
                imageView.setVisibility(View.GONE);
                player.setVisibility(View.VISIBLE);
                backButton.setText(R.string.back_txt);
                nextButton.setText(R.string.next_step_pw);
                detailText.setText(R.string.two_line_setps_six);
                // The last step sets 100 directly, the same value calculatePercent(6, 6) would
                // return.
                progressBar.setProgress(100);
                progressBar.setScrollBarFadeDuration(1000);
                player.release();
                playVideo("android.resource://" + AppInfo.getPackageName() + "/2131689473");
                break;
        }
    }

    /**
     * Follows the pattern of showCarpalStep with its own first two texts and clips; steps 3 to 6
     * show the same texts and URIs as the carpal guide.
     */
    public void showFeelPulseStep(int step) {
        switch (step) {
            case 1:
                imageView.setVisibility(View.GONE);
                player.setVisibility(View.VISIBLE);

                backButton.setText(R.string.btn_exit);
                nextButton.setText(R.string.next_step);
                detailText.setText(R.string.feel_setps_one);
                progressBar.setProgress(calculatePercent(step, 6));
                progressBar.setScrollBarFadeDuration(1000);
                player.release();
                playVideo("android.resource://" + AppInfo.getPackageName() + "/2131689480");
                break;
            case 2:
                imageView.setVisibility(View.GONE);
                player.setVisibility(View.VISIBLE);
                backButton.setText(R.string.back_txt);
                nextButton.setText(R.string.next_step);
                detailText.setText(R.string.feel_setps_two);
                progressBar.setProgress(calculatePercent(step, 6));
                progressBar.setScrollBarFadeDuration(1000);
                player.release();
                playVideo("android.resource://" + AppInfo.getPackageName() + "/2131689481");
                break;
            case 3:
                imageView.setVisibility(View.GONE);
                player.setVisibility(View.VISIBLE);
                detailText.setText(R.string.carpal_setps_free);
                progressBar.setProgress(calculatePercent(step, 6));
                progressBar.setScrollBarFadeDuration(1000);
                player.release();
                playVideo("android.resource://" + AppInfo.getPackageName() + "/2131689476");
                break;
            case 4:
                imageView.setVisibility(View.GONE);
                player.setVisibility(View.VISIBLE);
                detailText.setText(R.string.carpal_setps_four);
                imageView.setVisibility(View.GONE);
                player.setVisibility(View.VISIBLE);
                progressBar.setProgress(calculatePercent(step, 6));
                progressBar.setScrollBarFadeDuration(1000);
                player.release();
                playVideo("android.resource://" + AppInfo.getPackageName() + "/2131689482");
                break;

            case 5:
                imageView.setVisibility(View.GONE);
                player.setVisibility(View.VISIBLE);
                detailText.setText(R.string.two_line_setps_five);
                progressBar.setProgress(calculatePercent(step, 6));
                progressBar.setScrollBarFadeDuration(1000);
                nextButton.setText(R.string.next_step);
                player.release();
                playVideo("android.resource://" + AppInfo.getPackageName() + "/2131689472");
                break;
            case 6:
                imageView.setVisibility(View.GONE);
                player.setVisibility(View.VISIBLE);
                backButton.setText(R.string.back_txt);
                nextButton.setText(R.string.next_step_pw);
                detailText.setText(R.string.two_line_setps_six);
                progressBar.setProgress(100);
                progressBar.setScrollBarFadeDuration(1000);
                player.release();
                playVideo("android.resource://" + AppInfo.getPackageName() + "/2131689473");
                break;

        }
    }

    // Steps 4 to 6 play a downloaded video, fetching it first when not cached
    public void showTwoLineStep(int step) {
        // Steps 1 to 3 show still images through Glide with the player hidden, while steps 4 to 6
        // show the player and need a downloaded clip. Step 3 releases the player, so going back
        // from step 4 stops the clip.
        switch (step) {
            case 1:
                imageView.setVisibility(View.VISIBLE);
                player.setVisibility(View.GONE);
                com.bumptech.glide.Glide.with(getContext()).load(R.drawable.img_two_line_one).into(imageView);


                backButton.setText(R.string.btn_exit);
                nextButton.setText(R.string.next_step);
                detailText.setText(R.string.two_line_setps_one);
                progressBar.setProgress(calculatePercent(step, 6));
                progressBar.setScrollBarFadeDuration(1000);

                break;
            case 2:
                imageView.setVisibility(View.VISIBLE);
                player.setVisibility(View.GONE);
                com.bumptech.glide.Glide.with(getContext()).load(R.drawable.img_two_line_two).into(imageView);
                backButton.setText(R.string.back_txt);
                nextButton.setText(R.string.next_step);
                detailText.setText(R.string.two_line_setps_two);
                progressBar.setProgress(calculatePercent(step, 6));
                progressBar.setScrollBarFadeDuration(1000);
                break;
            case 3:

                int resId = R.drawable.img_two_linr_free;
                com.bumptech.glide.Glide.with(getContext()).load(resId).into(imageView);


                detailText.setText(R.string.two_line_setps_free);
                imageView.setVisibility(View.VISIBLE);
                player.setVisibility(View.GONE);
                progressBar.setProgress(calculatePercent(step, 6));
                progressBar.setScrollBarFadeDuration(1000);
                player.release();
                break;
            case 4:
                int resId_2 = R.drawable.img_two_linr_free;
                com.bumptech.glide.Glide.with(getContext()).load(resId_2).into(imageView);
                detailText.setText(R.string.two_line_setps_four);

                imageView.setVisibility(View.GONE);
                player.setVisibility(View.VISIBLE);
                progressBar.setProgress(calculatePercent(step, 6));
                progressBar.setScrollBarFadeDuration(1000);
                player.release();
                // Resolves to <app external files dir>/TwoLineVideo/TwoLineVideo4.mp4, the
                // directory and step-numbered name that downloadVideo passes on.
                videoPath = new File(getContext().getExternalFilesDir(null).getAbsolutePath(), "TwoLineVideo" + "/" + "TwoLineVideo" + step + ".mp4").getAbsolutePath();

                // Plays from disk only when the saved per-step flag is set and the file also
                // exists. Otherwise it asks the ViewModel to fetch the video details for
                // videoType, and the file plays once the downloaded flag turns true.
                if (SaveUtils.getTwoLineVideo_4() && new File(videoPath).exists()) {
                    playVideo(videoPath);
                } else {
                    viewModel.fetchGuideVideo(videoType);
                }


                break;

            case 5:
                imageView.setVisibility(View.GONE);
                player.setVisibility(View.VISIBLE);

                int resId_3 = R.drawable.img_two_linr_free;
                com.bumptech.glide.Glide.with(getContext()).load(resId_3).into(imageView);

                detailText.setText(R.string.two_line_setps_five);

                progressBar.setProgress(calculatePercent(step, 6));
                progressBar.setScrollBarFadeDuration(1000);
                nextButton.setText(R.string.next_step);
                player.release();
                // Same cache rule as step 4, using the step 5 flag and TwoLineVideo5.mp4; the next
                // label is reset here because step 6 changed it.
                videoPath = new File(getContext().getExternalFilesDir(null).getAbsolutePath(), "TwoLineVideo" + "/" + "TwoLineVideo" + step + ".mp4").getAbsolutePath();

                if (SaveUtils.getTwoLineVideo_5() && new File(videoPath).exists()) {
                    playVideo(videoPath);
                } else {
                    viewModel.fetchGuideVideo(videoType);
                }

                break;
            case 6:
                imageView.setVisibility(View.GONE);
                player.setVisibility(View.VISIBLE);

                int resId_4 = R.drawable.img_two_linr_free;
                com.bumptech.glide.Glide.with(getContext()).load(resId_4).into(imageView);

                backButton.setText(R.string.back_txt);
                nextButton.setText(R.string.next_step_pw);
                detailText.setText(R.string.two_line_setps_six);
                progressBar.setProgress(100);
                progressBar.setScrollBarFadeDuration(1000);
                player.release();
                // Same cache rule for step 6 with TwoLineVideo6.mp4.
                videoPath = new File(getContext().getExternalFilesDir(null).getAbsolutePath(), "TwoLineVideo" + "/" + "TwoLineVideo" + step + ".mp4").getAbsolutePath();

                if (SaveUtils.getTwoLineVideo_6() && new File(videoPath).exists()) {
                    playVideo(videoPath);
                } else {
                    viewModel.fetchGuideVideo(videoType);
                }

                break;
        }
    }


    // Sticky event; removed once handled
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getGuideVideoEntity(GuideVideoEntity videoEntity) {

        // Only the two-line guide acts on the event: step 4 maps to getVideoUrl4 with tag
        // "twolinevideo4", and steps 5 and 6 map the same way. The sticky event is removed
        // afterwards in every case, so the next registration does not receive it again.
        String url = "";
        String cachePath = "";

        if (videoType == 4) {
            if (step == 4) {
                url = videoEntity.getVideoUrl4();
                cachePath = "twolinevideo4";
            } else if (step == 5) {
                url = videoEntity.getVideoUrl5();
                cachePath = "twolinevideo5";
            } else if (step == 6) {
                url = videoEntity.getVideoUrl6();
                cachePath = "twolinevideo6";
            }
            // The step passed here becomes the file-name suffix, so the saved file matches the
            // videoPath that showTwoLineStep set.
            downloadVideo(url, "TwoLineVideo", step, cachePath);
        }

        EventBus.getDefault().removeStickyEvent(videoEntity);
    }

    @SuppressLint("MissingInflatedId")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the views the step handlers use; the two listeners below read and change the
        // shared step field.
        View view = inflater.inflate(R.layout.fragment_look_for_pulse_guide, container, false);
        progressBar = view.findViewById(R.id.HorizontalProgressView);
        detailText = view.findViewById(R.id.tv_detail);
        titleText = view.findViewById(R.id.title_tv);

        player = view.findViewById(R.id.player);
        imageView = view.findViewById(R.id.img_show);
        backButton = view.findViewById(R.id.btn_left);
        nextButton = view.findViewById(R.id.btn_right);
        progressBar.setScrollBarFadeDuration(1000);


        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At step 1, back leaves the guide by setting ViewModel state 2; the step never
                // drops below 1.
                if (step == 1) {

                    viewModel.setPulseState(2);
                } else {
                    // Otherwise the lower step is pushed into pulseCount, and the observer redraws
                    // that step.
                    step--;
                    viewModel.setPulseCount(step);
                }

            }
        });


        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // At step 6 the clip is stopped and the next activity starts with videoType as an
                // extra. videoType is also posted on the event bus as an Integer, and state 6 is
                // set.
                if (step == 6) {
                    player.release();

                    Intent intent = LookForPulsePWActivity.getStartIntent(getActivity());
                    intent.putExtra("videoType", videoType);
                    startActivity(intent);

                    EventBus.getDefault().post(videoType);

                    viewModel.setPulseState(6);
                } else {
                    // The higher step goes through pulseCount, so the observer draws it with the
                    // current videoType.
                    step++;
                    viewModel.setPulseCount(step);
                }

            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        // The ViewModel outlives this view, so the downloaded listener is removed here; otherwise
        // it would keep this fragment reachable and could call playVideo after the player is
        // released. The unregister matches the register in onViewCreated.
        super.onDestroyView();
        viewModel.downloaded.removeOnPropertyChangedCallback(downloadedCallback);
        EventBus.getDefault().unregister(this);
        player.release();
    }

}
