/*
 * Implements the domain's abnormal-reminder repository by forwarding each call to
 * AbnormalRemindApi, built once in the constructor. Every result has DoOnTokenErrorAction attached
 * with doOnError. RxJava runs it as a side effect on any failure and still passes the error on to
 * the subscriber. No reply is cached or reshaped.
 */
package app.data.net;

import android.content.Context;

import app.api.AbnormalRemindApi;
import app.api.ApiBuilder;

import com.dorrotra.domain.entity.net.response.ExceptionResponseEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.entity.net.response.ThresholdRequestEntity;
import com.dorrotra.domain.repository.NetRepository;
import com.dorrotra.domain.rx.DoOnTokenErrorAction;

import java.util.List;

import rx.Observable;
import rx.Single;

/**
 * The abnormal measurements the server noticed, and the ranges it notices them by.
 */
public class AbnormalRemindRepository implements NetRepository.AbnormalRemind {

    /**
     * Built once per repository and shared by all calls; the object is stateless, so concurrent
     * calls are fine.
     */
    private AbnormalRemindApi api;

    public AbnormalRemindRepository(Context context) {
        // ApiBuilder's prepare reads the saved token at each request, not here. A login after
        // construction is therefore still picked up. addToken(true) matches the builder's default.
        api = new ApiBuilder().addToken(true).baseUrl("https://api.healthapp.example/").context(context).create(AbnormalRemindApi.class);
    }

    @Override
    public Single<NetResponseEntity<List<ExceptionResponseEntity>>> getExceptions(String userId, int page, int pageSize) {
        // page and pageSize pass through unchecked. This is the only Single here; the other four
        // are Observables.
        return api.getUserAbnormalRemindList(userId, page, pageSize).doOnError(new DoOnTokenErrorAction());
    }

    @Override
    public Observable<NetResponseEntity> deleteException(String userId, String noticeId) {
        return api.deleteAbnormalRemind(userId, noticeId).doOnError(new DoOnTokenErrorAction());
    }

    @Override
    public Observable<NetResponseEntity> markRead(String userId, String targetId, String noticeId) {
        // Sends three ids: the user, the account the notice is about, and the notice itself.
        return api.markAbnormalRemindRead(userId, targetId, noticeId).doOnError(new DoOnTokenErrorAction());
    }

    @Override
    public Observable<NetResponseEntity<ThresholdRequestEntity>> getThreshold(String userId) {
        // Returns the ranges currently in effect, typed as the same entity setThreshold sends.
        return api.getAbnormalRemindThreshold(userId).doOnError(new DoOnTokenErrorAction());
    }

    @Override
    public Observable<NetResponseEntity<ThresholdRequestEntity>> setThreshold(ThresholdRequestEntity entity) {
        // The server replies with the ranges as stored, in the same type.
        return api.setThreshold(entity).doOnError(new DoOnTokenErrorAction());
    }
}
