/*
 * Runs the entry screen's gates in order. checkEntry first requires the user agreement to be
 * signed, then requires the prior-use flag, and only then looks for a stored user id and token.
 * When both are present it queues the background network jobs and reads whether the local profile
 * is complete. onAgree records consent, initializes the application and runs checkEntry again.
 * onDisagree clears consent and hands control to the application. Views follow showProtocol,
 * isNotDirtyUse and refreshFlag to choose what to show.
 */
package com.dorrotra.maiganapp.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;

import com.dorrotra.domain.entity.UserInfo;
import com.dorrotra.domain.interactor.AccountUseCase;
import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.service.NetJobService;

public class EnterViewModel extends BaseViewModel3 {
    public final ObservableBoolean isNotDirtyUse = new ObservableBoolean(false);
    public final ObservableBoolean showProtocol = new ObservableBoolean(true);
    public final ObservableBoolean isVisible = new ObservableBoolean(false);
    /**
     * Set by checkEntry to whether both the stored user id and the token are non-empty.
     */
    public boolean isNew;
    /**
     * Written only when a login is found; otherwise it keeps its earlier value, false at first.
     */
    public boolean isProfileComplete;
    public final ObservableBoolean refreshFlag = new ObservableBoolean(false);
    final String tag = "EnterViewModel";
    private AccountUseCase accountUseCase;

    public EnterViewModel(Application application) {
        super(application);
        accountUseCase = ((MyApplication) application).getAccountUseCase();
    }

    // 登录后启动各项后台同步任务
    private void enqueueNetJobs() {
        // Each call builds a job for one numeric type and enqueues it at once, so jobs go in the
        // order written here.
        NetJobService.enqueue(getApplication(), NetJobService.createJob(getApplication(), 1));
        NetJobService.enqueue(getApplication(), NetJobService.createJob(getApplication(), 2));
        NetJobService.enqueue(getApplication(), NetJobService.createJob(getApplication(), 10));
        NetJobService.enqueue(getApplication(), NetJobService.createJob(getApplication(), 4));
        NetJobService.enqueue(getApplication(), NetJobService.createJob(getApplication(), 3));
        NetJobService.enqueue(getApplication(), NetJobService.createJob(getApplication(), 11));
        NetJobService.enqueue(getApplication(), NetJobService.createJob(getApplication(), 13));
        NetJobService.enqueue(getApplication(), NetJobService.createJob(getApplication(), 17));
        NetJobService.enqueue(getApplication(), NetJobService.createJob(getApplication(), 18));
        NetJobService.enqueue(getApplication(), NetJobService.createJob(getApplication(), 19));
        NetJobService.enqueue(getApplication(), NetJobService.createJob(getApplication(), 21));
        NetJobService.enqueue(getApplication(), NetJobService.createJob(getApplication(), 25));
        NetJobService.enqueue(getApplication(), NetJobService.createJob(getApplication(), 29));
        // Job 9 is added only when SaveUtils reports that a push id is needed.
        if (SaveUtils.isNeedPushId())
            NetJobService.enqueue(getApplication(), NetJobService.createJob(getApplication(), 9));
    }

    private void checkUserInfoComplete() {
        isProfileComplete = UserInfo.getLocalUserInfo(getApplication()).isComplete();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        accountUseCase.unSubscribe();
    }

    /**
     * 确认协议
     */
    public void onAgree() {
        ((MyApplication) getApplication()).initialize();
        // Consent is saved after initialize() and before checkEntry, so checkEntry reads the
        // protocol as signed and moves on to the next gate.
        SaveUtils.setProtocolSigned(getApplication(), true);
        checkEntry();
    }

    /**
     * 检查协议与登录状态
     */
    public void checkEntry() {

        // Each gate writes its observable before it may return, so the view can tell which step
        // stopped the flow.
        showProtocol.set(!SaveUtils.isProtocolSigned(getApplication()));
        if (showProtocol.get())
            return;

        // When the prior-use flag is not yet set, checkEntry returns here and does not set it
        // itself; only a direct markDirtyUse call does that on this path.
        isNotDirtyUse.set(!SaveUtils.isDirtyUse(getApplication()));
        if (isNotDirtyUse.get())
            return;

        String id = SaveUtils.getUserId(getApplication());
        String token = SaveUtils.getToken(getApplication());
        isNew = !TextUtils.isEmpty(id) && !TextUtils.isEmpty(token);

        // The token is masked as "***" in the log, and an empty token is logged as blank.
        logging.Logger.withTag(tag).log("checkIsNew :ID %s ,token %s", id, TextUtils.isEmpty(token) ? "" : "***");

        if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(token)) {
            enqueueNetJobs();
            checkUserInfoComplete();
        }
        // Reached only after both gates pass, whether or not a login was found.
        markDirtyUse();
    }

    /**
     * 拒绝协议
     */
    public void onDisagree() {
        SaveUtils.setProtocolSigned(getApplication(), false);
        ((MyApplication) getApplication()).onProtocolRejected();
    }

    public void markDirtyUse() {
        SaveUtils.setDirtyUse(getApplication());
        // Toggled so that observers see a change on every call.
        refreshFlag.set(!refreshFlag.get());
    }
}
