/*
 * Wraps SingleSignOnApi calls that check and save a phone's information as RxJava observables.
 * Both calls go directly to the API with no helper in between, and each attaches
 * DoOnTokenErrorAction to see errors first.
 */
package app.data.net;

import android.content.Context;

import app.api.ApiBuilder;
import app.api.SingleSignOnApi;

import com.dorrotra.domain.entity.net.request.CheckPhoneInfoRequestEntity;
import com.dorrotra.domain.entity.net.request.SaveMobileInfoRequestEntity;
import com.dorrotra.domain.entity.net.response.CheckPhoneInfoResponseEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.repository.NetRepository;
import com.dorrotra.domain.rx.DoOnTokenErrorAction;

import rx.Observable;

public class SingleSignOnRepository implements NetRepository.SingleSignOn {

    @Override
    public Observable<NetResponseEntity<CheckPhoneInfoResponseEntity>> checkPhoneInfo(CheckPhoneInfoRequestEntity checkPhoneInfoRequestEntity) {
        // The request entity is split into its phone id and id as separate API arguments, while
        // savePhoneInfo sends its entity whole.
        return api.checkPhoneInfo(checkPhoneInfoRequestEntity.getPhoneId(),checkPhoneInfoRequestEntity.getId()).doOnError(new DoOnTokenErrorAction());
    }

    @Override
    public Observable<NetResponseEntity> savePhoneInfo(SaveMobileInfoRequestEntity saveMobileInfoRequestEntity) {
        return api.savePhoneInfo(saveMobileInfoRequestEntity).doOnError(new DoOnTokenErrorAction());
    }

    /**
     * Assigned once in the constructor; the context is not kept after building it.
     */
    private SingleSignOnApi api;

    public SingleSignOnRepository(Context context) {
        api = new ApiBuilder()
                .baseUrl("https://api.healthapp.example/")
                .setLogEnabled(true)
                .context(context)
                .create(SingleSignOnApi.class);
    }
}
