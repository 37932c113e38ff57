/*
 * Shows one moxibustion plan: a title, a grid of acupoints, and the name, location, finding hint
 * and picture of the selected acupoint. createIntent packs a plan id and a history flag, getDetail
 * reads them back and asks the view model to load the plan. initData sets up the adapter and grid,
 * then observes planData, loading and loadError so that each change redraws the plan, the progress
 * bar or the error panel. Tapping a grid item asks the view model to change the selection, tapping
 * the error panel retries the load, and tapping the picture opens its video when one exists.
 */
package com.dorrotra.maiganapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.fragment.VideoActivity;
import com.dorrotra.maiganapp.viewmodel.MoxibustionPlanViewModel;

import app.model.AcupointModel;
import app.model.MoxibustionWeekModel;

import app.share.ScreenUtils;

import app.ui.adapter.AcupointAdapter;

public class MoxibustionDetailActivity extends BaseActivity<MoxibustionPlanViewModel> {
    @Bind(R.id.tv_plan_title)
    TextView tvPlanTitle;
    @Bind(R.id.layout_data)
    View layoutData;
    @Bind(R.id.layout_error)
    View layoutError;
    @Bind(R.id.recyclerView)
    RecyclerView acupointsRecyclerView;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_place)
    TextView tvPlace;
    @Bind(R.id.tv_find)
    TextView tvFind;
    @Bind(R.id.iv_snapshot)
    ImageView ivSnapshot;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_plan_desc)
    TextView tvDesc;
    @Bind(R.id.progress_bar)
    View progressBar;
    @Bind(R.id.iv_video)
    View ivVideo;
    private AcupointAdapter adapter;

    /**
     * The extra keys here must match the ones getDetail reads, or the detail screen loads with a
     * null id.
     */
    public static Intent createIntent(Context context, String planId, boolean isHistory) {
        Intent intent = new Intent(context, MoxibustionDetailActivity.class);
        intent.putExtra("planId", planId);
        intent.putExtra("isHistory", isHistory);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_moxibustion_detail;
    }

    @OnClick(R.id.btn_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.layout_error)
    public void getDetail() {
        String planId = getIntent().getStringExtra("planId");
        // When the extra is missing, the plan is loaded as history.
        boolean isHistory = getIntent().getBooleanExtra("isHistory", true);
        viewModel.loadPlan(planId, isHistory);
    }

    /**
     * Runs on every planData change; a null model leaves the screen as it was rather than clearing
     * it.
     */
    private void showPlan(MoxibustionWeekModel model) {
        if (model == null) {
            return;
        }
        if (viewModel.weekPlanMode) {
            tvPlanTitle.setText(model.summary);
        } else {
            // The temporary-plan title comes from a format string filled with the model's desc.
            tvPlanTitle.setText(String.format(getString(R.string.moxibustion_temp_plan_and_desc), model.desc));
        }
        adapter.setItems(model.acupoints);
        AcupointModel acupointModel = model.getSelectedAcupoint();
        // Without a selected acupoint the grid still updates, but the name, hint, place and
        // picture keep their previous values.
        if (acupointModel == null) {
            return;
        }
        // Each label is joined to the field by string concatenation, so a null field shows as the
        // text "null".
        tvName.setText(getString(R.string.moxibustion_acupoint_name) + acupointModel.name);
        tvFind.setText(getString(R.string.moxibustion_acupoint_find) + acupointModel.desc);
        tvPlace.setText(getString(R.string.moxibustion_acupoint_position) + acupointModel.place);
        // The video badge appears only when the acupoint has a video URL, matching the check
        // clickSnapShot makes before opening the video.
        ivVideo.setVisibility(TextUtils.isEmpty(acupointModel.videoUrl) ? View.GONE : View.VISIBLE);
        RequestOptions requestOptions = new RequestOptions().centerInside().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        int width = ScreenUtils.getScreenWidth();
        // The picture is sized to the screen width at a 314:236 ratio; for a 1080 px wide screen
        // the height is (int)(1080 / 314 * 236) = 811 px.
        Glide.with(this).load("https://cdn.example/" + acupointModel.imageUrl).override(width, (int) (width / 314.0f * 236.0f)).apply(requestOptions).placeholder(R.drawable.moxibustion_iv_place_holder).into(ivSnapshot);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        this.initViews();
        adapter = new AcupointAdapter(acupointsRecyclerView);
        acupointsRecyclerView.setAdapter(adapter);
        // An item tap passes only its position to selectDay; the redraw comes back through the
        // planData observer.
        adapter.setListener(new AcupointAdapter.AcupointClickListener() {
            @Override
            public void onItemClick(int position, AcupointModel model) {
                viewModel.selectDay(position);
            }
        });
        // The grid has six spans, and items take two when they have a name and one otherwise, so
        // three named items fill a row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 6);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // This reads planData's current list at layout time. Its positions must match the
                // list that showPlan hands to adapter.setItems.
                if (TextUtils.isEmpty(viewModel.planData.getValue().acupoints.get(position).name)) {
                    return 1;
                } else {
                    return 2;
                }
            }
        });
        acupointsRecyclerView.setLayoutManager(gridLayoutManager);
        // Observing with this activity ties each observer to its lifecycle, so updates stop when
        // the activity is destroyed.
        viewModel.planData.observe(this, new Observer<MoxibustionWeekModel>() {
            @Override
            public void onChanged(MoxibustionWeekModel moxibustionWeekModel) {
                showPlan(moxibustionWeekModel);
            }
        });
        viewModel.loading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                progressBar.setVisibility(aBoolean ? View.VISIBLE : View.GONE);
            }
        });
        viewModel.loadError.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The error flag toggles the data and error panels together, so exactly one of
                // them is visible after each change.
                layoutData.setVisibility(aBoolean ? View.GONE : View.VISIBLE);
                layoutError.setVisibility(aBoolean ? View.VISIBLE : View.GONE);
            }
        });
        // The title branch below reads viewModel.weekPlanMode, so it stays after this call, which
        // passes the flag to loadPlan.
        getDetail();
        if (viewModel.weekPlanMode) {
            tvTitle.setText(R.string.moxibustion_history_title);
            tvDesc.setVisibility(View.GONE);
        } else {
            tvTitle.setText(R.string.moxibustion_title);
            tvDesc.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This reads the selection from viewModel.plan. Nothing happens without a selected
     * acupoint or with an empty videoUrl.
     */
    @OnClick(R.id.iv_snapshot)
    void clickSnapShot() {
        AcupointModel acupointModel = viewModel.plan.getSelectedAcupoint();
        if (acupointModel == null) {
            return;
        }
        if (TextUtils.isEmpty(acupointModel.videoUrl)) {
            return;
        }
        // Only the selected acupoint's video URL is handed to the video screen.
        startActivity(VideoActivity.createIntent(this, acupointModel.videoUrl));
    }

}
