/*
 * Shows the analysis records of one ambulatory blood pressure plan. initData sets up a
 * BpRecordAdapter, reads the plan key from the launching intent and asks PlanDetailViewModel to
 * load it. Three LiveData observers then feed the adapter, drive the refresh spinner and switch
 * between the list and an error view. Tooltips opened from list items are closed when the user
 * starts dragging the list or touches anywhere on the screen, and the activity registers with
 * EventBus on every resume.
 */
package com.dorrotra.maiganapp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.PlanDetailViewModel;
import com.xuexiang.xui.widget.popupwindow.ViewTooltip;

import app.model.AnalysisItem;
import app.ui.adapter.BpRecordAdapter;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

import java.util.List;
import org.greenrobot.eventbus.EventBus;

//动态血压详情
public class AmbulatoryBpDetailPlanActivity extends BaseActivity<PlanDetailViewModel> {
    @Bind(R.id.layout_root)
    LinearLayout root;
    @Bind(R.id.error)
    View errorView;
    @Bind(R.id.layout_refresh)
    SwipeRefreshLayout refreshLayout;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;

    private BpRecordAdapter adapter;


    Context context;
    /**
     * Holds the "index" extra; the plan list passes a plan id here, and -1 is used when the extra
     * is missing.
     */
    int index;

    private Drawable icon;


    public static Intent newIntent(Context context, int index) {
        Intent intent = new Intent(context, AmbulatoryBpDetailPlanActivity.class);
        intent.putExtra("index", index);
        return intent;
    }

    private void initRecycler() {
        // Swipe-to-refresh is turned off, so the spinner appears only through setRefreshing calls
        // from the saving observer.
        refreshLayout.setEnabled(false);
        adapter = new BpRecordAdapter(recyclerView, new BpRecordAdapter.OnHelpClickListener() {
            @Override
            public void onHelpClick() {
                startActivity(MineWebViewActivity.newIntent(context, 3));
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // 开始拖动时关闭列表项上的提示框
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    for (int i = 0; i < recyclerView.getChildCount(); i++) {

                        View view = recyclerView.getChildAt(i);
                        // Items keep their SimpleTooltip as the view tag, so only visible children
                        // carrying one are dismissed; other tags are ignored.
                        if (view.getTag() != null && view.getTag() instanceof SimpleTooltip) {
                            ((SimpleTooltip) view.getTag()).dismiss();
                        }
                    }
                }
            }

        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ambulatory_recording;
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 按下时关闭正在显示的提示框
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // The adapter's single ViewTooltip is closed and cleared on every finger-down, so it
            // is closed only once while the touch is still dispatched normally.
            ViewTooltip.TooltipView tooltip = adapter.tooltip;
            if (tooltip != null) {
                tooltip.close();
                adapter.tooltip = null;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initViews();
        initRecycler();
        context = this;
        icon = getResources().getDrawable(R.drawable.ico_bp_detailplan);
        icon.setBounds(0, 0, 50, 50);
        index = getIntent().getIntExtra("index", -1);
        viewModel.loadPlanDetail(index);

        viewModel
                .planItems
                .observe(this, new Observer<List<AnalysisItem>>() {
                    @Override
                    public void onChanged(List<AnalysisItem> analysisItems) {
                        adapter.setItems(analysisItems);
                    }
                });

        viewModel
                .saving.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                refreshLayout.setRefreshing(aBoolean);
            }
        });

        viewModel
                .empty.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The error view and the list always get opposite visibility, chosen by the empty
                // flag.
                errorView.setVisibility(aBoolean ? View.VISIBLE : View.GONE);
                recyclerView.setVisibility(aBoolean ? View.GONE : View.VISIBLE);
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onBackClick(View view) {
        finish();
    }

    @Override
    public void onResume() {

        super.onResume();

        // Guarded because EventBus rejects registering the same subscriber twice, and onResume
        // runs on every return to this screen.
        if (!EventBus.getDefault().isRegistered(AmbulatoryBpDetailPlanActivity.this)) {
            EventBus.getDefault().register(AmbulatoryBpDetailPlanActivity.this);
        }
    }


}
