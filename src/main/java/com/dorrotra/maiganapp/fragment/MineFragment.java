/*
 * Wires MineViewModel's LiveData to the tab's views and turns clicks into screens. Simple entries
 * start activities directly, menu entries go through openMenu by id, and service pages open as
 * URLs through openPage. load asks the view model for both the sections and the service data, on
 * every onResume and on each pull, while the loading LiveData drives the pull spinner. WeChat and
 * QQ binding takes two steps: bindWeChat or bindQq starts the third-party login once the app is
 * found installed, and onAuth turns the resulting AuthEvent into a bind call or a toast. The
 * fragment is registered on EventBus only between onStart and onStop.
 */
package com.dorrotra.maiganapp.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.activity.BraceletInfoActivity;
import com.dorrotra.maiganapp.activity.BraceletPairActivity;
import com.dorrotra.maiganapp.activity.BraceletReminderActivity;
import com.dorrotra.maiganapp.activity.ExceptionRecordActivity;
import com.dorrotra.maiganapp.activity.GlucoseCalibrationActivity;
import com.dorrotra.maiganapp.activity.GlucoseFeedbackPlanNotJoinActivity;
import com.dorrotra.maiganapp.activity.GlucoseRequestAdActivity;
import com.dorrotra.maiganapp.activity.HistoryEcgActivity;
import com.dorrotra.maiganapp.activity.HistoryPwRecordActivity;
import com.dorrotra.maiganapp.activity.HistoryWeeklyReportActivity;
import com.dorrotra.maiganapp.activity.KfActivity;
import com.dorrotra.maiganapp.activity.LookForPulseActivity;
import com.dorrotra.maiganapp.activity.MedicationPlanActivity;
import com.dorrotra.maiganapp.activity.PersonalInfoActivity;
import com.dorrotra.maiganapp.activity.PersonalInfoDiseaseUpdateActivity;
import com.dorrotra.maiganapp.activity.QuestionnaireActivity;
import com.dorrotra.maiganapp.activity.SetFontSizeActivity;
import com.dorrotra.maiganapp.activity.SettingActivity;
import com.dorrotra.maiganapp.activity.SettingHelpActivity;
import com.dorrotra.maiganapp.activity.SportActivity;
import com.dorrotra.maiganapp.activity.WeightHeightUpdateActivity;
import com.dorrotra.maiganapp.viewmodel.MineViewModel;
import com.dorrotra.maiganapp.widget.UnreadImageView;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import app.databinding.HomeBinding4;
import app.model.CompanyModel;
import app.model.ServiceModel;
import app.share.ScreenUtils;
import app.share.ThirdPartyLoginUtils;
import app.ui.adapter.ListPagerAdapter;
import app.ui.adapter.MineCardAdapter;
import app.ui.adapter.MineMenuAdapter;
import event.AuthEvent;

/**
 * The mine tab of the main screen: the profile with its bound WeChat and QQ accounts, the bound
 * bracelet (its page, or pairing while none is bound) and its sync state, the menus, the glucose banners and the services. Everything is read again each time
 * the tab resumes and on a pull. A WeChat or QQ authorisation (AuthEvent) binds that account.
 */
public class MineFragment extends BaseFragment<MineViewModel> {

    private HomeBinding4 mine;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mine = (HomeBinding4) binding;
        // Observers use the view's lifecycle owner. They stop when the view is destroyed, and they
        // are not doubled when the view is created again while the fragment lives on.
        LifecycleOwner owner = getViewLifecycleOwner();
        viewModel.userName.observe(owner, mine.textView2::setText);
        viewModel.avatarUrl.observe(owner, url -> ScreenUtils.loadAvatar(getContext().getApplicationContext(), R.drawable.avatar_default_round, url, mine.radiusImageView1, true));
        viewModel.weChatBindText.observe(owner, mine.textView6::setText);
        viewModel.qqBindText.observe(owner, mine.textView3::setText);
        // A bound bracelet shows constraintLayout3, which opens the bracelet page, and hides
        // constraintLayout7, which opens pairing; an unbound bracelet reverses both. The device
        // model text is refreshed on each change, whichever layout is shown.
        viewModel.syncEnabled.observe(owner, bound -> {
            mine.constraintLayout3.setVisibility(bound ? View.VISIBLE : View.GONE);
            mine.constraintLayout7.setVisibility(bound ? View.GONE : View.VISIBLE);
            mine.textView5.setText(viewModel.getDeviceModel());
        });
        viewModel.syncTimeText.observe(owner, mine.textView4::setText);
        viewModel.bloodGlucoseAuthorized.observe(owner, shown -> mine.constraintLayout1.setVisibility(shown ? View.VISIBLE : View.GONE));
        viewModel.bloodGlucoseUnauthorized.observe(owner, shown -> mine.constraintLayout2.setVisibility(shown ? View.VISIBLE : View.GONE));
        // The loading flag drives the pull spinner, so a pull stops spinning only when the view
        // model reports that loading has ended.
        viewModel.loading.observe(owner, mine.refreshLayout::setRefreshing);
        mine.refreshLayout.setOnRefreshListener(this::load);

        // Each menu grid gets its own adapter from menu(), and all three send clicks to openMenu
        // with the entry id.
        viewModel.mineItems.observe(owner, menu(mine.recyclerView2)::setItems);
        viewModel.measureItems.observe(owner, menu(mine.recyclerView4)::setItems);
        viewModel.helpItems.observe(owner, menu(mine.recyclerView3)::setItems);
        mine.recyclerView1.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // The click position indexes the list currently held by boughtServices, which is also what
        // the observer below gives this adapter. The two stay aligned while the adapter shows the
        // latest value.
        final MineCardAdapter boughtAdapter = new MineCardAdapter(mine.recyclerView1, position ->
                openPage(viewModel.boughtServices.getValue().get(position).pageUrl));
        mine.recyclerView1.setAdapter(boughtAdapter);
        viewModel.boughtServices.observe(owner, boughtAdapter::setItems);
        viewModel.serviceCompanies.observe(owner, this::showCompanies);
        // A URL posted by serviceUrl opens the same way as a bought-service card.
        viewModel.serviceUrl.observe(owner, this::openPage);

        mine.imageView5.setOnClickListener(v -> startActivity(SettingActivity.newIntent(getContext())));
        mine.constraintLayout4.setOnClickListener(v -> startActivity(PersonalInfoActivity.newIntent(getContext())));
        mine.constraintLayout7.setOnClickListener(v -> startActivity(BraceletPairActivity.newIntent(getContext())));
        mine.constraintLayout3.setOnClickListener(v -> startActivity(BraceletInfoActivity.newIntent(getContext())));
        mine.imageView6.setOnClickListener(v -> bindWeChat());
        mine.imageView4.setOnClickListener(v -> bindQq());
        mine.constraintLayout5.setOnClickListener(v -> startActivity(QuestionnaireActivity.getStartIntent(getContext())));
        mine.constraintLayout2.setOnClickListener(v -> startActivity(GlucoseRequestAdActivity.createIntent(getContext())));
        mine.constraintLayout1.setOnClickListener(v -> startActivity(new Intent(getContext(), GlucoseFeedbackPlanNotJoinActivity.class)));
    }

    /**
     * Sets up a four-column grid on the given RecyclerView and returns the adapter, so the caller
     * can feed it items. Clicks go to openMenu with the entry's id.
     */
    private MineMenuAdapter menu(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        MineMenuAdapter adapter = new MineMenuAdapter(recyclerView, this::openMenu);
        recyclerView.setAdapter(adapter);
        return adapter;
    }

    /**
     * Opens the screen of a menu entry (the ids MineViewModel gives them).
     */
    private void openMenu(int id) {
        // The intent stays null for an id not listed, so an unknown entry does nothing.
        Intent intent = null;
        switch (id) {
            case 84:
                // The record and ECG histories open on the current time here, whereas the home tab
                // uses the time of the latest measurement.
                intent = HistoryPwRecordActivity.newIntent(getContext(), SaveUtils.getUserId(), viewModel.isMale(), System.currentTimeMillis());
                break;
            case 908:
                intent = ExceptionRecordActivity.newIntent(getContext(), SaveUtils.getUserId());
                break;
            case 887:
                intent = MedicationPlanActivity.newIntent(getContext());
                break;
            case 840:
                intent = SportActivity.newIntent(getContext());
                break;
            case 973:
                intent = HistoryWeeklyReportActivity.newIntent(getContext());
                break;
            case 349:
                intent = BraceletReminderActivity.newIntent(getContext());
                break;
            case 293:
                intent = HistoryEcgActivity.newIntent(getContext(), SaveUtils.getUserId(), System.currentTimeMillis());
                break;
            case 212:
                intent = GlucoseCalibrationActivity.createIntent(getContext());
                break;
            case 217:
                intent = WeightHeightUpdateActivity.newIntent(getContext());
                break;
            case 701:
                intent = PersonalInfoDiseaseUpdateActivity.newIntent(getContext());
                break;
            case 53:
                intent = SetFontSizeActivity.newIntent(getContext());
                break;
            case 209:
                intent = LookForPulseActivity.createIntent(getContext());
                break;
            case 210:
                intent = SettingHelpActivity.newIntent(getContext());
                break;
            case 211:
                intent = new Intent(getContext(), KfActivity.class);
                break;
            default:
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * One page per service company, with its promotion title; a click asks whether the user may
     * open the company's page.
     */
    private void showCompanies(List<CompanyModel> companies) {
        // Every page is rebuilt on each post, so the pager always matches the latest company list.
        // An empty list leaves an empty pager and shows viewFooter instead.
        List<View> pages = new ArrayList<>();
        for (final CompanyModel company : companies) {
            // Passing false only borrows the pager's layout parameters; the page is not added to
            // the pager here.
            View page = LayoutInflater.from(getContext()).inflate(R.layout.layout_mine_card_item, mine.viewPager, false);
            ((TextView) page.findViewById(R.id.tv)).setText(company.title);
            ScreenUtils.loadIcon(getContext().getApplicationContext(), company.imageUrl, (UnreadImageView) page.findViewById(R.id.iv), false);
            page.setOnClickListener(v -> viewModel.checkServiceAuthority(company));
            pages.add(page);
        }
        mine.viewPager.setAdapter(new ListPagerAdapter(pages));
        mine.viewFooter.setVisibility(companies.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void openPage(String url) {
        // Hands the URL to whichever app handles ACTION_VIEW for it, for example a browser for an
        // http address.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    private void bindWeChat() {
        // The WeChat API object comes from the application, which must be a MyApplication for this
        // cast to work.
        IWXAPI api = ((MyApplication) getActivity().getApplication()).getWxApi();
        if (!api.isWXAppInstalled()) {
            showToast(getString(R.string.not_install_wechat));
            return;
        }
        // This only starts the login; onAuth handles the outcome.
        ThirdPartyLoginUtils.loginWithWeChat(api);
    }

    private void bindQq() {
        if (!ThirdPartyLoginUtils.isQqInstalled(getContext())) {
            showToast(getString(R.string.not_install_qq));
            return;
        }
        ThirdPartyLoginUtils.loginWithQq(getActivity());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAuth(AuthEvent event) {
        // Codes 843 and 900 only show toasts, and for 900 the toast names QQ when platform is 2
        // and WeChat otherwise. Code 588 binds with the event's ids, token, nickname and avatar:
        // QQ for platform 2, WeChat for any other platform. Any other code is ignored.
        if (event.code == 843) {
            showToast(getString(R.string.cancel_login));
        } else if (event.code == 900) {
            showToast(getString(event.platform == 2 ? R.string.qq_logion_fail : R.string.wechat_login_fail));
        } else if (event.code == 588 && event.platform == 2) {
            viewModel.bindQq(event.openId, event.unionId, event.accessToken, event.nickname, event.avatar);
        } else if (event.code == 588) {
            viewModel.bindWechat(event.openId, event.unionId, event.accessToken, event.nickname, event.avatar);
        }
    }

    private void load() {
        viewModel.loadAllSections();
        viewModel.loadServiceData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Because registration lasts only from onStart to onStop, an AuthEvent posted while the
        // tab is stopped does not reach onAuth.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume refreshes the tab after returning from any screen it opened,
        // such as settings or pairing.
        load();
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
