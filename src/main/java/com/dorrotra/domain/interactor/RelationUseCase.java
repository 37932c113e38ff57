/*
 * Turns each friend-related call into one call on the Relation repository and runs it through the
 * inherited execute, which subscribes on the IO scheduler, delivers on the main thread and records
 * the subscription for unSubscribe. Most methods pass their arguments or entity straight through.
 * setSearchPermission, dealRelationRequest and sendRelationRequest first build a request entity.
 * Only getRelationship adds retries.
 */
package com.dorrotra.domain.interactor;

import com.dorrotra.domain.entity.net.request.DealRelationRequestEntity;
import com.dorrotra.domain.entity.net.request.GetRelationshipEntity;
import com.dorrotra.domain.entity.net.request.RemoveRelationRequestEntity;
import com.dorrotra.domain.entity.net.request.SearchPermissionRequestEntity;
import com.dorrotra.domain.entity.net.request.SendRelationRequestRequestEntity;
import com.dorrotra.domain.entity.net.request.SetRelationNoteNameRequestEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.entity.net.response.RelationRequestResponseEntity;
import com.dorrotra.domain.entity.net.response.RelationshipResponseEntity;
import com.dorrotra.domain.entity.net.response.SearchContactResponseEntity;
import com.dorrotra.domain.entity.net.response.SearchPermissionsResponseEntity;
import com.dorrotra.domain.repository.NetRepository;

import java.util.List;

import rx.Subscriber;

/**
 * Friends: the list, one friend, what each side shares, and who may find the user by phone.
 */
public class RelationUseCase extends UseCase {

    /**
     * The only dependency; every method delegates to exactly one of its methods.
     */
    private NetRepository.Relation repository;

    public RelationUseCase(NetRepository.Relation repository) {
        this.repository = repository;
    }

    public void getFriendInfo(String userId, String friendId, int pwDataType, int type,
                              Subscriber<NetResponseEntity<RelationshipResponseEntity>> subscriber) {
        // pwDataType and type are forwarded unchanged; this class neither checks nor interprets
        // them.
        execute(repository.getFriendInfo(userId, friendId, pwDataType, type), subscriber);
    }

    /**
     * The friend list, tried up to retryCount more times.
     */
    public void getRelationship(GetRelationshipEntity entity, int retryCount,
                                Subscriber<NetResponseEntity<List<RelationshipResponseEntity>>> subscriber) {
        // retry resubscribes to the repository Observable each time it signals onError, up to
        // retryCount extra times. With retryCount 2 there are at most three attempts, and with 0
        // there is one. A response delivered through onNext passes on whatever it contains, and
        // only the last error reaches the subscriber.
        execute(repository.getRelationship(entity).retry(retryCount), subscriber);
    }

    public void getSearchPermission(String userId, Subscriber<NetResponseEntity<SearchPermissionsResponseEntity>> subscriber) {
        execute(repository.getSearchPermission(userId), subscriber);
    }

    public void setSearchPermission(String userId, boolean forbidFindByPhone, Subscriber<NetResponseEntity> subscriber) {
        // The boolean becomes the int flag the entity carries: forbidFindByPhone true sends 1 and
        // false sends 0.
        execute(repository.setSearchPermission(new SearchPermissionRequestEntity(userId, forbidFindByPhone ? 1 : 0)), subscriber);
    }

    public void removeRelation(RemoveRelationRequestEntity entity, Subscriber<NetResponseEntity> subscriber) {
        execute(repository.removeRelation(entity), subscriber);
    }

    public void searchContact(String userId, String keyword, Subscriber<NetResponseEntity<SearchContactResponseEntity>> subscriber) {
        execute(repository.searchContact(userId, keyword), subscriber);
    }

    public void setAuthority(SetRelationNoteNameRequestEntity entity, Subscriber<NetResponseEntity> subscriber) {
        execute(repository.setAuthority(entity), subscriber);
    }

    /**
     * The friend requests sent to the user, answered or not.
     */
    public void getRelationRequests(String userId, Subscriber<NetResponseEntity<List<RelationRequestResponseEntity>>> subscriber) {
        execute(repository.getRelationRequests(userId), subscriber);
    }

    /**
     * Answers a friend request: result 1 accepts it, 0 denies it.
     */
    public void dealRelationRequest(String requestGuid, int result, Subscriber<NetResponseEntity> subscriber) {
        // result goes into the entity unchecked, so any int other than 1 or 0 reaches the
        // repository as it is.
        execute(repository.dealRelationRequest(new DealRelationRequestEntity(requestGuid, result)), subscriber);
    }

    /**
     * Asks the user targetId to become a friend, with a message that the request shows.
     */
    public void sendRelationRequest(String targetId, String message, Subscriber<NetResponseEntity> subscriber) {
        execute(repository.sendRelationRequest(new SendRelationRequestRequestEntity(targetId, message)), subscriber);
    }
}
