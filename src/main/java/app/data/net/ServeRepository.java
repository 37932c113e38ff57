/*
 * Reads and changes the user's links to service companies. It lists companies, bought services and
 * authorized companies, checks or cancels a company's authority, and fetches a first-aid phone
 * entry. Every method takes a userId and passes it, with any companyId, to a ServeApi built once
 * in the constructor. Each returns a Single with a DoOnTokenErrorAction added through doOnError,
 * so a failure runs that action and still reaches the subscriber.
 */
package app.data.net;

import android.content.Context;

import app.api.ApiBuilder;
import app.api.ServeApi;

import com.dorrotra.domain.entity.net.response.BoughtServiceResponseEntity;
import com.dorrotra.domain.entity.net.response.CheckServiceAuthorityResponseEntity;
import com.dorrotra.domain.entity.net.response.GetAuthorizedCompanyResponseEntity;
import com.dorrotra.domain.entity.net.response.GetFirstAidPhoneResponseEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.entity.net.response.ServiceCompanyResponseEntity;
import com.dorrotra.domain.repository.NetRepository;
import com.dorrotra.domain.rx.DoOnTokenErrorAction;

import java.util.List;

import rx.Single;

/**
 * Service companies and what the user bought or allowed.
 */
public class ServeRepository implements NetRepository.Serve {

    private ServeApi api;

    public ServeRepository(Context context) {
        api = new ApiBuilder().addToken(true).baseUrl("https://api.vendor.example/").context(context).create(ServeApi.class);
    }

    @Override
    public Single<NetResponseEntity> cancelServiceAuthority(String userId, String companyId) {
        // cancelServiceAuthority and checkServiceAuthor take the same userId and companyId pair.
        // Nothing here checks either id for null or empty before the call.
        return api.cancelServiceAuthority(userId, companyId).doOnError(new DoOnTokenErrorAction());
    }

    @Override
    public Single<NetResponseEntity<CheckServiceAuthorityResponseEntity>> checkServiceAuthor(String userId, String companyId) {
        return api.checkServiceAuthor(userId, companyId).doOnError(new DoOnTokenErrorAction());
    }

    @Override
    public Single<NetResponseEntity<List<GetAuthorizedCompanyResponseEntity>>> getAuthorizedCompanies(String userId) {
        // Returns a list that the api builds; an empty list and an error are different outcomes
        // for the caller, since only the error passes through the token action.
        return api.getAuthorizedCompanies(userId).doOnError(new DoOnTokenErrorAction());
    }

    @Override
    public Single<NetResponseEntity<List<BoughtServiceResponseEntity>>> getBoughtServices(String userId) {
        return api.getBoughtServices(userId).doOnError(new DoOnTokenErrorAction());
    }

    @Override
    public Single<NetResponseEntity<List<ServiceCompanyResponseEntity>>> getCompanies(String userId) {
        return api.getCompanies(userId).doOnError(new DoOnTokenErrorAction());
    }

    @Override
    public Single<NetResponseEntity<GetFirstAidPhoneResponseEntity>> getFirstAidPhone(String userId) {
        return api.getFirstAidPhone(userId).doOnError(new DoOnTokenErrorAction());
    }
}
