/*
 * Lists a user's weekly reports and marks one report read. Each call passes its ids to a
 * WeeklyReportApi built once in the constructor and returns a Single with a DoOnTokenErrorAction
 * added through doOnError.
 */
package app.data.net;

import android.content.Context;

import app.api.ApiBuilder;
import app.api.WeeklyReportApi;

import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.entity.net.response.WeeklyReportResponseEntity;
import com.dorrotra.domain.repository.NetRepository;
import com.dorrotra.domain.rx.DoOnTokenErrorAction;

import java.util.List;

import rx.Single;

public class WeeklyReportRepository implements NetRepository.WeeklyReport {

    private WeeklyReportApi api;

    public WeeklyReportRepository(Context context) {
        api = new ApiBuilder().addToken(true).baseUrl("https://api.healthapp.example/").context(context).create(WeeklyReportApi.class);
    }

    @Override
    public Single<NetResponseEntity<List<WeeklyReportResponseEntity>>> getWeeklyReportList(String userId) {
        return api.getWeeklyReportList(userId).doOnError(new DoOnTokenErrorAction());
    }

    @Override
    public Single<NetResponseEntity> markReportRead(String userId, String reportId) {
        // Returns a bare NetResponseEntity. A caller holding a list from getWeeklyReportList must
        // update it itself, since nothing here refreshes it.
        return api.markReportRead(userId, reportId).doOnError(new DoOnTokenErrorAction());
    }
}
