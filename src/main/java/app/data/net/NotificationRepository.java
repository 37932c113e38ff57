/*
 * Sends a push-id entity through a PushApi proxy that the constructor builds once with ApiBuilder
 * and addToken(true).
 */
package app.data.net;

import android.content.Context;

import app.api.ApiBuilder;
import app.api.PushApi;

import com.dorrotra.domain.entity.net.request.SavePushIdRequestEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.repository.NetRepository;
import com.dorrotra.domain.rx.DoOnTokenErrorAction;

public class NotificationRepository implements NetRepository.Notification {

    private PushApi api;

    public NotificationRepository(Context context) {
        this.api = new ApiBuilder().addToken(true).baseUrl("https://api.healthapp.example/").context(context).create(PushApi.class);
    }

    @Override
    public rx.Single<NetResponseEntity> savePushId(SavePushIdRequestEntity savePushIdRequestEntity) {
        // After DoOnTokenErrorAction runs, the error still reaches the subscriber. The raw
        // response carries no typed payload.
        return api.savePushId(savePushIdRequestEntity)
                .doOnError(new DoOnTokenErrorAction());
    }
}
