/*
 * Shows one week of a moxibustion plan: a description, a grid of acupoints, and the details and
 * snapshot image of the selected acupoint. onCreateView inflates and binds the layout and builds
 * the grid. onViewCreated then takes the activity-scoped MoxibustionViewModel, sizes the snapshot
 * and observes statusLiveData, so that each non-null status is drawn by bindWeekPlan. Clicking an
 * acupoint sends its index to the view model, and any status the view model then posts comes back
 * through the same observer.
 */
package com.dorrotra.maiganapp.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.MoxibustionViewModel;

import app.model.MoxibustionModel;
import app.model.MoxibustionWeekModel;
import app.model.AcupointModel;

import app.share.ScreenUtils;

import app.ui.adapter.AcupointAdapter;

import popup.MoxibustionGuidePopup;

import compat.ColorUtils;

public class MoxibustionWeekPlanFragment extends Fragment {

    @Bind(R.id.tv_plan_desc)
    TextView tvPlanDesc;
    @Bind(R.id.acupoints_rv)
    RecyclerView acupointsRecyclerView;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_place)
    TextView tvPlace;
    @Bind(R.id.tv_find)
    TextView tvFind;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.iv_snapshot)
    ImageView ivSnapshot;
    @Bind(R.id.iv_video)
    View ivVideo;
    @Bind(R.id.root)
    View root;
    private MoxibustionViewModel viewModel;
    private AcupointAdapter acupointAdapter;
    /**
     * Screen width and the snapshot height derived from it are computed once in onViewCreated and
     * passed to Glide as the target size.
     */
    private int screenWidth;
    private int imageHeight;
    private MoxibustionGuidePopup guidePopup;

    /**
     * Changes the alpha of the whole hosting activity window, not only this fragment, which is how
     * the guide popup dims what lies behind it; the fragment must be attached.
     */
    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = alpha;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Takes no arguments; all content comes from the shared view model.
     */
    public static MoxibustionWeekPlanFragment newInstance() {
        return new MoxibustionWeekPlanFragment();
    }

    private void setupAcupointList() {
        acupointAdapter = new AcupointAdapter(acupointsRecyclerView);
        acupointsRecyclerView.setAdapter(acupointAdapter);
        acupointAdapter.setListener(new AcupointAdapter.AcupointClickListener() {
            @Override
            public void onItemClick(int index, AcupointModel acupoint) {
                viewModel.updateCourseIndex(index);
            }
        });
        // With six columns, a row holds three named acupoints, six unnamed ones, or a mix such as
        // two named and two unnamed.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 6);
        // Acupoints without a name take one column, named ones take two
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Reads the live status rather than the adapter, so it relies on the adapter items
                // being the same list as weekPlan.acupoints, which bindWeekPlan keeps true. It
                // also relies on viewModel and its status value being set before the first layout
                // pass.
                String name = viewModel.statusLiveData.getValue().weekPlan.acupoints.get(position).name;
                if (TextUtils.isEmpty(name)) {
                    return 1;
                }
                return 2;
            }
        });
        acupointsRecyclerView.setLayoutManager(manager);
    }

    private void bindWeekPlan(MoxibustionWeekModel weekPlan) {
        // A null plan leaves every view as it was.
        if (weekPlan == null) {
            return;
        }
        tvDate.setText(weekPlan.time);
        acupointAdapter.setItems(weekPlan.acupoints);
        // The description is chosen in order: a first week wins, then a followed plan, and only
        // otherwise the normal text.
        if (weekPlan.isFirst) {
            tvPlanDesc.setText(R.string.moxibustion_first_week_plan_desc);
        } else {
            if (weekPlan.isFollowed) {
                tvPlanDesc.setText(R.string.moxibustion_empty_data_plan_desc);
            } else {
                tvPlanDesc.setText(R.string.moxibustion_normal_plan_desc);
            }
        }
        AcupointModel acupoint = weekPlan.getSelectedAcupoint();
        // Without a selected acupoint, the plan text and grid are updated, but the name, details,
        // video marker and snapshot keep whatever an earlier call set.
        if (acupoint == null) {
            return;
        }
        tvName.setText(getString(R.string.moxibustion_acupoint_name) + acupoint.name);
        tvFind.setText(getString(R.string.moxibustion_acupoint_find) + acupoint.desc);
        tvPlace.setText(getString(R.string.moxibustion_acupoint_position) + acupoint.place);
        // The video marker is shown exactly when clickSnapShot would open a video, since both test
        // the same videoUrl.
        ivVideo.setVisibility(TextUtils.isEmpty(acupoint.videoUrl) ? View.GONE : View.VISIBLE);
        RequestOptions options = new RequestOptions()
                .centerInside()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // Glide.with(this) ties the request to this fragment's lifecycle. The image is scaled to
        // fit inside screenWidth by imageHeight, for example 1080 by 811 on a 1080-pixel-wide
        // screen, and that resized result is what is cached on disk.
        Glide.with(this)
                .load("https://images.example/" + acupoint.imageUrl)
                .override(screenWidth, imageHeight)
                .placeholder(R.drawable.moxibustion_iv_place_holder)
                .apply(options)
                .into(ivSnapshot);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model comes from ViewModelProviders.of(getActivity()), so its lifetime follows getActivity() rather
        // than this fragment.
        viewModel = ViewModelProviders.of(getActivity()).get(MoxibustionViewModel.class);
        screenWidth = ScreenUtils.getScreenWidth();
        // Snapshot keeps a 314:236 aspect ratio at full screen width
        imageHeight = (int) (screenWidth / 314f * 236);
        // Observing with the view lifecycle owner stops updates when the view is destroyed, so
        // bindWeekPlan only runs while the bound views exist.
        viewModel.statusLiveData.observe(getViewLifecycleOwner(), new Observer<MoxibustionModel>() {
            @Override
            public void onChanged(MoxibustionModel moxibustionModel) {
                if (moxibustionModel != null) {
                    bindWeekPlan(moxibustionModel.weekPlan);
                }
            }
        });
        viewModel.markPlanRead();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_moxibustion_week_plan, container, false);
        // Binding must come before setupAcupointList, which needs acupointsRecyclerView.
        ButterKnife.bind(this, view);
        setupAcupointList();
        return view;
    }

    @OnClick(R.id.iv_snapshot)
    void clickSnapShot() {
        // Reads the selected acupoint from the view model directly; nothing happens unless one
        // exists and it has a video URL.
        AcupointModel acupoint = viewModel.moxibustionStatus.weekPlan.getSelectedAcupoint();
        if (acupoint == null) {
            return;
        }
        if (TextUtils.isEmpty(acupoint.videoUrl)) {
            return;
        }
        startActivity(VideoActivity.createIntent(getActivity(), acupoint.videoUrl));
    }

    @OnClick(R.id.iv_guide)
    void showGuid() {
        // A new popup is built on each click and the latest one is kept in guidePopup. It is
        // centred over root, and touches outside it may close it.
        guidePopup = new MoxibustionGuidePopup(getActivity());
        guidePopup.setOutsideTouchable(true);
        guidePopup.showAtLocation(root, Gravity.CENTER, 0, 0);
        guidePopup.setBackgroundDrawable(new ColorDrawable(ColorUtils.getColor(getContext(), R.color.transparent)));
        setWindowAlpha(0.6f);
        // Restores full opacity whenever the popup closes, whatever closed it.
        guidePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
    }
}
