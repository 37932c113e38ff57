/*
 * Serves one user's ECG records over a time window and deletes a single record. Each method passes
 * its arguments to an EcgApi made once in the constructor and returns that api's stream with a
 * DoOnTokenErrorAction added through doOnError. The repository holds no other state.
 */
package app.data.net;

import android.content.Context;

import app.api.ApiBuilder;
import app.api.EcgApi;

import com.dorrotra.domain.entity.net.request.DeleteEcgRequestEntity;
import com.dorrotra.domain.entity.net.response.EcgResponseEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.repository.NetRepository;
import com.dorrotra.domain.rx.DoOnTokenErrorAction;

import java.util.List;

import rx.Observable;

public class EcgRepository implements NetRepository.Ecg {

    private EcgApi api;

    public EcgRepository(Context context) {
        api = new ApiBuilder().addToken(true).baseUrl("https://api.healthapp.example/").context(context).create(EcgApi.class);
    }

    @Override
    public Observable<NetResponseEntity<List<EcgResponseEntity>>> getEcgByDate(String userId, long startTime, long endTime) {
        // The api takes startTime and endTime before userId, the reverse of this method's order,
        // so the arguments are reordered here.
        return api.getEcgDataByDate(startTime, endTime, userId).doOnError(new DoOnTokenErrorAction());
    }

    @Override
    public Observable<NetResponseEntity> deleteEcg(DeleteEcgRequestEntity entity) {
        return api.deleteEcgData(entity.getMeasureGuid(), entity.getUserId()).doOnError(new DoOnTokenErrorAction());
    }
}
