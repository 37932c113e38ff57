/*
 * Fetches step detail for one request entity through a StepApi built once in the constructor. It
 * returns the api's Observable with a DoOnTokenErrorAction added by doOnError, so a failure runs
 * that action and still reaches the subscriber.
 */
package app.data.net;

import android.content.Context;

import app.api.ApiBuilder;
import app.api.StepApi;

import com.dorrotra.domain.entity.net.request.GetStepRequestEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.entity.net.response.StepDetailItemEntity;
import com.dorrotra.domain.repository.NetRepository;
import com.dorrotra.domain.rx.DoOnTokenErrorAction;

import rx.Observable;

public class StepRepository implements NetRepository.Step {

    private StepApi api;

    public StepRepository(Context context) {
        api = new ApiBuilder().addToken(true).baseUrl("https://api.healthapp.example/").context(context).create(StepApi.class);
    }

    @Override
    public Observable<NetResponseEntity<StepDetailItemEntity>> getStepDetail(GetStepRequestEntity entity) {
        return api.getStepDetail(entity).doOnError(new DoOnTokenErrorAction());
    }
}
