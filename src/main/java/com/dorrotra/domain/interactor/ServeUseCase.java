/*
 * Forwards each service call to the Serve repository and subscribes the caller's Subscriber
 * through the inherited execute, so results arrive on the main thread and unSubscribe can cancel
 * them. The second getFirstAidPhone is the exception: it returns the repository Single as it is,
 * with no schedulers and no tracked subscription.
 */
package com.dorrotra.domain.interactor;

import com.dorrotra.domain.entity.net.response.BoughtServiceResponseEntity;
import com.dorrotra.domain.entity.net.response.CheckServiceAuthorityResponseEntity;
import com.dorrotra.domain.entity.net.response.GetAuthorizedCompanyResponseEntity;
import com.dorrotra.domain.entity.net.response.GetFirstAidPhoneResponseEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.entity.net.response.ServiceCompanyResponseEntity;
import com.dorrotra.domain.repository.NetRepository;

import java.util.List;

import rx.Single;
import rx.Subscriber;

/**
 * Service companies, the services the user bought, the companies allowed to read the data, and the
 * first-aid numbers.
 */
public class ServeUseCase extends UseCase {

    private NetRepository.Serve repository;

    public ServeUseCase(NetRepository.Serve repository) {
        this.repository = repository;
    }

    public void cancelServiceAuthority(String userId, String companyId, Subscriber<NetResponseEntity> subscriber) {
        execute(repository.cancelServiceAuthority(userId, companyId), subscriber);
    }

    public void checkServiceAuthor(String userId, String companyId,
                                   Subscriber<NetResponseEntity<CheckServiceAuthorityResponseEntity>> subscriber) {
        execute(repository.checkServiceAuthor(userId, companyId), subscriber);
    }

    public void getAuthorizedCompanies(String userId, Subscriber<NetResponseEntity<List<GetAuthorizedCompanyResponseEntity>>> subscriber) {
        execute(repository.getAuthorizedCompanies(userId), subscriber);
    }

    public void getBoughtServices(String userId, Subscriber<NetResponseEntity<List<BoughtServiceResponseEntity>>> subscriber) {
        execute(repository.getBoughtServices(userId), subscriber);
    }

    public void getCompanies(String userId, Subscriber<NetResponseEntity<List<ServiceCompanyResponseEntity>>> subscriber) {
        execute(repository.getCompanies(userId), subscriber);
    }

    public void getFirstAidPhone(String userId, Subscriber<NetResponseEntity<GetFirstAidPhoneResponseEntity>> subscriber) {
        execute(repository.getFirstAidPhone(userId), subscriber);
    }

    /**
     * A caller of this overload must set subscribeOn and observeOn itself and keep its own
     * Subscription, because this use case's unSubscribe clears only what execute added. Both
     * overloads share the name and the userId parameter and differ only in the Subscriber
     * argument, so leaving that argument out quietly selects this one.
     */
    public Single<NetResponseEntity<GetFirstAidPhoneResponseEntity>> getFirstAidPhone(String userId) {
        return repository.getFirstAidPhone(userId);
    }
}
